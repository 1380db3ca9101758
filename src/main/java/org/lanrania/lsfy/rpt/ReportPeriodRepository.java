/*
 * Holds one shared table mapping each report period to every Chinese phrase naming it, rebuilt
 * from the clock on each refresh. Years run from 2008 through the current year, plus aliases for
 * this year and the two before. For each year it adds single months, then January-to-month ranges,
 * then the whole year. The map keeps that insertion order for every scan, and refresh and the
 * table-scanning lookups all lock the instance.
 */
package org.lanrania.lsfy.rpt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.lanrania.lsfy.service.ReportPeriod;

public class ReportPeriodRepository {
    
    private static final Logger _logger = Logger.getLogger(ReportPeriodRepository.class);

    private static final int REPORT_YEAR_START = 2008;
    private static final String[] CH_THIS_YEAR = new String[] {"今年", "这一年", "本年" }; 
    private static final String[] CH_YEAR_BEFORE = new String[] {"去年", "上一年", "前一年" }; 
    private static final String[] CH_YEAR_PRE_PRE = new String[] {"前年" }; 
    
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static ReportPeriodRepository _instance = null;
    
    private Date _now;
    private int _curYear;
    private ReportDateBuilder _dateBuilder;
    /**
     * Modes whose periods are equal keys append to one list; a single month and the
     * January-to-that-month range both run from the year's start to that month's end.
     */
    private Map<ReportPeriod, List<String> > _allPeriod;
    
    public static synchronized ReportPeriodRepository getInstance() {
        if (_instance == null) {
            _instance = new ReportPeriodRepository();
        }
        
        return _instance;
    }
    
    private ReportPeriodRepository() {
        refresh();
    }
    
    /**
     * Replaces the moment, year, date builder and table together inside the lock; the nested
     * curYear() call re-enters the same lock.
     */
    public void refresh() {
        synchronized(this) {
            _logger.debug("start to refresh");
            _now = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(_now);
            _curYear = c.get(Calendar.YEAR);
            _dateBuilder = new ReportDateBuilder(_now);   
            buildPeriods();
            _logger.debug("refresh ok");
        }
    }
    
    public int curYear() {
        synchronized(this) {
            return _curYear;
        }
    }
    
    private void buildPeriods() { 
        _allPeriod = new LinkedHashMap<ReportPeriod, List<String> >();
        
        List<YearMode> allYears = buildYears();
        buildAllPosiableYearMonth(allYears);
        buildAllPosiableMonth2Month(allYears);
        buildAllPosiableYear(allYears);
    }
    
    private List<YearMode> buildYears() {
        List<YearMode> list = new ArrayList<YearMode>();
        int end = curYear();
        for (int y = REPORT_YEAR_START; y <= end; y++) {
            list.add(new YearMode(y));
        }
          
        // Aliases reuse numeric years, so their periods land on keys the numeric modes already
        // created and their phrases join those lists.
        int curYear = curYear();
        for (String y : CH_THIS_YEAR) 
            list.add(new YearMode(curYear, y));
        for (String y : CH_YEAR_BEFORE)
            list.add(new YearMode(curYear - 1, y));
        for (String y : CH_YEAR_PRE_PRE)
            list.add(new YearMode(curYear - 2, y));
        
        return list;
    }
    
    private void buildAllPosiableYear(List<YearMode> allYears) {
        
        for (YearMode y : allYears) {
            ReportPeriod p = y.build(_dateBuilder);
            
            if (_allPeriod.get(p) == null)
                _allPeriod.put(p, new ArrayList<String>());
            
            _allPeriod.get(p).addAll(y.getPatterns());
        }
    }
    
    private void buildAllPosiableYearMonth(List<YearMode> allYears) {
        int curYear = curYear();
        
        for (YearMode y : allYears) {
            for (int m = 1; m <= endMonthOfYear(y, curYear); m++) {
                YearMonthMode ym = new YearMonthMode(y, m);
                ReportPeriod p = ym.build(_dateBuilder);
                
                if (_allPeriod.get(p) == null)
                    _allPeriod.put(p, new ArrayList<String>());
                
                _allPeriod.get(p).addAll(ym.getPatterns());
            }
        }
    }
    
