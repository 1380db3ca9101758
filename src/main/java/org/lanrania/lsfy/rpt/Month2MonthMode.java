/*
 * Describes a span from January through a given end month of one year. Each year pattern is joined
 * with 一, an optional 月, one of two connectors, and the end month followed by 月. build() turns the
 * span into a report period from the year's start to that month's end.
 */
package org.lanrania.lsfy.rpt;

import java.util.ArrayList;
import java.util.List;

import org.lanrania.lsfy.service.ReportPeriod;

public class Month2MonthMode {

    private static final String[] TO = { "到", "至" };
    private static final String[] YUE = { "", "月" };

    private YearMode _year;
    private int _endMonth;
    private List<String> _patterns;

    public Month2MonthMode(YearMode year, int endMonth) {
        _year = year;
        _endMonth = endMonth;
        buildPatterns();
    }
    
    private void buildPatterns() {
        _patterns = new ArrayList<String>();
        // The nesting gives 2 × 2 × n phrases: a numeric year mode with two patterns yields eight,
        // and a single-alias mode yields four.
        for (String t : TO)
            for (String yue : YUE)
                for (String y : _year.getPatterns())
                    _patterns.add(y + "一" + yue+ t + ChineseUtils.month2Chinese(_endMonth) + "月");
    }
    
    public List<String> getPatterns() {
        return _patterns;
    }

    @Override
    public String toString() {
        return _year.getYear() + "-1..." + _endMonth + " / " + getPatterns();
    }

    public ReportPeriod build(ReportDateBuilder builder) {
        int y = _year.getYear();
        return new ReportPeriod(builder.getYearStart(y), builder.getMonthEnd(y, _endMonth));
    }

}
