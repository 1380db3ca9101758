package org.lanrania.lsfy.rpt;

/**
 * Chinese numerals for the year and month patterns: 2010 reads 二零一零, month 11 reads 十一.
 */
public class ChineseUtils {

	private static final String DIGITS = "零一二三四五六七八九";

	/**
	 * One digit '0'..'9' to its numeral, as a year is read digit by digit.
	 */
	public static char number2Chinese(char digit) {
		return DIGITS.charAt(digit - '0');
	}

	/**
	 * Month 1..12 to 一 … 十, 十一, 十二.
	 */
	public static String month2Chinese(int month) {
		if (month < 10)
			return String.valueOf(DIGITS.charAt(month));
		if (month == 10)
			return "十";
		return "十" + DIGITS.charAt(month - 10);
	}
}
