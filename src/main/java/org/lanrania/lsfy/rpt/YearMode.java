/*
 * Represents one year and the phrases naming it: either the year's digits each converted by
 * ChineseUtils, with and without a trailing 年, or one given alias. It also builds the year's whole
 * report period.
 */
package org.lanrania.lsfy.rpt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lanrania.lsfy.service.ReportPeriod;

/**
 * 二零一零<BR>
 * 二零一零年<BR>
 */
public class YearMode {
    
    private int _year;
    private List<String> _patterns;

    public YearMode(int year) {
        _year = year;
        buildPatterns();
    }

    public YearMode(int year, String pattern) {
        _year = year;
        _patterns = new ArrayList<String>();
        _patterns.add(pattern);
    }

    private void buildPatterns() {
        StringBuilder ch =  new StringBuilder();
        for (char c : String.valueOf(_year).toCharArray()) {
            ch.append(ChineseUtils.number2Chinese(c));
        }
        
        _patterns = new ArrayList<String>();
        _patterns.add(ch.toString());
        _patterns.add(ch.toString() + "年");
    }
    
    public int getYear() {
        return _year;
    }

    public List<String> getPatterns() {
        // Callers get a read-only view of the list.
        return Collections.unmodifiableList(_patterns);
    }

    public boolean is(int someYear) {
        if (_year == someYear)
            return true;
        
        return false;
    }

    @Override
    public String toString() {
        return _year + "/" + _patterns.toString();
    }

    /**
     * Runs from 23 December of the prior year to 22 December, or to the latest closed period end
     * while that date is still ahead.
     */
    public ReportPeriod build(ReportDateBuilder builder) {
        return new ReportPeriod(builder.getYearStart(_year), builder.getMonthEnd(_year, 12));
    }

}
