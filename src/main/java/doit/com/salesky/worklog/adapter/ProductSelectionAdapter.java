/*
 * Shows an editable list of category and product pairs, one row per ProductSelection, and writes
 * each picker choice straight back into that list. The list passed to the constructor is kept by
 * reference, so rows added or removed here change the caller's list too, and getItemCount reads
 * its size each time. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. bindHolder fills a row from its ProductSelection and attaches listeners; when a
 * listener fires, it looks the row up again through holder.getLayoutPosition(). Choosing a
 * category narrows the product picker to products whose relation parent id matches that category's
 * id.
 */
package doit.com.salesky.worklog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.worklog.model.ProductSelection;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast; every holder it receives
 * was built by createHolder as a ProductViewHolder.
 */
public class ProductSelectionAdapter extends RecyclerView.Adapter {
    private List<ProductSelection> productSelections;
    /**
     * When false, bindHolder disables both pickers and both buttons in every row, which makes the
     * list read-only.
     */
    private boolean editable;

    /**
     * Holds one row's views. They are looked up by id once per inflated row, and bindHolder reuses
     * them on every rebind.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView selectCategoryText;
        public TextView productText;
        public CustomSpinnerWithSearch categorySpinner;
        public CustomSpinnerWithSearch productSpinner;
        public ImageButton removeButton;
        public ImageButton addButton;

        public ProductViewHolder(View view) {
            super(view);

            selectCategoryText = (TextView) view.findViewById(R.id.tv_select_category);
            productText = (TextView) view.findViewById(R.id.tv_product);
            categorySpinner = (CustomSpinnerWithSearch) view.findViewById(R.id.cs_product_category);
            productSpinner = (CustomSpinnerWithSearch) view.findViewById(R.id.cs_product);
            removeButton = (ImageButton) view.findViewById(R.id.ib_remove);
            addButton = (ImageButton) view.findViewById(R.id.ib_add);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductViewHolder)holder, position);
    }

    /**
     * Stores the given list itself, not a copy, and the add and remove buttons change it in place.
     */
    public ProductSelectionAdapter(List<ProductSelection> productSelections, boolean isEditable) {
        this.productSelections = productSelections;
        editable = isEditable;
    }

    public ProductViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_worklog_new_or_edit_recyclerview_row, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * Sets every piece of row state on each call (labels, visibility, enabled flags, texts, items
     * and listeners), because a reused holder would otherwise keep values from the row it showed
     * before.
     */
    public void bindHolder(final ProductViewHolder holder, final int position) {
        holder.selectCategoryText.setText(Translation.getTranslation(Translation.Key.Select_Category_749));
        holder.productText.setText(Translation.getTranslation(Translation.Key.Product_Model_105));

        // Only the first row shows the labels and the add button
        if (holder.getLayoutPosition() == 0) {
            holder.selectCategoryText.setVisibility(View.VISIBLE);
            holder.productText.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.selectCategoryText.setVisibility(View.INVISIBLE);
            holder.productText.setVisibility(View.INVISIBLE);
            holder.addButton.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.VISIBLE);
        }
        // Both pickers are set to plain selection, without search, on every bind.
        holder.categorySpinner.setSearchEnabled(false);
        holder.productSpinner.setSearchEnabled(false);
        if (editable) {
            holder.categorySpinner.setEnabled(true);
            holder.productSpinner.setEnabled(true);
            holder.addButton.setEnabled(true);
            holder.removeButton.setEnabled(true);
        } else {
            holder.categorySpinner.setEnabled(false);
            holder.productSpinner.setEnabled(false);
            holder.addButton.setEnabled(false);
            holder.removeButton.setEnabled(false);
        }

        // The texts come from the stored names, and an empty category name decides which product
        // list is loaded below.
        holder.categorySpinner.setText(productSelections.get(position).getCategoryName());
        holder.productSpinner.setText(productSelections.get(position).getProductName());

        holder.categorySpinner.setItems(RepairProductCategory.getAllProductCategory());
        // When a category name is shown, the product list is limited to the category the spinner
        // reports as selected. When it is blank, every product is offered.
        if (!holder.categorySpinner.getText().isEmpty()) {
            RepairProductCategory repairProductCategory = (RepairProductCategory) holder.categorySpinner.getSelection();
            holder.productSpinner.setItems(Product.getProductsByRelationParentId(repairProductCategory.getCategory_id()));
        } else {
            holder.productSpinner.setItems(Product.getAllProduct());
        }

