/*
 * Matches free Chinese text against the known fayuan, zhibiao and report-period names and also
 * lists every name the matchers accept. Fayuan and zhibiao names are read from their repository
 * singletons on each call. Period matching goes to the ReportPeriodRepository held by the
 * instance. Each parser returns null for null input.
 */
package org.lanrania.lsfy.servimpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.lanrania.lsfy.domain.Fayuan;
import org.lanrania.lsfy.domain.FayuanRepository;
import org.lanrania.lsfy.domain.Zhibiao;
import org.lanrania.lsfy.domain.ZhibiaoRepository;
import org.lanrania.lsfy.rpt.ReportPeriodRepository;
import org.lanrania.lsfy.service.ReportPeriod;

public class ZhibiaoQueryService {

	private static final Logger _logger = Logger.getLogger(ZhibiaoQueryService.class);
	
	/**
	 * Fetched once when the instance is built. LsfyBizService creates a new instance per call, so
	 * each request reads the singleton afresh.
	 */
	private ReportPeriodRepository _periodRepository = ReportPeriodRepository.getInstance();
	private static final String[] MY_FAYUAN = {"本院", "我院", "我们法院"};
	private static final String MY_FAYUAN_NORMAL = "本院";
	
	public String parseFayuanRptName(String chinese) {
		if(chinese == null) return null;
		
		int maxLen = 0;
		Fayuan found = null;
		for(Fayuan f : FayuanRepository.getInstance().queryAll()){
			for(String n : f.getAllPosiableNames()){
				// The strict > keeps the first of several equal-length matches. For example, if
				// names of length 2 and 4 both occur in the text, the fayuan owning the
				// 4-character name wins.
				if(chinese.indexOf(n) >= 0 && n.length() > maxLen){
					maxLen = n.length();
					found = f;
				}
			}
		}
		
		if(found != null){
			return found.getRptName();
		}else{
			// Tried only when no fayuan name matched; any MY_FAYUAN phrase in the text maps to
			// MY_FAYUAN_NORMAL.
			for(String my : MY_FAYUAN){
				if(chinese.contains(my)){
					return MY_FAYUAN_NORMAL;
				}
			}
			return null;
		}
	}
	
	public String parseZhibiaoName(String chinese) {
		if(chinese == null) return null;
		
		int maxLen = 0;
		String zbName = null;
		for(Zhibiao z : ZhibiaoRepository.getInstance().queryAll()){
			for(String n : z.getPosiableNames()){
				if(chinese.indexOf(n) >= 0 && n.length() > maxLen){
					maxLen = n.length();
					// Records the zhibiao's getName(), not the alternative name n that matched,
					// and uses the same longest-match rule as the fayuan parser.
					zbName = z.getName();
				}
			}
		}
		
		return zbName;
	}

	public String parseReportTimeString(String chinese) {
		if(chinese == null) return null;
		
		return _periodRepository.findMaxMatchContained(chinese);
	}

	public ReportPeriod transChineseToPeriod(String timeChinese) {
		if(timeChinese == null) return null;
		
		ReportPeriod p = _periodRepository.find(timeChinese);
		if(p == null){
			_logger.error("match period NOT found for " + timeChinese);
		}
		
		return p;
	}
	
	public List<String> getAllPosiableZhibiaoName(){
		List<String> ret = new ArrayList<String>();
		for(Zhibiao z : ZhibiaoRepository.getInstance().queryAll()){
			for(String n : z.getPosiableNames()){
				// Keeps duplicates across zhibiao and rebuilds the list on every call.
				ret.add(n);
			}
		}
		return ret;
	}
	
	public List<String> getAllPosiableFayuanName(){
		List<String> ret = new ArrayList<String>();
		for(Fayuan fy : FayuanRepository.getInstance().queryAll()){
			for(String n : fy.getAllPosiableNames()){
				ret.add(n);
			}
		}
		return ret;
	}

	public List<String> getAllPosiableReportPeriodChinesePattern() {
		return _periodRepository.getAllPosiableChinesePattern();
	}
	
	/**
	 * Prints the report name parsed from a sample sentence, or null if nothing matched.
	 */
	public static void main(String[] args){
		ZhibiaoQueryService s = new ZhibiaoQueryService();
		String fy = s.parseFayuanRptName("丽水地区两级法院今年的结案率是多少");
		System.out.println(fy);
	}
}
