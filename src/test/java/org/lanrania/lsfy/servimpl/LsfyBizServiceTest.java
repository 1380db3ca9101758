/*
 * Runs jobs 2 to 11 directly against one LsfyBizService, with no RMI in between. Each test reads
 * the shared sample rows. The reload test changes three of those rows, then writes them back and
 * reloads in finally, so tests that run after it see the sample data again.
 */
package org.lanrania.lsfy.servimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lanrania.lsfy.rpt.ChineseUtils;
import org.lanrania.lsfy.rpt.ReportPeriodRepository;
import org.lanrania.lsfy.service.FayuanBean;
import org.lanrania.lsfy.service.ReportDate;
import org.lanrania.lsfy.service.ReportPeriod;
import org.lanrania.lsfy.service.ZhibiaoBean;
import org.lanrania.xiaoyue.lsfy.util.HibernateUtil;

/**
 * Jobs 2 to 11 through the service the server binds, on the sample data of db/data.sql.
 */
public class LsfyBizServiceTest {

	private static LsfyBizService s;

	@BeforeClass
	public static void start() throws Exception {
		// @BeforeClass runs once before any test, so every test uses this one instance and
		// whatever it has loaded.
		s = new LsfyBizService();
	}

	/**
	 * Keeps the list's order, so the tests below can check that order as well as membership.
	 */
	private static List<Long> ids(List<FayuanBean> fs) {
		List<Long> ids = new ArrayList<Long>();
		for (FayuanBean f : fs)
			ids.add(f.getId());
		return ids;
	}

	@Test
	public void zhibiaoNameIsTheLongestContainedNameOrAlias() throws Exception {
		// The longest contained name wins, so 同期结案率 beats its part 结案率. An alias such as 审结率
		// answers with the name 结案率, and 收案数 matches nothing, so the answer is null.
		assertEquals("结案率", s.parseReportQueryZhibiaoName("今年丽中的结案率是多少"));
		assertEquals("同期结案率", s.parseReportQueryZhibiaoName("今年丽中的同期结案率是多少"));
		assertEquals("结案率", s.parseReportQueryZhibiaoName("去年青田的审结率"));
		assertNull(s.parseReportQueryZhibiaoName("今年丽中的收案数"));
	}

	@Test
	public void timeStringIsTheLongestContainedPattern() throws Exception {
		assertEquals("今年", s.parseReportQueryTimeString("今年丽中的结案率是多少"));
		// A whole pattern is matched, such as 二零一零年三月 rather than its prefix 二零一零年. A sentence
		// with no pattern gives null.
		assertEquals("二零一零年三月", s.parseReportQueryTimeString("二零一零年三月丽中的结案率"));
		assertEquals("去年一月到三月", s.parseReportQueryTimeString("去年一月到三月丽中的结案率"));
		assertEquals("二零一二年十二月", s.parseReportQueryTimeString("二零一二年十二月的结案率"));
		assertNull(s.parseReportQueryTimeString("丽中的结案率"));
	}

	@Test
	public void fayuanNameIsTheLongestContainedNameElseBenyuan() throws Exception {
		// The answers are report names: the full name 丽水市莲都区人民法院 gives 莲都法院, and 我们法院 gives 本院.
		// With no court named, the answer is null.
		assertEquals("丽水中院", s.parseReportQueryFayuanName("今年丽中的结案率是多少"));
		assertEquals("莲都法院", s.parseReportQueryFayuanName("丽水市莲都区人民法院的结案率"));
		assertEquals("青田法院", s.parseReportQueryFayuanName("我院和青田的结案率"));
		assertEquals("本院", s.parseReportQueryFayuanName("我们法院的结案率"));
		assertNull(s.parseReportQueryFayuanName("今年的结案率"));
	}

