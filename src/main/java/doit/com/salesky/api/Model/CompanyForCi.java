/*
 * Stores one customer search result as a Realm row keyed by the server id. Every detail is plain
 * text that the setters may replace, while the id has no setter and stays as first stored.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A company found by the customer search. */
public class CompanyForCi extends RealmObject {
    /**
     * Realm requires this primary key to be unique among CompanyForCi rows, and nothing in this
     * class changes it.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String telephone;
    private String industry_name;
    /**
     * The address is one string, not a structured address object.
     */
    private String address;
    private String tax_number;

    public CompanyForCi() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }
}
