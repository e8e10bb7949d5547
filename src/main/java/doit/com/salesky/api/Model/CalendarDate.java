/*
 * Stores an event's start and end as Date fields and returns them as Joda DateTime values.
 */
package doit.com.salesky.api.Model;

import java.util.Date;

import org.joda.time.DateTime;

import io.realm.RealmObject;

/** The start and end time of a calendar event. */
public class CalendarDate extends RealmObject {
    private Date from_time;
    private Date to_time;

    public CalendarDate() {
    }

    /**
     * Builds a new DateTime on each call; a null field gives null.
     */
    public DateTime getFrom_time() {
        return from_time == null ? null : new DateTime(from_time);
    }

    public DateTime getTo_time() {
        return to_time == null ? null : new DateTime(to_time);
    }
}
