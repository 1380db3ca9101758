package org.lanrania.lsfy.rpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.lanrania.lsfy.service.ReportDate;

/**
 * The period rules on fixed dates: a year runs from 23 December to 22 December, the current period
 * ends on the 22nd of the last closed month, and a month not yet closed is capped there.
 */
public class ReportDateBuilderTest {

	private static ReportDateBuilder on(int y, int m, int d) {
		return new ReportDateBuilder(new GregorianCalendar(y, m - 1, d).getTime());
	}

	@Test
	public void yearRunsFrom23DecemberTo22December() {
		ReportDateBuilder b = on(2026, 12, 18);
		assertEquals(new ReportDate(2025, 12, 23), b.getYearStart());
		assertEquals(new ReportDate(2009, 12, 23), b.getYearStart(2010));
		assertEquals(new ReportDate(2010, 12, 22), b.getMonthEnd(2010, 12));
		assertEquals(new ReportDate(2010, 3, 22), b.getMonthEnd(2010, 3));
	}

	@Test
	public void currentPeriodEndsOnTheLastClosedMonth() {
		assertEquals(new ReportDate(2026, 11, 22), on(2026, 12, 22).getCurrentTo());
		assertEquals(new ReportDate(2026, 12, 22), on(2026, 12, 23).getCurrentTo());
		assertEquals(new ReportDate(2025, 12, 22), on(2026, 1, 10).getCurrentTo());
	}

	@Test
	public void monthNotYetClosedIsCappedAtCurrentEnd() {
		ReportDateBuilder b = on(2026, 6, 10);
		assertTrue(b.isFuture(2026, 6));
		assertFalse(b.isFuture(2026, 5));
		assertTrue(b.isFuture(2027, 1));
		assertEquals(new ReportDate(2026, 5, 22), b.getMonthEnd(2026, 6));
		assertEquals(new ReportDate(2026, 5, 22), b.getMonthEnd(2026, 12));
		assertEquals(new ReportDate(2026, 6, 22), on(2026, 6, 23).getMonthEnd(2026, 6));
	}
}
