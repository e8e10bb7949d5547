/* Stand-in for the maker's month-grid widget library doit.com.gridcalendar (not to be had). */
package doit.com.gridcalendar;

import org.joda.time.LocalDate;

/** One entry drawn in a day of the grid: its owner's id, the day, a label and a colour ("#RRGGBB", may be null). */
public class CalendarDay {
    private final Object id;
    private final LocalDate date;
    private final String text;
    private final String colorCode;

    public CalendarDay(Object id, LocalDate date, String text, String colorCode) {
        this.id = id;
        this.date = date;
        this.text = text;
        this.colorCode = colorCode;
    }

    public Object getId() {
        return id;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getColorCode() {
        return colorCode;
    }
}
