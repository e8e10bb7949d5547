/*
 * Lists delivery orders with search fields and a sort spinner, and opens a detail fragment for a
 * tapped row. When the view is created, the stored delivery orders are replaced by those given to
 * newInstance, and a Realm query feeds DeliveryOrderAdapter. Text changes and date choices rebuild
 * a filtered query in applyFilters. Filters, spinner picks and refreshes all end in sortResults,
 * which stores the sorted set in results and passes it to the adapter. Row clicks index into that
 * same field, so it has to match what the adapter shows. onRefresh requests fresh orders from Api,
 * and the Api callbacks record the call time.
 */
package doit.com.salesky.customer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.doit.salesky.R;

import doit.com.salesky.Translation;
import doit.com.salesky.BaseFragment;
import doit.com.salesky.adapter.DeliveryOrderAdapter;
import doit.com.salesky.adapter.SortSpinnerAdapter;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.utils.ItemSelectedListener;
import doit.com.salesky.utils.transition.SlideTransition;

import io.realm.Case;
import io.realm.Sort;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Shipping Record Fragment
 */
public class ShippingRecordListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, TextWatcher, AdapterView.OnItemClickListener, Api.ApiCallback, TextviewTimeChooser.DateTimeChangeListener {

    private SwipeRefreshLayout refreshLayout;
    /* Search inputs */
    private EdittextRightDrawable shippingNumberInput;
    private EdittextRightDrawable productInput;
    private EdittextRightDrawable serialNumberInput;
    private EdittextRightDrawable guaranteeInput;
    private TextviewTimeChooser shippingDateChooser;
    /* Data adapter and list */
    private DeliveryOrderAdapter adapter;
    private ListView recordList;
    /**
     * Set only by newInstance. onCreateView copies these into Realm after deleting every stored
     * delivery order.
     */
    private List<DeliveryOrderRealm> records;
    /**
     * The set the adapter currently shows. onItemClick reads tapped rows from it by position.
     */
    private RealmResults<DeliveryOrderRealm> results;
    private String[] sortLabels;
    /**
     * Spinner position of the active sort column; sortResults maps 1 to 4 to fields and sends
     * every other value, 0 included, to delivery_number.
     */
    private int sortIndex;
    /**
     * Reset to false when a new column is picked and flipped when the same column is picked again.
     */
    private boolean sortAscending;
    private NDSpinner sortSpinner;

    /**
     * Creates a new instance of the Shipping Record Fragment.
     */
    public static ShippingRecordListFragment newInstance(List<DeliveryOrderRealm> orders) {
        ShippingRecordListFragment fragment = new ShippingRecordListFragment();
        fragment.records = orders;
        return fragment;
    }

    /**
     * Each non-empty input adds a case-insensitive substring condition, and Realm combines chained
     * conditions with AND. With every input empty the query matches all stored orders.
     */
    private void applyFilters() {
        RealmQuery<DeliveryOrderRealm> realmQuery = realm.where(DeliveryOrderRealm.class);

        if(shippingNumberInput.getText().toString().length() > 0)
            realmQuery = realmQuery.contains("delivery_number", shippingNumberInput.getText().toString(), Case.INSENSITIVE);

        if(productInput.getText().toString().length() > 0)
            realmQuery = realmQuery.contains("model_name", productInput.getText().toString(), Case.INSENSITIVE);

        if(serialNumberInput.getText().toString().length() > 0)
            realmQuery = realmQuery.contains("serial_number", serialNumberInput.getText().toString(), Case.INSENSITIVE);

        // Covers the whole chosen day, from its first to its last millisecond. For example, a date
        // chosen at 15:30 matches orders delivered at any time that day.
        if(shippingDateChooser.getText().toString().length() > 0)
            realmQuery.between(
                    "delivery_date",
                    shippingDateChooser.getSelectedDateTime().millisOfDay().withMinimumValue().toDate(),
                    shippingDateChooser.getSelectedDateTime().millisOfDay().withMaximumValue().toDate()
            );

        sortResults(realmQuery.findAll());
    }

    /**
     * sort returns a new RealmResults and leaves data unchanged. Cases 1 to 4 match the sortLabels
     * order set in onCreateView.
     */
    private void sortResults(RealmResults<DeliveryOrderRealm> data) {
        Sort sortOrder = Sort.DESCENDING;
        if(sortAscending)
            sortOrder = Sort.ASCENDING;

        switch (sortIndex) {
            case 1:
                results = data.sort("model_name", sortOrder);
                break;
            case 2:
                results = data.sort("serial_number", sortOrder);
                break;
            case 3:
                results = data.sort("delivery_date", sortOrder);
                break;
            case 4:
                results = data.sort("warranty_date", sortOrder);
                break;
            default:
                results = data.sort("delivery_number", sortOrder);
                break;
        }

        adapter.updateData(results);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info_shipping_record, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srLoading);

