/*
 * Persistent indicator record with a display name, a '|'-separated alias list and an explanation;
 * ZhibiaoRepository matches questions against its names.
 */
package org.lanrania.lsfy.domain;

import java.util.ArrayList;
import java.util.List;

public class Zhibiao {

	private Long id;
	private String name;
	private String alias;
	private String explanation;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getExplanation() {
		return explanation;
	}

	/**
	 * Returns the name, if set, followed by each alias piece; "x|y" gives two entries.
	 */
	public List<String> getPosiableNames() {
		List<String> ns = new ArrayList<String>();
		if (this.getName() != null)
			ns.add(this.getName());
		if (this.alias != null) {
			for (String an : this.alias.split("\\|")) {
				ns.add(an);
			}
			return ns;
		} else
			return ns;
	}

}
