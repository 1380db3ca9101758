/*
 * Persistent court record loaded through Hibernate. A court is one of three levels, stored as an
 * int type, and links to its parent court by parentId. It can be known by several names: name,
 * rptName, tdhName and a '|'-separated alias list. isChildOf walks up the parent chain through
 * FayuanRepository, so it only works after that cache has been loaded.
 */
package org.lanrania.lsfy.domain;

import java.util.ArrayList;
import java.util.List;

public class Fayuan {

	/**
	 * Level codes stored in type, where a higher value means a higher court.
	 */
	static final int TYPE_GAOYUAN = 2;
	static final int TYPE_ZHONGYUAN = 1;
	static final int TYPE_JICHEN = 0;

	static final int TYPE_LIANGJIFAYUAN = 10;

	private Long id;
	private String name;
	private String rptName;
	private String tdhName;
	private String alias;
	private Long parentId;

	private int type;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTdhName() {
		return tdhName;
	}

	public String getRptName() {
		return rptName;
	}

	public boolean isGaoyuan() {
		if (type == TYPE_GAOYUAN)
			return true;
		return false;
	}

	public boolean isZhongyuan() {
		if (type == TYPE_ZHONGYUAN)
			return true;
		return false;
	}

	public boolean isJichen() {
		if (type == TYPE_JICHEN)
			return true;
		return false;
	}

	public Long getParentId() {
		return parentId;
	}

	public int getType() {
		return type;
	}

	/**
	 * Collects every non-null name, followed by each alias piece, so "a|b" adds "a" and "b"; with
	 * no names at all, the list is empty.
	 */
	public List<String> getAllPosiableNames() {
		List<String> ns = new ArrayList<String>();
		if (this.getName() != null)
			ns.add(this.getName());
		if (this.getRptName() != null)
			ns.add(this.getRptName());
		if (this.getTdhName() != null)
			ns.add(this.getTdhName());
		if (this.alias != null) {
			for (String an : this.alias.split("\\|")) {
				ns.add(an);
			}
			return ns;
		} else
			return ns;
	}

	/**
	 * Climbs one parent at a time through the repository. For example, court 5 with parent 3,
	 * whose parent is 1: isChildOf(1) sees 3≠1, loads court 3, and its parent equals 1, so it
	 * returns true. A court is never its own child.
	 */
	public boolean isChildOf(Long topFayuanId) {
		if (topFayuanId == null)
			return false;

		if (this.getParentId() == null)
			return false;

		if (this.getParentId().equals(topFayuanId))
			return true;

		Fayuan parent = FayuanRepository.getInstance()
				.queryById(this.getParentId());
		return parent.isChildOf(topFayuanId);
	}
}
