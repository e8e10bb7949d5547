/* Stand-in for the maker's month-grid widget library doit.com.gridcalendar (not to be had): the month shown changed. */
package doit.com.gridcalendar.listener;

import org.joda.time.YearMonth;

public interface OnMonthChangeListener {
    void onMonthChange(YearMonth yearMonth);
}
