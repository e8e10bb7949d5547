package doit.com.salesky.notice.model;

/**
 * One event of today's greeting; times are "yyyy-MM-dd HH:mm:ss". The date and time texts are set
 * by the app for the day the item is shown on.
 */
public class NoticeTodayItem {
    private long id;
    private String type;
    private String startTime;
    private String endTime;
    private String subject;
    private long eventId;
    private String dateText;
    private String timeText;

    /** Makes an item of the event with this id (its event id). */
    public NoticeTodayItem(long id, String type, String startTime, String endTime, String subject, String dateText, String timeText) {
        this.id = id;
        this.eventId = id;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subject = subject;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSubject() {
        return subject;
    }

    public long getEventId() {
        return eventId;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
