/*
 * Holds a sales case as a Realm row: its name, company name, stage and expected closing date.
 * Everything is read through getters, so the values are set outside this class.
 */
package doit.com.salesky.api.Model;

import java.util.Date;

import io.realm.RealmObject;

/** A sales case: its name, company, stage and expected closing date. */
public class SalesCase extends RealmObject {
    private String name;
    private String company_name;
    private String stage;
    private Date close_date;

    public SalesCase() {
    }

    public String getName() {
        return name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getStage() {
        return stage;
    }

    public Date getClose_date() {
        return close_date;
    }
}
