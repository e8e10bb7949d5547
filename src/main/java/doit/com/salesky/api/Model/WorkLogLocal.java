/*
 * Stores one work log kept on the device as a Realm row: company, factory, contact, nature,
 * progress and project-progress pairs of id and name, contact details, the visit and next-visit
 * date ranges, and lists of image and video files. Only getters are shown, so the values are
 * filled in by Realm or by other code. getModelIdList rebuilds the id list from model_id on every
 * call.
 */
package doit.com.salesky.api.Model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A work log written on the device and not yet sent. Its fields are named as in {@link WorkLog};
 * model_id is the comma list of product ids ("3,7").
 */
public class WorkLogLocal extends RealmObject {
    private long company_id;
    private String company_name;
    private long factory_id;
    private String factory_name;
    private long contact_id;
    private String contact_name;
    private String job_title;
    private String department_name;
    private String work_phone;
    private String cellphone;
    private String email;
    private long nature_id;
    private String nature_name;
    private String model_id;
    private String content;
    private long progress_id;
    private String progress_name;
    private long project_progress_id;
    private String project_progress_name;
    private String work_owner_name;
    private Date visit_start_date;
    private Date visit_end_date;
    private Date next_start_date;
    private Date next_end_date;
    /**
     * The getters return these RealmLists as they are, so a change made through them changes this
     * object's lists.
     */
    private RealmList<SaleSkyFile> images;
    private RealmList<SaleSkyFile> videos;

    public WorkLogLocal() {
    }

    public RealmList<SaleSkyFile> getImages() {
        return images;
    }

    public RealmList<SaleSkyFile> getVideos() {
        return videos;
    }

    public long getCompany_id() {
        return company_id;
    }

    public long getFactory_id() {
        return factory_id;
    }

    public long getContact_id() {
        return contact_id;
    }

    public long getNature_id() {
        return nature_id;
    }

    public Date getVisit_start_date() {
        return visit_start_date;
    }

    public Date getVisit_end_date() {
        return visit_end_date;
    }

    public Date getNext_start_date() {
        return next_start_date;
    }

    public Date getNext_end_date() {
        return next_end_date;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getNature_name() {
        return nature_name;
    }

    public String getContent() {
        return content;
    }

    public String getWork_owner_name() {
        return work_owner_name;
    }

    /** @return the product ids of field model_id */
    public List<Long> getModelIdList() {
        // A new list is built on each call. A null or empty model_id gives an empty list. For
        // example, "3,7" splits into "3" and "7" and gives [3, 7]. A part that is not a plain
        // number, such as "" from "3,,7" or " 7" with a space, makes Long.parseLong throw
        // NumberFormatException.
        List<Long> ids = new ArrayList<Long>();
        if (model_id != null && !model_id.isEmpty()) {
            for (String id : model_id.split(",")) {
                ids.add(Long.parseLong(id));
            }
        }
        return ids;
    }

    /**
     * Returns the field progress_id. The getter's name differs from the field's, and the same
     * holds for getProjectStatusId and project_progress_id.
     */
    public long getWorkProgress_id() {
        return progress_id;
    }

    public long getProjectStatusId() {
        return project_progress_id;
    }
}
