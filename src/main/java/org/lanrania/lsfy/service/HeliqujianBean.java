/*
 * Carries the description of one reasonable range as a plain serializable bean.
 */
package org.lanrania.lsfy.service;

import java.io.Serializable;

/**
 * 合理区间说明
 *
 */
public class HeliqujianBean implements Serializable {
	private static final long serialVersionUID = 5419930271607339106L;

	private String desc;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
