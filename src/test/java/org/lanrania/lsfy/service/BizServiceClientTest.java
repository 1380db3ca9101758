package org.lanrania.lsfy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Job 12: the in-process client answers as the service does, and a failing call gives its fallback.
 */
public class BizServiceClientTest {

	@Test
	public void inProcessClientAnswersAndFallsBack() {
		BizServiceClient c = BizServiceClient.getInstance();
		assertEquals("同期结案率", c.parseReportQueryZhibiaoName("今年丽中的同期结案率是多少"));
		assertEquals("丽水中院", c.parseReportQueryFayuanName("今年丽水法院的结案率是多少"));
		assertEquals(c.getCurrentYearReportPeriod(), c.transReportQueryTimeStringToPeriod(c.parseReportQueryTimeString("今年丽中")));
		assertEquals(3, c.queryFayuanByParent(2L).size());
		assertEquals("基层法院结案率应高于80%", c.queryHeliqujianDesc(131334L, 4L));
		assertFalse(c.isOutHeliqujian(131334L, 4L, 81));

		// An unknown top court makes the service throw; the client logs it and answers null.
		assertNull(c.queryAllFayuanWithTop(99L));
	}
}
