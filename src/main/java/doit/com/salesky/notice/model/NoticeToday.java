package doit.com.salesky.notice.model;

import java.util.ArrayList;

/** Today's greeting data: the user's events of the coming days and the count of unread notices. */
public class NoticeToday {
    private ArrayList<NoticeTodayItem> items;
    private int messageCount;
    private String department;
    private String jobTitle;

    public ArrayList<NoticeTodayItem> getItems() {
        return items;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getDepartment() {
        return department;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
