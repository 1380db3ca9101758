/*
 * Names one month of a year by appending the converted month and 月 to each year pattern, giving
 * one phrase per year pattern.
 */
package org.lanrania.lsfy.rpt;

import java.util.ArrayList;
import java.util.List;

import org.lanrania.lsfy.service.ReportPeriod;

public class YearMonthMode {
    
    private YearMode _year;
    private int _month;
    private List<String> _patterns;

    public YearMonthMode(YearMode year, int month) {
        _year = year;
        _month = month;
        
        buildPatterns();
    }

    private void buildPatterns() {
        _patterns = new ArrayList<String>();
        for (String y : _year.getPatterns())
            _patterns.add(y + ChineseUtils.month2Chinese(_month) + "月");  
    }
    
    public List<String> getPatterns() {
        return _patterns;
    }

    @Override
    public String toString() {
        return _year.getYear() + "-" + _month + "/" + getPatterns();
    }

    /**
     * The period is cumulative, starting at the year's start rather than the month's own start:
     * March 2010 runs from 23 December 2009 to 22 March 2010.
     */
    public ReportPeriod build(ReportDateBuilder builder) {
        int y = _year.getYear();
        return new ReportPeriod(builder.getYearStart(y), builder.getMonthEnd(y, _month));
    }

}
