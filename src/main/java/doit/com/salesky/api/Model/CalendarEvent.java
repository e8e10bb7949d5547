package doit.com.salesky.api.Model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

/**
 * A calendar event of a user (user_id) in a group (group_id). requestDelete is set on the device
 * while the server deletes the event; the list helpers leave such events out.
 */
public class CalendarEvent extends RealmObject {
    @PrimaryKey
    private long id;
    private String subject;
    private String company_name;
    private long company_id;
    private String group_color_code;
    private CalendarDate date;
    private long user_id;
    private long group_id;
    private boolean requestDelete;

    public CalendarEvent() {
    }

    public static RealmResults<CalendarEvent> getAllAsync(Realm realm) {
        return realm.where(CalendarEvent.class).findAllAsync();
    }

    public static CalendarEvent getCalendarEventById(Realm realm, long id) {
        return realm.where(CalendarEvent.class).equalTo("id", id).findFirst();
    }

    /** @return a copy of the stored event, not bound to the Realm */
    public static CalendarEvent getUnManagedEvent(Realm realm, long id) {
        return realm.copyFromRealm(getCalendarEventById(realm, id));
    }

    public static List<CalendarEvent> getAllEventsFromUser(Realm realm, long userId) {
        return realm.where(CalendarEvent.class).equalTo("user_id", userId).equalTo("requestDelete", false).findAll();
    }

    /** @return the group's events, none for a null group */
    public static List<CalendarEvent> getAllEventsFromGroup(Realm realm, UserGroup group) {
        if (group == null) {
            return new ArrayList<CalendarEvent>();
        }
        return realm.where(CalendarEvent.class).equalTo("group_id", group.getId()).equalTo("requestDelete", false).findAll();
    }

    public long getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_color_code() {
        return group_color_code;
    }

    public CalendarDate getDate() {
        return date;
    }

    public void setRequestDelete(boolean requestDelete) {
        this.requestDelete = requestDelete;
    }

    /** Orders events by start time. */
    public static class DateSort implements Comparator<CalendarEvent> {
        @Override
        public int compare(CalendarEvent first, CalendarEvent second) {
            return first.getDate().getFrom_time().compareTo(second.getDate().getFrom_time());
        }
    }
}