        shippingNumberInput = (EdittextRightDrawable) view.findViewById(R.id.etShippingNumber);
        productInput = (EdittextRightDrawable) view.findViewById(R.id.etProduct);
        serialNumberInput = (EdittextRightDrawable) view.findViewById(R.id.etSerialNumber);
        guaranteeInput = (EdittextRightDrawable) view.findViewById(R.id.etGuarantee);
        shippingDateChooser = (TextviewTimeChooser) view.findViewById(R.id.tcShippingDate);

        recordList = (ListView) view.findViewById(R.id.lvShippingRecord);
        sortSpinner = (NDSpinner) view.findViewById(R.id.nsSort);

        /* Set input hints */
        shippingNumberInput.setHint(Translation.getTranslation(Translation.Key.PO_Number_291));
        productInput.setHint(Translation.getTranslation(Translation.Key.Product_Model_105));
        serialNumberInput.setHint(Translation.getTranslation(Translation.Key.Serial_Number_134));
        guaranteeInput.setHint(Translation.getTranslation(Translation.Key.Guarantee_131));
        shippingDateChooser.setHint(Translation.getTranslation(Translation.Key.Shipping_Date_135));

        /* Set input listeners */
        shippingNumberInput.addTextWatcher(this);
        productInput.addTextWatcher(this);
        serialNumberInput.addTextWatcher(this);
        guaranteeInput.addTextWatcher(this);
        shippingDateChooser.setOnTimeChooseListener(this);

        /* Replace the stored records with the given ones */
        realm.beginTransaction();
        // Deleting first means orders missing from the new list do not linger.
        realm.delete(DeliveryOrderRealm.class);
        realm.copyToRealmOrUpdate(records);
        realm.commitTransaction();

        /* Bind record list */
        results = realm.where(DeliveryOrderRealm.class).findAllAsync().sort("delivery_date", Sort.DESCENDING);
        adapter = new DeliveryOrderAdapter(results);
        results.addChangeListener(new RealmChangeListener<RealmResults<DeliveryOrderRealm>>() {
            @Override
            public void onChange(RealmResults<DeliveryOrderRealm> result) {
                adapter.notifyDataSetChanged();
            }
        });
        recordList.setAdapter(adapter);
        recordList.setOnItemClickListener(this);

        /* Set sort list */
        sortLabels = new String[5];
        sortLabels[0] = Translation.getTranslation(Translation.Key.PO_Number_291);
        sortLabels[1] = Translation.getTranslation(Translation.Key.Product_Model_105);
        sortLabels[2] = Translation.getTranslation(Translation.Key.Serial_Number_134);
        sortLabels[3] = Translation.getTranslation(Translation.Key.Shipping_Date_135);
        sortLabels[4] = Translation.getTranslation(Translation.Key.Guarantee_131);

        // Index 3 is the shipping date, descending, which matches the order of the initial query.
        sortIndex = 3;
        sortAscending = false;

        sortSpinner.setAdapter(new SortSpinnerAdapter(getContext(), R.layout.fragment_customer_info_listview_header_spinner_row, R.id.textview, sortLabels));
        // Example: with shipping date descending, picking shipping date again gives ascending.
        // Picking product model instead gives model descending.
        sortSpinner.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                /* Selecting the same column again flips the sort direction */
                if(sortIndex != position)
                    sortAscending = false;
                else
                    sortAscending = !sortAscending;

                sortIndex = position;
                // Sorting the current results keeps any active filters.
                sortResults(results);
            }
        });
        // Applies the default sort once so the adapter receives its data through updateData like
        // every later sort.
        sortResults(results);

        /* Done */
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Api responses can arrive after the fragment is detached, when realm and views should not
        // be touched.
        if(!isAdded()) return;
        // On a zero return the spinner stops here. Otherwise it runs until onApiComplete.
        if(Api.request(Api.REQUEST.DELIVERY_ORDER_GET) == 0){
            refreshLayout.setRefreshing(false);
        }
        // Re-reads every stored order without the search filters and sorts it by the current
        // column and direction.
        sortResults(realm.where(DeliveryOrderRealm.class).findAllAsync().sort("delivery_date", Sort.DESCENDING));
    }

    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String response) {
        onRefresh();
        onApiComplete();
    }

    @Override
    public void onError(Object tag, Api.REQUEST request, Api.Error error) {
        Api.removeCallback(this);
        onApiComplete();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        applyFilters();
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    public void onApiComplete() {
        // Both onSuccess and onError end here, so the time is saved after either outcome.
        RequestTime.saveLastSuccesfullCall(getFragmentTag());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses results, not the adapter, so the two must hold the same set, which sortResults
        // ensures.
        openDetail(this.results.get(position));
    }

    private void openDetail(DeliveryOrderRealm order) {
        pushFragment(ShippingRecordDetailFragment.newInstance(order), true, new SlideTransition());
    }

    @Override
    public void onDateTimeChanged(TextviewTimeChooser chooser, DateTime chosen) {
        applyFilters();
    }

    @Override
    public String getFragmentTag() {
        return "doit.com.salesky.customer_info.FragmentCustomerInfo";
    }
}
