/*
 * Carries one indicator between server and client as a plain serializable bean.
 */
package org.lanrania.lsfy.service;

import java.io.Serializable;

/**
 * 指标信息
 *
 */
public class ZhibiaoBean implements Serializable {
	private static final long serialVersionUID = -2260384920785470583L;

	private Long id;

	private String name;

	private String explanation;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

}
