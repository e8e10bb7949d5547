/*
 * Shows one level of the product catalogue per fragment instance, and the arguments choose the
 * level. No arguments means categories, a category id means that category's products, and a
 * product id means one product's details. onCreateView asks the Api for that level, and onSuccess
 * turns the response into list rows, recording the id behind each row in ids at the same index. A
 * row tap pushes a new instance one level down, with the row's text as its title.
 */
package doit.com.salesky.product_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.ProductCategory;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductList;
import doit.com.salesky.api.Model.ProductSpecs;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.SlideTransition;

/**
 * The product information, one level a page: with no arguments the categories; a category opens
 * its products, a product its details and specs, each as a new page, so back goes up a level.
 */
public class ProductInfoFragment extends BaseFragment implements Api.ApiCallback {
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_PRODUCT_ID = "product_id";
    private static final String ARG_TITLE = "title";
    /** The ids of the rows shown, in order. */
    private final List<Long> ids = new ArrayList<>();
    private ListView itemList;
    private TextView descriptionText;

    /**
     * The id is stored as a string because the request reads both ids with getString; each
     * instance made here sets only one of the two id keys.
     */
    private static ProductInfoFragment newInstance(String key, long id, String title) {
        Bundle args = new Bundle();
        args.putString(key, String.valueOf(id));
        args.putString(ARG_TITLE, title);
        ProductInfoFragment fragment = new ProductInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "ProductInfoFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        // With no arguments every getString below returns null, so the request asks with both ids
        // null and the title falls back to the translated default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.containsKey(ARG_TITLE)
                ? args.getString(ARG_TITLE) : Translation.getTranslation(Translation.Key.Product_Info_72));
        descriptionText = (TextView) view.findViewById(R.id.tvDescription);
        itemList = (ListView) view.findViewById(R.id.lvItems);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The details level records no ids, so spec rows fail this check and a tap on them
                // does nothing.
                if (position < ids.size()) {
                    String title = String.valueOf(parent.getItemAtPosition(position));
                    // A tap on a category row opens its products, and a tap on a product row opens
                    // its details, titled from that row's text, for example "Pump (P-200)".
                    pushFragment(newInstance(getArguments() == null ? ARG_CATEGORY_ID : ARG_PRODUCT_ID,
                            ids.get(position), title), true, new SlideTransition());
                }
            }
        });
        Api.getProductInfo(args.getString(ARG_CATEGORY_ID), args.getString(ARG_PRODUCT_ID), this);
        return view;
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // A response that arrives after the fragment has left its activity is dropped before any
        // view or context is used.
        if (getContext() == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        if (getArguments() == null) {
            for (ProductCategory category : AppUtils.parseJsonArray(response, ProductCategory[].class)) {
                ids.add(category.getId());
                rows.add(category.getName());
            }
        } else if (getArguments().containsKey(ARG_CATEGORY_ID)) {
            for (ProductList product : AppUtils.parseJsonArray(response, ProductList[].class)) {
                ids.add(product.getId());
                rows.add(product.getName() + " (" + product.getModel() + ")");
            }
        } else {
            // Details put the model on the first line of the description above the list, and each
            // spec becomes a "name: value" row with no id behind it.
            ProductDetails details = AppUtils.fromJson(response, ProductDetails.class);
            descriptionText.setText(details.getModel() + "\n" + details.getDescription());
            descriptionText.setVisibility(View.VISIBLE);
            for (ProductSpecs spec : details.getSpecs()) {
                rows.add(spec.getName() + ": " + spec.getValue());
            }
        }
        itemList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
    }
}
