/*
 * Holds one work log as a Realm row keyed by work_id. It covers the visit and next dates, work
 * group with color code, company, contact details, factory, nature, products, work and project
 * progress, owner, discussion count, an edit flag, and image, PDF and video lists. Most relations
 * are kept both as an id and as a name. Plain setters copy values in, while the list setters
 * convert: products become comma text and files go into new RealmLists. Getters return stored
 * values, except getModelNameList, which splits the names back out.
 */
package doit.com.salesky.api.Model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A work log from the server. model_id and model_name hold the comma lists as the JSON sends them
 * ("3,7"), so model_name stays a sortable text field; the list accessors convert.
 */
public class WorkLog extends RealmObject {
    /**
     * Primary key, so each work_id identifies at most one stored work log.
     */
    @PrimaryKey
    private long work_id;
    private long worklog_discuss_count;
    private boolean can_edit;
    private Date visit_start_date;
    private Date visit_end_date;
    private long work_group_id;
    private String work_group_name;
    private String work_group_color_code;
    private long company_id;
    private String company_name;
    private long contact_id;
    private String contact_name;
    private long factory_id;
    private String factory_name;
    private String job_title;
    private String department_name;
    private String work_phone;
    private String ext;
    private String cellphone;
    private String email;
    private long nature_id;
    private String nature_name;
    /**
     * Written by setModel_id from a list, but getModel_id hands back the text unsplit, so the
     * setter and getter differ in type.
     */
    private String model_id;
    /**
     * setModel_name joins the names into this text and getModelNameList splits them again.
     */
    private String model_name;
    private String content;
    private Date next_start_date;
    private Date next_end_date;
    private long progress_id;
    private String progress_name;
    private long project_progress_id;
    private String project_progress_name;
    private long work_owner_id;
    private String work_owner_name;
    /**
     * Each setter replaces its list with a new RealmList, and each getter returns the stored list
     * itself.
     */
    private RealmList<SaleSkyFile> images;
    private RealmList<SaleSkyFile> pdfs;
    private RealmList<SaleSkyFile> videos;

    public WorkLog() {
    }

    public long getWork_id() {
        return work_id;
    }

    public void setWork_id(long work_id) {
        this.work_id = work_id;
    }

    public long getWorklog_discuss_count() {
        return worklog_discuss_count;
    }

    public void setWorklog_discuss_count(long worklog_discuss_count) {
        this.worklog_discuss_count = worklog_discuss_count;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setVisit_start_date(Date visit_start_date) {
        this.visit_start_date = visit_start_date;
    }

    public Date getVisit_end_date() {
        return visit_end_date;
    }

    public void setVisit_end_date(Date visit_end_date) {
        this.visit_end_date = visit_end_date;
    }

    public void setWork_group_id(long work_group_id) {
        this.work_group_id = work_group_id;
    }

    public void setWork_group_name(String work_group_name) {
        this.work_group_name = work_group_name;
    }

    public void setWork_group_color_code(String work_group_color_code) {
        this.work_group_color_code = work_group_color_code;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setFactory_id(long factory_id) {
        this.factory_id = factory_id;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNature_id(long nature_id) {
        this.nature_id = nature_id;
    }

    public String getNature_name() {
        return nature_name;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
    }

    public void setModel_id(List<Long> model_id) {
        // TextUtils.join writes each element's toString with commas between them. The ids [3, 7]
        // give "3,7", a single id 12 gives "12", and an empty list gives an empty text.
        this.model_id = TextUtils.join(",", model_id);
    }

    public void setModel_name(List<String> model_name) {
        // Names are joined the same way: ["A", "B"] becomes "A,B", which getModelNameList later
        // turns back into the two names.
        this.model_name = TextUtils.join(",", model_name);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNext_start_date(Date next_start_date) {
        this.next_start_date = next_start_date;
    }

    public void setNext_end_date(Date next_end_date) {
        this.next_end_date = next_end_date;
    }

    public void setProgress_id(long progress_id) {
        this.progress_id = progress_id;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public void setProject_progress_id(long project_progress_id) {
        this.project_progress_id = project_progress_id;
    }

    public void setProject_progress_name(String project_progress_name) {
        this.project_progress_name = project_progress_name;
    }

    public void setWork_owner_id(long work_owner_id) {
        this.work_owner_id = work_owner_id;
    }

    public String getWork_owner_name() {
        return work_owner_name;
    }

    public void setWork_owner_name(String work_owner_name) {
        this.work_owner_name = work_owner_name;
    }

    public void setImages(List<SaleSkyFile> images) {
        // A new RealmList replaces the old one before addAll, so calling setImages twice keeps
        // only the second set of files instead of appending. The list holds the same SaleSkyFile
        // objects as the argument, not the argument list itself.
        this.images = new RealmList<SaleSkyFile>();
        this.images.addAll(images);
    }

    public void setPdfs(List<SaleSkyFile> pdfs) {
        // Replaces the PDF list in the same way as setImages.
        this.pdfs = new RealmList<SaleSkyFile>();
        this.pdfs.addAll(pdfs);
    }

    public void setVideos(List<SaleSkyFile> videos) {
        // Replaces the video list in the same way as setImages.
        this.videos = new RealmList<SaleSkyFile>();
        this.videos.addAll(videos);
    }

    /** @return the product names of field model_name; an empty text gives one empty name */
    public List<String> getModelNameList() {
        // A null field is read as empty text first. Split with limit -1 keeps trailing empty
        // parts, so "A,B" gives [A, B] and "A,," gives [A, "", ""]. Arrays.asList makes a
        // fixed-size list: set works, but add or remove throw UnsupportedOperationException.
        return Arrays.asList((model_name == null ? "" : model_name).split(",", -1));
    }

    /**
     * Returns progress_name under a getter name that does not follow the field's name.
     */
    public String getWorkProgress_name() {
        return progress_name;
    }

    /**
     * Returns project_progress_name under a getter name that differs from the field's name.
     */
    public String getProjectStatusName() {
        return project_progress_name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public long getContact_id() {
        return contact_id;
    }

    public long getFactory_id() {
        return factory_id;
    }

    public long getNature_id() {
        return nature_id;
    }

    public long getProgress_id() {
        return progress_id;
    }

    public long getProject_progress_id() {
        return project_progress_id;
    }

    /**
     * Returns the stored comma text such as "3,7", not the List<Long> that setModel_id takes.
     */
    public String getModel_id() {
        return model_id;
    }

    public Date getVisit_start_date() {
        return visit_start_date;
    }

    public Date getNext_start_date() {
        return next_start_date;
    }

    public Date getNext_end_date() {
        return next_end_date;
    }

    /**
     * On a log made with the constructor this is null until setImages runs; the same holds for the
     * PDF and video getters.
     */
    public RealmList<SaleSkyFile> getImages() {
        return images;
    }

    public RealmList<SaleSkyFile> getPdfs() {
        return pdfs;
    }

    public RealmList<SaleSkyFile> getVideos() {
        return videos;
    }

    public boolean isCan_edit() {
        return can_edit;
    }
}
