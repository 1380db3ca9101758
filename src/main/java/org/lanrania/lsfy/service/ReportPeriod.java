/*
 * A report period from one ReportDate to another, both days included. Two periods with the same
 * dates are equal, so a map keyed on periods merges the patterns that name the same span.
 */
package org.lanrania.lsfy.service;

import java.io.Serializable;

/**
 * 报表时间段
 *
 */
public class ReportPeriod implements Serializable {
	private static final long serialVersionUID = 3051896418208377105L;

	private ReportDate _from;
	private ReportDate _to;

	public ReportPeriod(ReportDate from, ReportDate to) {
		_from = from;
		_to = to;
	}

	@Override
	public String toString() {
		return _from + "~" + _to;
	}

	public String toChinese() {
		return _from.toChinese() + "至" + _to.toChinese();
	}

	@Override
	public int hashCode() {
		return 31 * _from.hashCode() + _to.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReportPeriod other = (ReportPeriod) obj;
		return _from.equals(other._from) && _to.equals(other._to);
	}

}