        // Appends an empty ProductSelection at the end. Only row 0 shows this button.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSelection productSelection = new ProductSelection();
                productSelections.add(productSelection);
                // newPosition is the new row's index, and the range passed to notifyItemRangeChanged() always has length
                // 1. For example, 3 rows become 4, giving index 3 and length 1.
                int newPosition = productSelections.size() - 1;
                int visibleCount = productSelections.size();
                notifyItemInserted(newPosition);
                notifyItemRangeChanged(newPosition, visibleCount-newPosition);
            }
        });

        // Only rows after 0 show this button, and the size check keeps at least one row. Each
        // notify call reads getLayoutPosition() again. For example, removing row 1 of 4 leaves 3
        // items, so the range refreshed starts at 1 with length 3 - 1 = 2, and the rows after it
        // rebind with their new indices.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productSelections.size() > 1) {
                    productSelections.remove(holder.getLayoutPosition());
                    int visibleCount = productSelections.size();
                    notifyItemRemoved(holder.getLayoutPosition());
                    notifyItemRangeChanged(holder.getLayoutPosition(), visibleCount-holder.getLayoutPosition());
                }
            }
        });

        // An entry whose category id is "-1" clears the row's category and product, both in the
        // list and in both pickers. Any other entry replaces the stored category.
        holder.categorySpinner.setOnItemClickListener(new CustomSpinnerWithSearch.OnItemClickListener() {
            @Override
            public void onItemClick(String item, Object actualObject) {
                if (actualObject != null) {
                    RepairProductCategory category = (RepairProductCategory) actualObject;
                    if (category.getCategory_id().equals("-1")) {
                        productSelections.get(holder.getLayoutPosition()).setCategoryId("");
                        productSelections.get(holder.getLayoutPosition()).setCategoryName("");
                        holder.categorySpinner.clearSelection();
                        productSelections.get(holder.getLayoutPosition()).setProductId("");
                        productSelections.get(holder.getLayoutPosition()).setProductName("");
                        holder.productSpinner.clearSelection();

                    } else {
                        // A product chosen under another category no longer fits
                        if (productSelections.get(holder.getLayoutPosition()).getProductId() != null && !productSelections.get(holder.getLayoutPosition()).getProductId().isEmpty()
                                && productSelections.get(holder.getLayoutPosition()).getCategoryId() != null && !category.getCategory_id().equals(productSelections.get(holder.getLayoutPosition()).getCategoryId())) {
                            productSelections.get(holder.getLayoutPosition()).setProductId("");
                            productSelections.get(holder.getLayoutPosition()).setProductName("");
                            holder.productSpinner.clearSelection();
                        }
                        // A product id held while the category id is still null is also cleared
                        // before the new category is stored.
                        if (productSelections.get(holder.getLayoutPosition()).getCategoryId() == null && productSelections.get(holder.getLayoutPosition()).getProductId() != null) {
                            productSelections.get(holder.getLayoutPosition()).setProductId("");
                            productSelections.get(holder.getLayoutPosition()).setProductName("");
                            holder.productSpinner.clearSelection();
                        }
                        // For example, with category "5" and product "12" stored, choosing "7"
                        // clears the product in the check above, while choosing "5" again keeps
                        // it. Either way the product choices are reloaded for the chosen id.
                        productSelections.get(holder.getLayoutPosition()).setCategoryId(category.getCategory_id());
                        productSelections.get(holder.getLayoutPosition()).setCategoryName(category.getCategory_name());
                        holder.productSpinner.setItems(Product.getProductsByRelationParentId(category.getCategory_id()));

                    }
                }

            }

            @Override
            public void onSearchChanged(boolean doSearchWasClicked, String searchText) {

            }
        });


        // Product id -1 clears the row's product. Any other product stores its numeric id as a
        // string, together with its name.
        holder.productSpinner.setOnItemClickListener(new CustomSpinnerWithSearch.OnItemClickListener() {
            @Override
            public void onItemClick(String item, Object actualObject) {
                if (actualObject != null) {
                    Product product = (Product) actualObject;
                    if (product.getId() == -1) {
                        productSelections.get(holder.getLayoutPosition()).setProductId("");
                        productSelections.get(holder.getLayoutPosition()).setProductName("");
                        holder.productSpinner.clearSelection();
                    } else {
                        productSelections.get(holder.getLayoutPosition()).setProductId(String.valueOf(product.getId()));
                        productSelections.get(holder.getLayoutPosition()).setProductName(product.getName());
                    }
                }

            }

            @Override
            public void onSearchChanged(boolean doSearchWasClicked, String searchText) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return productSelections.size();
    }
}
