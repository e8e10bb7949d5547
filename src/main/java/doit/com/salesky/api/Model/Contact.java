/*
 * Stores one contact person as a Realm row keyed by id and tied to its company only by the
 * company_id number. The text details are read-only here, and toString gives the name for display,
 * or null when the name is unset.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A contact person of a company. */
public class Contact extends RealmObject {
    @PrimaryKey
    private long id;
    /**
     * This is a plain number rather than a Company link, so finding the company needs a separate
     * query by id.
     */
    private long company_id;
    private String name;
    private String job_title;
    private String department;
    private String status;
    private String work_phone;
    private String cell_phone;
    private String email;
    private String notes;

    public Contact() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getDepartment() {
        return department;
    }

    public String getStatus() {
        return status;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNotes() {
        return notes;
    }

    public long getCompany_id() {
        return company_id;
    }

    @Override
    public String toString() {
        return name;
    }
}
