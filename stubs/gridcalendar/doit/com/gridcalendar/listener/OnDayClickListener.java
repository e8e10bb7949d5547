/* Stand-in for the maker's month-grid widget library doit.com.gridcalendar (not to be had): a tap on a day. */
package doit.com.gridcalendar.listener;

import org.joda.time.LocalDate;

public interface OnDayClickListener {
    void onDayClick(LocalDate date);
}
