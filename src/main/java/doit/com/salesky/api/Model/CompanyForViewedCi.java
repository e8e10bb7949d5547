/*
 * Keeps a viewed company as a Realm row keyed by companyId. The company's details are copied in as
 * text fields, and the setters overwrite them.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A company whose customer info the user viewed lately. */
public class CompanyForViewedCi extends RealmObject {
    /**
     * A boxed Long key, unlike the long id of CompanyForCi, so getCompanyId can return null when
     * the key is unset. Callers that unbox it must handle that case, and Realm keeps the key
     * unique among rows.
     */
    @PrimaryKey
    private Long companyId;
    private String companyName;
    private String tel;
    private String industryName;
    private String address;
    private String taxNumber;

    public CompanyForViewedCi() {
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }
}
