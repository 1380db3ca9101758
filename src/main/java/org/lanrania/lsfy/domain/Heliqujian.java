/*
 * Range rule for an indicator. It says which courts it applies to, either a comma-separated id
 * list or a court level, and an operator with an integer threshold. HeliqujianRepository picks the
 * rules for an indicator and a court through suit. isDataOut then decides whether a value falls
 * outside the rule's range.
 */
package org.lanrania.lsfy.domain;

import org.lanrania.lsfy.service.HeliqujianBean;

public class Heliqujian {

	private Long id;
	private Long zhibiaoId;
	private String op;
	private Integer threshold;
	private Integer fayuanType;
	private String fayuanSet;
	private String desc;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getZhibiaoId() {
		return zhibiaoId;
	}

	public void setZhibiaoId(Long zhibiaoId) {
		this.zhibiaoId = zhibiaoId;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	public Integer getFayuanType() {
		return fayuanType;
	}

	public void setFayuanType(Integer fayuanType) {
		this.fayuanType = fayuanType;
	}

	public String getFayuanSet() {
		return fayuanSet;
	}

	public void setFayuanSet(String fayuanSet) {
		this.fayuanSet = fayuanSet;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * An id list, when present, overrides the level. With "3,4", only courts 3 and 4 match. Pieces
	 * that fail Long.parseLong, such as " 4" with a space, are skipped. With neither list nor
	 * level, no court matches.
	 */
	public boolean suit(Fayuan fayuan) {
		if (fayuan == null)
			return false;
		if (this.fayuanSet == null) {
			if (this.fayuanType == null)
				return false;
			else
				return this.fayuanType.equals(fayuan.getType());
		} else {
			for (String s : this.fayuanSet.split(",")) {
				try {
					Long fid = Long.parseLong(s);
					if (fid.equals(fayuan.getId()))
						return true;
				} catch (Exception e) {
				}
			}
			return false;
		}
	}

	/**
	 * Only the description goes into the bean.
	 */
	public HeliqujianBean toSerializable() {
		HeliqujianBean b = new HeliqujianBean();
		b.setDesc(this.getDesc());
		return b;
	}

	/**
	 * ">" means values must be above the threshold. With threshold 10, data 10 is out and 10.5 is
	 * in. "<" is the mirror case. Any other operator never reports out. A null op or threshold
	 * throws.
	 */
	public boolean isDataOut(double data) {
		if (this.getOp().equals(">")) {
			if (data <= this.threshold)
				return true;
			else
				return false;
		} else if (this.getOp().equals("<")) {
			if (data >= this.threshold)
				return true;
			else
				return false;
		} else
			return false;
	}

}
