/*
 * Runs a manual check of BizServiceClient. It feeds sample query sentences to the three parse
 * methods, prints every period and the current-year period, and prints range descriptions for
 * fixed ids. Because the client returns null on failure, a broken service shows up as printed null
 * lines rather than as an exception.
 */
package org.lanrania.lsfy.service;

public class ClientTest {
	public static void main(String[] args) {
		BizServiceClient bi = BizServiceClient.getInstance();
		System.out.println(bi.parseReportQueryFayuanName("今年丽中的结案率是多少"));
		System.out.println(bi.parseReportQueryFayuanName("今年丽水的结案率是多少"));
		System.out.println(bi.parseReportQueryFayuanName("今年丽水法院的结案率是多少"));
		System.out.println(bi.parseReportQueryFayuanName("今年丽水中院的结案率是多少"));
		
		System.out.println(bi.parseReportQueryTimeString("今年丽中的结案率是多少"));
		
		System.out.println(bi.parseReportQueryZhibiaoName("今年丽中的结案率是多少"));
		System.out.println(bi.parseReportQueryZhibiaoName("今年丽中的同期结案率是多少"));
		System.out.println(bi.parseReportQueryZhibiaoName("向上级法院申请执行案件数量是多少"));
		
		for (ReportPeriod p : bi.getAllPosiablePeriod()) {
			System.out.println(p.toString());
		}
		
		System.out.println("current year: " + bi.getCurrentYearReportPeriod());
		
		System.out.println(bi.queryHeliqujianDesc(131334L));
		System.out.println(bi.queryHeliqujianDesc(131334L, 3L));
		System.out.println(bi.queryHeliqujianDesc(131334L, 4L));
		System.out.println(bi.queryHeliqujianDesc(131348L));
	}
}
