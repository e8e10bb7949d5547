/*
 * Stores a repair request as a Realm row keyed by id. A static loader copies every stored repair
 * into an ArrayList. Each nested comparator orders repairs by one field: status, request date,
 * company, product model, content, creator or message count. id and message_count are
 * package-visible because RepairMessagesRead reads them directly.
 */
package doit.com.salesky.api.Model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A repair request with its status and message count. */
public class Repair extends RealmObject {
    /**
     * Primary key, so no two stored repairs share an id.
     */
    @PrimaryKey
    long id;
    private long company_id;
    private String category_id;
    private long product_id;
    private long status;
    private Date request_date;
    private String company_name;
    private String product_model;
    private String content;
    private String create_user;
    long message_count;

    public Repair() {
    }

    /** @return copies of all stored repairs, in a list the caller may change */
    public static ArrayList<Repair> getallRepair() {
        // The copies from StoredRows stay readable after the Realm it opened is closed.
        return new ArrayList<Repair>(StoredRows.copyAll(Repair.class));
    }

    public long getId() {
        return id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public long getMessage_count() {
        return message_count;
    }

    public long getStatus() {
        return status;
    }

    /** @return the request time, or null when there is none */
    public DateTime getRequest_date() {
        // Joda reads a null argument as the current time, so a missing date is mapped to null here
        // instead.
        return request_date == null ? null : new DateTime(request_date);
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_user() {
        return create_user;
    }

    public static class Status implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // Long.compare avoids the overflow that subtracting two longs could cause.
            return Long.compare(first.status, second.status);
        }
    }

    /** Repairs without a request date come first. */
    public static class RepairDate implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            if (first.request_date == null || second.request_date == null) {
                // Each side maps to 0 when it has no date and to 1 when it has one. So null
                // against a date gives 0 - 1 = -1, a date against null gives 1, and two nulls give
                // 0.
                return (first.request_date == null ? 0 : 1) - (second.request_date == null ? 0 : 1);
            }
            // When both dates are present, the older date sorts first.
            return first.request_date.compareTo(second.request_date);
        }
    }

    public static class Company implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // String.compareTo orders by UTF-16 code units, so the comparison is case-sensitive.
            return first.company_name.compareTo(second.company_name);
        }
    }

    public static class Product implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // Same ordering as Company, by product model.
            return first.product_model.compareTo(second.product_model);
        }
    }

    public static class Content implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // Same ordering as Company, by content text.
            return first.content.compareTo(second.content);
        }
    }

    public static class Creator implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // Same ordering as Company, by creator name.
            return first.create_user.compareTo(second.create_user);
        }
    }

    public static class Messages implements Comparator<Repair> {
        @Override
        public int compare(Repair first, Repair second) {
            // Fewest messages first.
            return Long.compare(first.message_count, second.message_count);
        }
    }
}
