package doit.com.salesky.notice.model;

/** A notice of the notice list, read from the server's JSON; content is "title\nbody". */
public class Notice {
    private long id;
    private String type;
    private String targetId;
    private String typeName;
    private String content;
    private String date;

    public long getId() {
        return id;
    }

    /** @return Repair, RepairDiscuss, WorkLog, WorkLogDiscuss, Calendar or News */
    public String getType() {
        return type;
    }

    /** @return the id of the repair, work log, event or news the notice is about */
    public String getTargetId() {
        return targetId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    /** @return the time as "yyyy-MM-dd HH:mm:ss" */
    public String getDate() {
        return date;
    }
}
