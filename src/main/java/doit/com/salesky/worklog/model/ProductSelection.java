/*
 * A mutable holder for one product row, keeping category and product ids as strings with their
 * display names beside them. WorkLogDetailFragment fills the product id and name from a log's
 * comma-separated ids and, on save, keeps only rows whose product id is set; that means category
 * choice alone does not count as a product.
 */
package doit.com.salesky.worklog.model;

/** The category and product chosen in one row of a work log's product list; null until chosen. */
public class ProductSelection {
    private String categoryId;
    private String categoryName;
    private String productId;
    private String productName;

    public ProductSelection() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