	@Test
	public void timeStringsTurnIntoPeriodsListedOnce() throws Exception {
		ReportPeriod y2010 = new ReportPeriod(new ReportDate(2009, 12, 23), new ReportDate(2010, 12, 22));
		// A year runs from 23 December of the year before to 22 December. A month range ends on
		// the 22nd of its last month, so 一至三月 of 2010 ends on 2010-03-22. 明年 gives null.
		assertEquals(y2010, s.transReportQueryTimeStringToPeriod("二零一零年"));
		assertEquals(new ReportPeriod(new ReportDate(2009, 12, 23), new ReportDate(2010, 3, 22)),
				s.transReportQueryTimeStringToPeriod("二零一零一至三月"));
		assertNull(s.transReportQueryTimeStringToPeriod("明年"));

		// The month not yet closed is capped, so it names the same period as the whole year so far.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		ReportPeriod current = s.getCurrentYearReportPeriod();
		assertEquals(current, s.transReportQueryTimeStringToPeriod("今年"));
		assertEquals(current, s.transReportQueryTimeStringToPeriod("今年" + ChineseUtils.month2Chinese(month) + "月"));

		// Periods are compared by their text, so a period named by several patterns must appear
		// only once.
		Collection<ReportPeriod> all = s.getAllPosiablePeriod();
		HashSet<String> distinct = new HashSet<String>();
		for (ReportPeriod p : all)
			distinct.add(p.toString());
		assertEquals(distinct.size(), all.size());
		assertTrue(all.contains(y2010) && all.contains(current));
	}

	@Test
	public void vocabulariesListEveryName() throws Exception {
		// Each indicator's name and every alias are checked, compared as sets so that order does
		// not count.
		assertEquals(new HashSet<String>(Arrays.asList("结案率", "审结率", "结案比率", "同期结案率", "当期结案率", "一审服判息诉率",
				"服判息诉率", "向上级法院申请执行案件数量", "申请上级执行数")), new HashSet<String>(s.getAllPosiableZhibiaoName()));
		assertTrue(s.getAllPosiableFayuanName().containsAll(Arrays.asList("丽水市中级人民法院", "丽水中院", "丽水市中院", "丽中", "丽水法院")));
		assertTrue(s.getAllPosiableReportPeriodChinesePattern().containsAll(
				Arrays.asList("今年", "前年", "二零零八", "二零一零年十月", "去年一至十一月", "上一年一月到十二月")));
	}

	@Test
	public void zhibiaoLookups() throws Exception {
		ZhibiaoBean z = s.queryZhibiao(131334L);
		assertEquals("结案率", z.getName());
		assertEquals("审结案件数占受理案件数的比例", z.getExplanation());
		assertNull(s.queryZhibiao(1L));
		assertEquals(Long.valueOf(131334L), s.queryZhibiaoByName("结案比率").getId());
		assertNull(s.queryZhibiaoByName("收案数"));
		List<Long> withHlqj = new ArrayList<Long>();
		for (ZhibiaoBean b : s.queryZhibiaoListWithHlqj())
			withHlqj.add(b.getId());
		assertEquals(new HashSet<Long>(Arrays.asList(131334L, 131339L, 131348L, 131406L)), new HashSet<Long>(withHlqj));
	}

