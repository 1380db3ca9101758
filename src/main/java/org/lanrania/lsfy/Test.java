/*
 * Hand-run check that parses one sample question into an indicator name and then lists, through
 * the remote client, the indicators that have range rules.
 */
package org.lanrania.lsfy;

import java.io.IOException;
import java.util.List;

import org.lanrania.lsfy.service.BizServiceClient;
import org.lanrania.lsfy.service.ZhibiaoBean;
import org.lanrania.lsfy.servimpl.LsfyBizService;

public class Test {


	public static void main(String[] args) throws IOException {
		LsfyBizService s = new LsfyBizService();
		
		String r = s.parseReportQueryZhibiaoName("向上级法院申请执行案件数量是多少");
		System.out.println(r);
		
		// This part needs the RMI server from Entry to be running already.
		BizServiceClient c = BizServiceClient.getInstance();
		List<ZhibiaoBean> l = c.queryZhibiaoListWithHlqj();
		for (ZhibiaoBean b : l) {
			System.out.println(b.getName());
		}
	}

}