    private void buildAllPosiableMonth2Month(List<YearMode> allYears) {
        int curYear = curYear();
        
        for (YearMode y : allYears) {
            // Starts at 2 because a January-to-January range would name the same span as January
            // alone.
            for (int m = 2; m <= endMonthOfYear(y, curYear); m++) {
                Month2MonthMode mm = new Month2MonthMode(y, m);
                ReportPeriod p = mm.build(_dateBuilder);
                
                if (_allPeriod.get(p) == null)
                    _allPeriod.put(p, new ArrayList<String>());
                
                _allPeriod.get(p).addAll(mm.getPatterns());
            }
        }
    }
    
    /**
     * Limits the current year, including its aliases, to months up to the present one; other years
     * get all 12.
     */
    private int endMonthOfYear(YearMode y, int curYear) {
        int end = 12;
        if (y.is(curYear))
             end = curMonth();
        return end;
    }
    
    /**
     * Reads the system clock at call time rather than the moment captured by refresh.
     */
    private int curMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        return c.get(Calendar.MONTH) + 1; 
    }
    
    public synchronized Collection<ReportPeriod> getAllPosiablePeriod() {
        List<ReportPeriod> list = new ArrayList<ReportPeriod>();
        // Copies the keys so callers get a list detached from the table.
        for (ReportPeriod p : _allPeriod.keySet())
            list.add(p);
        
        return list;
    }
    
    /**
     * Returns the first period in insertion order with an exactly equal phrase, or null when none
     * matches.
     */
    public synchronized ReportPeriod find(String timeChinese) {
        for (ReportPeriod p : _allPeriod.keySet()) {
            
            if (_allPeriod.get(p) == null)
                continue;
            
            for (String ch : _allPeriod.get(p) ) {
                if (ch.equals(timeChinese))
                    return p;
            }
        }
        
        return null;
    }

    public synchronized String findMaxMatchContained(
            String chinese) {
        String found = null;
        int maxLen = 0;
        
        for (ReportPeriod p : _allPeriod.keySet()) {
            
            if (_allPeriod.get(p) == null)
                continue;
            
            for (String ch : _allPeriod.get(p) ) {
                // Strict > keeps the earliest phrase on a tie. An input holding a year phrase and
                // the longer year-plus-month phrase built from it yields the longer one; null
                // results if nothing is contained.
                if (chinese.contains(ch) && ch.length() > maxLen) {
                    found = ch;
                    maxLen = ch.length();
                }
            }
        }
        
        return found;
    }

    /**
     * Spans 23 December of last year through the latest closed period end, taken from the moment
     * of the last refresh.
     */
    public ReportPeriod getCurrentYear() {
        return new ReportPeriod(_dateBuilder.getYearStart(),
                                    _dateBuilder.getCurrentTo());
    }

    public synchronized List<String> getAllPosiableChinesePattern() {
        List<String> list = new ArrayList<String>();
        for (ReportPeriod p : _allPeriod.keySet()) 
            list.addAll(_allPeriod.get(p));
        
        return list;
    }
    
    /**
     * Builds a separate instance, logs every period and phrase at debug level, then prints both
     * counts.
     */
    public static void main(String[] args) {
        System.out.println("sssssssssssssssssssssssssss");
        ReportPeriodRepository r = new ReportPeriodRepository();
        for (ReportPeriod p : r.getAllPosiablePeriod()) {
            _logger.debug(p.toChinese());
        }
        System.out.println("------------------------------------------------------------------------------");
        for (String p : r.getAllPosiableChinesePattern()) {
            _logger.debug(p);
        }

        System.out.println(r.getAllPosiableChinesePattern().size() + " / period: " + r.getAllPosiablePeriod().size());
    }

}
