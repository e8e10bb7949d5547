/*
 * Customer list screen. It first shows recently viewed customers, then search results by company
 * name once a search answer has been stored. Both kinds of answer are written into Realm by
 * asynchronous transactions that replace every stored row of their type. The list shows Realm
 * results, so a commit updates what is on screen. currentRequest records which list is shown, and
 * onItemClick uses it to pick the row, open CustomerDetailFragment and report the company as
 * viewed. Pull to refresh resends both requests.
 */
package doit.com.salesky.customer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.adapter.CompanyCiAdapter;
import doit.com.salesky.adapter.CompanyViewedCiAdapter;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.utils.transition.SlideTransition;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, Api.ApiCallback {
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private CompanyViewedCiAdapter viewedAdapter;
    private CompanyCiAdapter companyAdapter;
    private EditText keywordInput;
    // Realm data source
    private RealmResults<CompanyForViewedCi> viewedCustomers;
    private RealmResults<CompanyForCi> companies;
    /**
     * saveCompanies sets this to the search request; putting the viewed list on the view sets it
     * back.
     */
    private Api.REQUEST currentRequest = Api.REQUEST.VIEWED_CUSTOMER_INFO_GET;
    /**
     * Time of the last accepted item click, in milliseconds; ignored clicks do not update it.
     */
    private long lastClickTime = 0;

    private void setupToolbar() {
        ((MainActivity) getActivity()).resetToolbar();
        // set toolbar title
        ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Customer_Info_73));
        ((MainActivity) getActivity()).showMenuButton(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent from onCreate, before the view exists; saveViewedCustomers stores the answer in
        // Realm.
        Api.getViewedCustomerInfo(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View activityView = inflater.inflate(R.layout.fragment_customer_info, container, false);
        TextView tvCompanyTitle = (TextView) activityView.findViewById(R.id.tv_company);
        TextView tvPhoneTitle = (TextView) activityView.findViewById(R.id.tvPhone);
        TextView tvIndustryTitle = (TextView) activityView.findViewById(R.id.tvIndustry);
        TextView tvAddressTitle = (TextView) activityView.findViewById(R.id.tvAddress);
        TextView tvTaxNoTitle = (TextView) activityView.findViewById(R.id.tvTaxNumber);

        listView = (ListView) activityView.findViewById(R.id.lvCustomerInfo);
        refreshLayout = (SwipeRefreshLayout) activityView.findViewById(R.id.srLoading);

        keywordInput = (EditText) activityView.findViewById(R.id.etKeyword);
        keywordInput.setHint(Translation.getTranslation(Translation.Key.Company_Name_22));
        tvCompanyTitle.setText(Translation.getTranslation(Translation.Key.Company_21));
        tvPhoneTitle.setText(Translation.getTranslation(Translation.Key.Phone_41));
        tvIndustryTitle.setText(Translation.getTranslation(Translation.Key.Industry_29));
        tvAddressTitle.setText(Translation.getTranslation(Translation.Key.Address_1));
        tvTaxNoTitle.setText(Translation.getTranslation(Translation.Key.Tax_Number_28));

        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a request, using the typed text as the
                // company name. Returning false leaves the event unconsumed for the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.setRefreshing(true);
                    Api.getCustomerInfoByCompanyName(v.getText().toString(), CustomerInfoFragment.this);
                }

                return false;
            }
        });

        // viewed customer
        viewedCustomers = realm.where(CompanyForViewedCi.class).findAll();
        viewedAdapter = new CompanyViewedCiAdapter(viewedCustomers);
        listView.setAdapter(viewedAdapter);
        currentRequest = Api.REQUEST.VIEWED_CUSTOMER_INFO_GET;
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The spinner stays on until a response arrives, an error occurs, or onResume() clears it.
        refreshLayout.setRefreshing(true);

        return activityView;
    }

    @Override
    public void onResume() {
        setupToolbar();
        super.onResume();
        refreshLayout.setRefreshing(false);
    }

    // api service
    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String response) {

        // Each request type has its own save method; any other request only stops the spinner.
        if (request.equals(Api.REQUEST.VIEWED_CUSTOMER_INFO_GET)) {
            saveViewedCustomers(response);
        }

        if (request.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME)) {
            saveCompanies(response);
        }

        refreshLayout.setRefreshing(false);
    }

    /**
     * The transaction runs on Realm's background thread. It first deletes every stored viewed
     * customer, then creates one object per array element, keyed by company_id.
     */
    public void saveViewedCustomers(final String json) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete all old data before write new data.
                realm.where(CompanyForViewedCi.class).findAll().deleteAllFromRealm();

                // save json result to company realm objects.
                try {
                    JSONArray array = new JSONArray(json);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        CompanyForViewedCi company = realm.createObject(CompanyForViewedCi.class,
                                Long.parseLong(object.get("company_id").toString()));

                        company.setCompanyName(object.get("company_name").toString());
                        company.setTel(object.get("tel").toString());
                        company.setIndustryName(object.get("industry_name").toString());
                        company.setAddress(object.get("address").toString());
                        company.setTaxNumber(object.get("tax_number").toString());
                    }
                } catch (JSONException e) {
                    // A JSONException, such as a missing key, ends the loop. Because it is caught,
                    // the deletion and the rows written before it still commit.
                    e.printStackTrace();
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs back on the thread that started the transaction. It only notifies the
                // viewed adapter, so if a search has replaced the list's adapter, the list keeps
                // showing the search results.
                viewedAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Uses the same replace-all steps as saveViewedCustomers, for search results. The empty array
     * passed by onError leaves no rows, so the list shows an empty result.
     */
    public void saveCompanies(final String json) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete all old data before write new data.
                realm.where(CompanyForCi.class).findAll().deleteAllFromRealm();

                Log.i("FragmentCustomerInfo", json);

                // save json result to company realm objects.
                try {
                    JSONArray array = new JSONArray(json);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        CompanyForCi company = realm.createObject(CompanyForCi.class,
                                Long.parseLong(object.get("company_id").toString()));

                        company.setName(object.get("company_name").toString());
                        company.setTelephone(object.get("tel").toString());
                        company.setIndustry_name(object.get("industry_name").toString());
                        company.setAddress(object.get("address").toString());
                        company.setTax_number(object.get("tax_number").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Here realm is the fragment's own instance, not the transaction's parameter,
                // since this callback has none; the query reads the rows just committed.
                companies = realm.where(CompanyForCi.class).findAll();
                showCompanies(companies);

                // From now on, onItemClick reads positions from companies. The switch happens in
                // the same callback as showCompanies, so the adapter and the field change
                // together.
                currentRequest = Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void showCompanies(RealmResults<CompanyForCi> companies) {
        // Creates a new adapter on each call, replacing whichever adapter the list had.
        companyAdapter = new CompanyCiAdapter(companies);

        listView.setAdapter(companyAdapter);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Object tag, Api.REQUEST request, Api.Error error) {
        // a search with no hits shows its empty result
        if (request.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME) && error == Api.Error.NO_RESULTS) {
            saveCompanies("[]");
        }
        // Any other error, including NO_RESULTS for the viewed list, leaves the stored rows and
        // the list as they were.
        refreshLayout.setRefreshing(false);
    }

    // override methods.

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // prevent multiple clicks.
        if (System.currentTimeMillis() - lastClickTime < 1000) return;
        // Example: with clicks at 5000 ms and 5600 ms, the second is dropped (600 < 1000). A click
        // at 6100 ms passes (1100 ≥ 1000).
        lastClickTime = System.currentTimeMillis();

        // currentRequest only ever holds the two values tested below, so one branch always sets
        // the id before it is reported.
        long companyId = 0L;

        if (currentRequest.equals(Api.REQUEST.VIEWED_CUSTOMER_INFO_GET)) {
            companyId = viewedCustomers.get(position).getCompanyId();
            openCompany(viewedCustomers.get(position));
        }

        if (currentRequest.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME)) {
            companyId = companies.get(position).getId();
            openCompany(companies.get(position));
        }

        // Reported after the detail page is pushed. The answer comes back through onSuccess or
        // onError, which only stop the spinner for this request.
        Api.addViewedCustomer(companyId, this);
    }

    private void openCompany(CompanyForCi ci) {
        CustomerDetailFragment detailsFragment = CustomerDetailFragment.newInstance(ci);

        // There are two overloads because CustomerDetailFragment has one factory per list type.
        pushFragment(detailsFragment, true, new SlideTransition());
    }

    private void openCompany(CompanyForViewedCi ci) {
        CustomerDetailFragment detailsFragment = CustomerDetailFragment.newInstance(ci);

        pushFragment(detailsFragment, true, new SlideTransition());
    }

    @Override
    public void onRefresh() {
        // Records this refresh under the fragment's tag through RequestTime, before the requests
        // are sent.
        RequestTime.saveLastSuccesfullCall(getFragmentTag());

        Api.getViewedCustomerInfo(this);
        // A null name is passed to the search request. Its answer goes through saveCompanies, so a
        // successful refresh leaves the search results on screen and clicks reading from
        // companies.
        Api.getCustomerInfoByCompanyName(null, this);

        // The spinner stops at once, before either answer arrives.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public String getFragmentTag() {
        // Also the key onRefresh uses for RequestTime.
        return "FragmentCustomerInfo";
    }
}
