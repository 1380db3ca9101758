/*
 * Drives one client through both sides of the bind in a single test. Before Entry.main binds the
 * service, each call gives its fallback. After the bind, the same calls answer from the sample
 * data.
 */
package org.lanrania.lsfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.lanrania.lsfy.rpt.ReportDateBuilder;
import org.lanrania.lsfy.service.BizServiceClientRmi;
import org.lanrania.lsfy.service.FayuanBean;
import org.lanrania.lsfy.service.ReportPeriod;

/**
 * Job 1: Entry binds BizService on port 20007 and BizServiceClientRmi answers from the data; before
 * the bind, each client call gives its fallback. Runs in a JVM of its own (surefire reuseForks).
 */
public class EntryTest {

	@Test
	public void rmiClientAnswersOnceEntryHasBound() {
		BizServiceClientRmi c = BizServiceClientRmi.getInstance();
		String sentence = "今年丽中的结案率是多少";

		assertNull(c.parseReportQueryZhibiaoName(sentence));
		assertTrue(c.getAllPosiableZhibiaoName().isEmpty());
		assertNull(c.queryFayuanByParent(2L));
		assertFalse(c.isOutHeliqujian(131334L, 4L, 0));

		StringWriter log = new StringWriter();
		// The appender captures Entry's log, so the test can see that the bind succeeded before it
		// calls the client again.
		Logger.getLogger(Entry.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		Entry.main(new String[0]);
		assertTrue(log.toString(), log.toString().contains("rmi bind succed at 20007"));

		assertEquals("结案率", c.parseReportQueryZhibiaoName(sentence));
		assertEquals("今年", c.parseReportQueryTimeString(sentence));
		assertEquals("丽水中院", c.parseReportQueryFayuanName(sentence));
		ReportDateBuilder b = new ReportDateBuilder(new Date());
		// The expected period runs from the year start to the current end, both built from today's
		// date, so the check holds on any day.
		assertEquals(new ReportPeriod(b.getYearStart(), b.getCurrentTo()), c.transReportQueryTimeStringToPeriod("今年"));
		StringBuilder names = new StringBuilder();
		for (FayuanBean f : c.queryFayuanByParent(2L))
			names.append(f.getRptName()).append(' ');
		assertEquals("莲都法院 青田法院 缙云法院 ", names.toString());
		// 80 sits on the bound of the 基层法院 range, so it counts as out. The false given for 0
		// before the bind was only the fallback.
		assertTrue(c.isOutHeliqujian(131334L, 4L, 80));
	}
}
