/*
 * Computes report period boundaries relative to one fixed moment: each monthly period closes on
 * the 22nd, and a year's span opens on 23 December of the prior year. Every computation works on a
 * fresh copy of that moment, so results never depend on call order.
 */
package org.lanrania.lsfy.rpt;

import java.util.Calendar;
import java.util.Date;

import org.lanrania.lsfy.service.ReportDate;

public class ReportDateBuilder {
    
    private static final int PERIOD_DAY_FROM = 23;
    private static final int PERIOD_DAY_TO = 22;
    private static final int TOO_OLD_THREHOLD = 1;

    private Calendar _now = Calendar.getInstance();
    
    public ReportDateBuilder(Date now) {
        _now.setTime(now);
    }

    private ReportDate fmt(Calendar c) {
        return new ReportDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
    
    private Calendar copyNow() {
        Calendar c = Calendar.getInstance();
        c.setTime(_now.getTime());
        return c;
    }
    
    public ReportDate getYearStart(int year) { 
       Calendar c = copyNow();
       c.set(Calendar.DAY_OF_MONTH, PERIOD_DAY_FROM);

       int currentYear = c.get(Calendar.YEAR);
       // Shifts to the year before the requested one; with now in 2012 and year 2010 the add is
       // −3, which lands on 23 December 2009 once the month is set.
       c.add(Calendar.YEAR, -1 * (currentYear - year) - 1);
       
       c.set(Calendar.MONTH, Calendar.DECEMBER);
       return fmt(c);
    }
    
    public ReportDate getYearStart() { 
        return getYearStart(_now.get(Calendar.YEAR));
     }
    
    /**
     * Returns the 22nd of the given month, or the latest closed period end when that date has not
     * yet passed.
     */
    public ReportDate getMonthEnd(int year, int month) { 
        if (isFuture(year, month))
            return getCurrentTo();
        
        Calendar c = copyNow();
        c.set(Calendar.DAY_OF_MONTH, PERIOD_DAY_TO);

        int currentYear = c.get(Calendar.YEAR);
        c.add(Calendar.YEAR, -1 * (currentYear - year));
        
        c.set(Calendar.MONTH, month - 1);
        return fmt(c);
     }
    
    public ReportDate getCurrentTo() {
        Calendar to = copyNow();
        int day = to.get(Calendar.DAY_OF_MONTH); 

        // On or before the 22nd the current period is still open, so the end falls back a month:
        // 10 March gives 22 February, while 25 March gives 22 March.
        if (isBeforePeriodEnd(day))
            to.add(Calendar.MONTH, -1);     

        to.set(Calendar.DAY_OF_MONTH, PERIOD_DAY_TO); 
        return fmt(to);
     }

    public int getCurrentYear() {
        return _now.get(Calendar.YEAR);
    }

    /**
     * A month is too old when its year is past. In the same year, before the 23rd only months two
     * or more back qualify, and from the 23rd on one back is enough. On 10 May March is too old
     * but April is not; on 25 May April is.
     */
    public boolean isTooOld(int year, int month) {   
        int curYear = _now.get(Calendar.YEAR);
        int curMonth = _now.get(Calendar.MONTH) + 1;
        int curDay = _now.get(Calendar.DAY_OF_MONTH);
        
        if (curYear < year)
            return false;
        
        if (curYear > year)
            return true;
        
        if (isBeforePeriodEnd(curDay)) { //on or before the 22nd means we are still in the last period
            if (curMonth - month > TOO_OLD_THREHOLD)
                return true;

            return false;
        } else {
            if (curMonth - month > TOO_OLD_THREHOLD - 1)
                return true;

            return false;
        }
    }

    public boolean isFuture(int year, int month) {
        int curYear = _now.get(Calendar.YEAR);
        int curMonth = _now.get(Calendar.MONTH) + 1;
        int curDay = _now.get(Calendar.DAY_OF_MONTH);
        
        if (year < curYear)
            return false;
        
        if (year == curYear)
        {
            if (month > curMonth)
                return true;
            
            if (month < curMonth)
                return false;
            
            return isBeforePeriodEnd(curDay);
        }  else {
            return true;
        }
    }

    private boolean isBeforePeriodEnd(int someDay) {
        if (someDay <= PERIOD_DAY_TO)
            return true;
        
        return false;
    }

}
