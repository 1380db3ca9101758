/*
 * Holds a calendar day as year, month and day, with dash and Chinese text forms and an ordering
 * based on one packed integer.
 */
package org.lanrania.lsfy.service;

import java.io.Serializable;

/**
 * 一天日期
 *
 */
public class ReportDate implements Comparable<ReportDate>, Serializable {
	private static final long serialVersionUID = -4433274394242491707L;
	
	/**
	 * Pads month and day to two digits, so month 3 day 7 prints as -03-07 after the year.
	 */
	private static final String FORMAT = "%d-%02d-%02d";
	private int _year;
	private int _month;
	private int _day;
	
	/**
	 * 指定特定的年月日
	 * @param y 年
	 * @param m 月, 1-12
	 * @param d 日, 1~31
	 */
	public ReportDate(int y, int m, int d) {
		_year = y;
		_month = m;
		_day = d;
	}
	
	@Override
	public String toString() {
		return String.format(FORMAT, _year, _month, _day);
	}
	
	public String toChinese() {
		return "" + _year + "年" + _month + "月" + _day + "日";
	}
	
	/**
	 * Packs the date so that numeric order equals date order while month and day stay in their
	 * documented ranges. For example, month 12 day 31 adds 1231, which is less than the 10000 that
	 * one more year adds.
	 */
	private int toInt() {
		return _year * 10000 + _month * 100 + _day;
	}

	/**
	 * from interface: Comparable
	 */
	@Override
	public int compareTo(ReportDate o) {
		// A null argument sorts before every date.
		if (o == null) return 1;
		
		long t = this.toInt();
		long ot = o.toInt();
		if (t > ot) return 1;
		else if (t == ot) return 0;
		else return -1;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + _day;
		result = prime * result + _month;
		result = prime * result + _year;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReportDate other = (ReportDate) obj;
		if (_day != other._day)
			return false;
		if (_month != other._month)
			return false;
		if (_year != other._year)
			return false;
		return true;
	}

}