	@Test
	public void fayuanLookups() throws Exception {
		FayuanBean f = s.queryFayuan(2L);
		assertEquals("丽水市中级人民法院", f.getName());
		assertTrue(f.isZhongyuan() && !f.isGaoyuan() && !f.isJichen());
		assertEquals(Long.valueOf(1L), f.getParentId());
		assertEquals(Long.valueOf(4L), s.queryFayuanByName("青田县人民法院").getId());
		assertEquals(Long.valueOf(2L), s.queryFayuanByRptName("丽水中院").getId());
		assertEquals(Long.valueOf(5L), s.queryFayuanByTdhName("缙云县法院").getId());
		// Each lookup matches only its own column: 丽水中院 is no full name, 丽中 is no report name, and
		// 青田 is no name for queryFayuanByTdhName.
		assertNull(s.queryFayuanByName("丽水中院"));
		assertNull(s.queryFayuanByRptName("丽中"));
		assertNull(s.queryFayuanByTdhName("青田"));
		// For tops 1 and 2, the list starts with the top court and follows with those below it in
		// id order. Court 3 gives an empty list.
		assertEquals(Arrays.asList(3L, 4L, 5L), ids(s.queryFayuanByParent(2L)));
		assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), ids(s.queryAllFayuanWithTop(1L)));
		assertEquals(Arrays.asList(2L, 3L, 4L, 5L), ids(s.queryAllFayuanWithTop(2L)));
		assertTrue(s.queryAllFayuanWithTop(3L).isEmpty());
	}

	@Test
	public void heliqujianDescJoinsSuitingRanges() throws Exception {
		// Every range for 131334 is joined with a full-width comma. Given a court, only the ranges
		// that suit it stay: court 3 keeps its own range and the 基层法院 one, while court 4 keeps
		// only the latter.
		assertEquals("莲都法院结案率应高于95%，高院结案率应高于90%，中院结案率应高于85%，基层法院结案率应高于80%",
				s.queryHeliqujianDesc(131334L));
		assertEquals("莲都法院结案率应高于95%，基层法院结案率应高于80%", s.queryHeliqujianDesc(131334L, 3L));
		assertEquals("基层法院结案率应高于80%", s.queryHeliqujianDesc(131334L, 4L));
		// fayuanSet "3,4" wins over fayuanType 1: the zhongyuan is left out.
		assertEquals("莲都、青田法院同期结案率应高于60%", s.queryHeliqujianDesc(131339L, 4L));
		// A court with no suiting range, or the unknown court 99, gives an empty string, not null.
		assertEquals("", s.queryHeliqujianDesc(131339L, 2L));
		assertEquals("", s.queryHeliqujianDesc(131334L, 99L));
	}

	@Test
	public void isOutAtAndBesideTheThreshold() throws Exception {
		// A value on the bound counts as out: for court 4, 80 is out and 80.5 is not. Court 3 is
		// held to its 95% range, so 90 is out. For 131406 the bound is an upper one, so 10 is out
		// and 9.5 is not. Court 2 has no range for 131348, so 0 is not out.
		assertTrue(s.isOutHeliqujian(131334L, 4L, 80));
		assertFalse(s.isOutHeliqujian(131334L, 4L, 80.5));
		assertTrue(s.isOutHeliqujian(131334L, 3L, 90));
		assertTrue(s.isOutHeliqujian(131406L, 3L, 10));
		assertFalse(s.isOutHeliqujian(131406L, 3L, 9.5));
		assertFalse(s.isOutHeliqujian(131348L, 2L, 0));
	}

	/**
	 * Commits one native update in its own transaction and closes the thread's session. The value
	 * binds to ?1 and the id to ?2.
	 */
	private static void update(String sql, Object id, String value) {
		Session session = HibernateUtil.currentSession();
		Transaction t = session.beginTransaction();
		session.createNativeQuery(sql).setParameter(1, value).setParameter(2, id).executeUpdate();
		t.commit();
		HibernateUtil.closeSession();
	}

	@Test
	public void reloadCacheSeesChangedRows() throws Exception {
		assertEquals("基层法院一审服判息诉率应高于70%", s.queryHeliqujianDesc(131348L));
		update("update zhibiao set alias = ?1 where id = ?2", 131334L, "结算率");
		update("update heliqujian set description = ?1 where id = ?2", 6L, "改过的说明");
		update("update fayuan set alias = ?1 where id = ?2", 5L, "壶镇");
		// Periods as built a year ago: 今年 names last year until the reload rebuilds them.
		ReportPeriodRepository r = ReportPeriodRepository.getInstance();
		// _curYear and buildPeriods are private, so reflection sets the year back by one and
		// rebuilds the periods from it.
		Field year = ReportPeriodRepository.class.getDeclaredField("_curYear");
		year.setAccessible(true);
		year.setInt(r, r.curYear() - 1);
		Method build = ReportPeriodRepository.class.getDeclaredMethod("buildPeriods");
		build.setAccessible(true);
		build.invoke(r);
		try {
			// Before the reload, the service still answers from what it had loaded: the new alias
			// is unknown, and 今年 differs from the current period.
			assertNull(s.queryZhibiaoByName("结算率"));
			assertFalse(s.getCurrentYearReportPeriod().equals(s.transReportQueryTimeStringToPeriod("今年")));
			s.reloadCache();
			assertEquals(s.getCurrentYearReportPeriod(), s.transReportQueryTimeStringToPeriod("今年"));
			assertEquals(Long.valueOf(131334L), s.queryZhibiaoByName("结算率").getId());
			assertEquals("结案率", s.parseReportQueryZhibiaoName("丽中的结算率"));
			assertEquals("缙云法院", s.parseReportQueryFayuanName("壶镇的结案率"));
			assertEquals("改过的说明", s.queryHeliqujianDesc(131348L));
		} finally {
			// Writes the sample rows back and reloads, so later tests see them even when an
			// assertion above has failed.
			update("update zhibiao set alias = ?1 where id = ?2", 131334L, "审结率|结案比率");
			update("update heliqujian set description = ?1 where id = ?2", 6L, "基层法院一审服判息诉率应高于70%");
			update("update fayuan set alias = ?1 where id = ?2", 5L, "缙云");
			s.reloadCache();
		}
	}
}
