/*
 * Turns java.util dates, Joda DateTime, LocalDate and YearMonth into the app's slash-separated
 * text, and rewrites date text from one pattern to another. The three formatDate overloads and
 * formatDateTime answer an empty string for null instead of throwing.
 */
package doit.com.salesky.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;

/** The dates the app shows: "/" separated, as yyyy/MM/dd. */
public class DateUtils {

    private static final String DATE = "yyyy/MM/dd";

    public static String formatDate(Date date) {
        return date == null ? "" : new DateTime(date).toString(DATE);
    }

    public static String formatDate(DateTime date) {
        return date == null ? "" : date.toString(DATE);
    }

    public static String formatDate(LocalDate date) {
        return date == null ? "" : date.toString(DATE);
    }

    public static String formatDateTime(DateTime dateTime) {
        return dateTime == null ? "" : dateTime.toString(DATE + " HH:mm");
    }

    public static String formatMonth(YearMonth month) {
        return month.toString("yyyy/MM");
    }

    /** The date text in the pattern "from" written again in the pattern "to". */
    public static String convertDateFormat(String date, String from, String to) {
        // Joda's parser throws IllegalArgumentException when the text does not fully match the
        // from pattern, so callers must pass text written in exactly that pattern.
        return DateTimeFormat.forPattern(from).parseDateTime(date).toString(to);
    }
}
