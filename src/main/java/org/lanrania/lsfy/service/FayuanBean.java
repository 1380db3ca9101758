/*
 * Carries one court record between server and client as a plain serializable bean with getters and
 * setters.
 */
package org.lanrania.lsfy.service;

import java.io.Serializable;

/**
 * 法院序号等法院相关信息
 *
 */
public class FayuanBean implements Serializable {
	/**
	 * Fixed, so client and server copies of the class can deserialize each other's instances as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1266235201526576287L;
	
	private Long id;
	
	private String name;
	
	private String rptName;
	
	private String tdhName;
	
	/**
	 * Holds a court id, the same Long type that queryFayuanByParent in BizService takes.
	 */
	private Long parentId;
	
	/**
	 * The three level flags are independent booleans; nothing here stops more than one of them
	 * from being true at once. Their getters follow the is-prefix bean rule, so the properties are
	 * jichen, zhongyuan and gaoyuan.
	 */
	private boolean isJichen;
	private boolean isZhongyuan;

	private boolean isGaoyuan;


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

	public String getRptName() {
		return rptName;
	}

	public void setRptName(String rptName) {
		this.rptName = rptName;
	}

	public String getTdhName() {
		return tdhName;
	}

	public void setTdhName(String tdhName) {
		this.tdhName = tdhName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public boolean isJichen() {
		return isJichen;
	}

	public void setJichen(boolean isJichen) {
		this.isJichen = isJichen;
	}

	public boolean isZhongyuan() {
		return isZhongyuan;
	}

	public void setZhongyuan(boolean isZhongyuan) {
		this.isZhongyuan = isZhongyuan;
	}

	public boolean isGaoyuan() {
		return isGaoyuan;
	}

	public void setGaoyuan(boolean isGaoyuan) {
		this.isGaoyuan = isGaoyuan;
	}

	
}
