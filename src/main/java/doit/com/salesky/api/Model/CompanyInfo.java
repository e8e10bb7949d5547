/*
 * Holds a company's full profile as plain Java fields rather than a Realm row, since the class
 * extends nothing. The details are strings, one nested address object and three lists of related
 * records. There are only getters, so whatever fills the object must write the private fields
 * directly.
 */
package doit.com.salesky.api.Model;

import java.util.List;

/** The details of a customer company with its contacts, work logs and repairs, as the server sends them. */
public class CompanyInfo {
    private long id;
    private String companyName;
    private String taxNumber;
    private String president;
    /**
     * The capital is kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String capital;
    private String industry;
    private String trade;
    /**
     * This is the nested CompanyInfo.Address declared below, not the Realm model of the same name
     * in this package.
     */
    private Address address;
    private String phone1;
    private String phone2;
    private String email;
    private String website;
    private String fax1;
    private String fax2;
    private String notes;
    /**
     * These lists may be null when absent, because nothing here sets a default, so check them
     * before looping.
     */
    private List<Contact> contacts;
    private List<WorkLog> workLogs;
    private List<Repair> repairs;

    public long getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getPresident() {
        return president;
    }

    public String getCapital() {
        return capital;
    }

    public String getIndustry() {
        return industry;
    }

    public String getTrade() {
        return trade;
    }

    public Address getAddress() {
        return address;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getFax1() {
        return fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public String getNotes() {
        return notes;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<WorkLog> getWorkLogs() {
        return workLogs;
    }

    public List<Repair> getRepairs() {
        return repairs;
    }

    /** The address of a company. */
    public static class Address {
        private String street;

        public String getStreet() {
            return street;
        }
    }
}
