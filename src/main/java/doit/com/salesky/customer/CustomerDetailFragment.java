/*
 * Shows one company in six tabs: company info, contacts, work log, repairs, shipping records and
 * sales cases. The company id comes from the arguments. onCreateView clears any child tabs the
 * system restored, sets up the pager and buttons, and starts three requests in a fixed chain:
 * company info, delivery orders, sales cases. Each request after the first is sent from the
 * previous answer's onSuccess. After the last answer, setupTabs builds the tab fragments from the
 * collected data and the adapter is attached. onError turns NO_RESULTS into an empty answer and
 * resends other failures, with one retry counter shared across the chain. The share and add
 * buttons forward to the fragment on the current tab.
 */
package doit.com.salesky.customer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.doit.salesky.R;
import com.flyco.tablayout.SlidingTabLayout;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.adapter.TabPagerAdapter;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.CompanyInfo;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.repair.RepairListFragment;
import doit.com.salesky.salescase.ProductCompareFragment;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.worklog.WorkLogFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, Api.ApiCallback {
    private static final String TAG = "doit.com.salesky.b.b";
    private static final String ARG_COMPANY_ID = "company_id";
    /**
     * Example with 3: a company-info failure, then two delivery-order failures, use every retry
     * (counter 0→1→2→3). A following sales-case failure finds 3 < 3 false and is not resent.
     */
    private static final int MAX_RETRIES = 3;
    private SlidingTabLayout tabLayout;
    private String[] tabTitles;
    private ViewPager viewPager;
    /**
     * Tab fragments by index: 0 company info, 1 contacts, 2 work log, 3 repairs, 4 shipping
     * records, 5 sales cases. onClick and updateAddButtonVisibility rely on this order. The list
     * stays empty until the sales-case answer arrives.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private ImageButton shareButton;
    private ImageButton addButton;
    // fragment item
    private Long companyId;
    /**
     * Filled by the chain in order: companyInfo, then deliveryOrders, then salesCases. setupTabs
     * reads all three, so it runs only after the third answer.
     */
    private CompanyInfo companyInfo;
    private List<DeliveryOrderRealm> deliveryOrders;
    private List<SalesCase> salesCases;
    private int retries;

    /**
     * There are two factories because the two list types expose the company id through different
     * getters. The id goes in the arguments, which a page that the system recreates gets back.
     */
    public static CustomerDetailFragment newInstance(CompanyForCi customer) {

        CustomerDetailFragment fragment = new CustomerDetailFragment();
        fragment.setArguments(companyIdArguments(customer.getId()));

        return fragment;
    }

    public static CustomerDetailFragment newInstance(CompanyForViewedCi customer) {

        CustomerDetailFragment fragment = new CustomerDetailFragment();
        fragment.setArguments(companyIdArguments(customer.getCompanyId()));

        return fragment;
    }

    /**
     * putSerializable keeps the boxed Long, so onCreateView's cast returns the same value, null
     * included.
     */
    private static Bundle companyIdArguments(Long companyId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_COMPANY_ID, companyId);
        return args;
    }

    /**
     * Titles are listed in the same order as the fragments below, and both go to TabPagerAdapter.
     * Adding or moving a tab means changing both lists and the indices used in onClick and
     * updateAddButtonVisibility.
     */
    private void setupTabs() {
        tabTitles = new String[]{Translation.getTranslation(Translation.Key.Company_Informatioin_166),
                Translation.getTranslation(Translation.Key.Contact_33),
                Translation.getTranslation(Translation.Key.Work_Log_80),
                Translation.getTranslation(Translation.Key.Online_Repair_69),
                Translation.getTranslation(Translation.Key.Shipping_Record_136),
                Translation.getTranslation(Translation.Key.SalesCase_479)};

        // Fragments are created only once per instance. When the chain runs again, for example
        // with a recreated view, the earlier tab fragments and their original data are reused, and
        // only the adapter is new.
        if (fragments.size() <= 0) {
            fragments.add(CompanyInfoFragment.newInstance(companyInfo));
            fragments.add(ContactListFragment.newInstance(companyInfo.getContacts()));
            fragments.add(WorkLogFragment.newInstance(companyInfo.getWorkLogs()));
            fragments.add(RepairListFragment.newInstance(companyInfo.getRepairs()));
            fragments.add(ShippingRecordListFragment.newInstance(deliveryOrders));
            fragments.add(ProductCompareFragment.newInstance(String.valueOf(companyId), this.salesCases));
        }

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
    }

    private void setupActionBar() {
        ((MainActivity) getActivity()).resetToolbar();
        // set toolbar title
        ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Customer_Info_73));
        ((MainActivity) getActivity()).showBackButton(true, Translation.getTranslation(Translation.Key.Search_78));
    }

    /**
     * Share shows only on tab 0. Add shows only on tabs 2 and 3, the work log and repairs,
     * matching what onClick handles. INVISIBLE keeps the buttons' space in the layout.
     */
    private void updateAddButtonVisibility() {
        int currentTab = viewPager.getCurrentItem();
        shareButton.setVisibility(currentTab == 0 ? View.VISIBLE : View.INVISIBLE);
        if (currentTab == 0) {
            addButton.setVisibility(View.INVISIBLE);
        } else if (currentTab == 2 || currentTab == 3) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }
    }

    // override methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View activityView = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        companyId = (Long) getArguments().getSerializable(ARG_COMPANY_ID);
        // Tabs that the system restored with a recreated page lack the data newInstance gave them:
        // they go, and the pager adds new ones once the answers arrive.
        if (fragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                transaction.remove(restored);
            }
            // commitNow applies the removal before the pager is set up and the first request is
            // sent, so the child manager holds no old tabs when the new adapter attaches.
            transaction.commitNow();
        }

        tabLayout = (SlidingTabLayout) activityView.findViewById(R.id.tabTitle);
        viewPager = (ViewPager) activityView.findViewById(R.id.vpContent);
        // With six tabs, a limit of 6 keeps every page alive, so no tab is destroyed and rebuilt
        // while the user swipes.
        viewPager.setOffscreenPageLimit(6);

        shareButton = (ImageButton) activityView.findViewById(R.id.btnShare);
        addButton = (ImageButton) activityView.findViewById(R.id.btnAdd);

        shareButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // Called before any adapter exists, when the current item is 0, so share starts visible
        // and add hidden.
        updateAddButtonVisibility();

        // Starts the chain; until the third answer arrives, the pager has no adapter and shows no
        // tabs.
        Api.getCompanyInfoByCompanyId(String.valueOf(companyId), this);
        return activityView;
    }

    // life cycle
    @Override
    public void onResume() {
        // The toolbar is set on every resume, so coming back to this page from another restores
        // its title and back button.
        setupActionBar();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Answers still on their way would build tabs or resend requests for a page that has gone.
        Api.removeCallback(this);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the buttons in step with the selected tab; only page selection needs handling, so
        // the other two callbacks are empty.
        updateAddButtonVisibility();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShare: {
                if (viewPager.getCurrentItem() == 0) {
                    CompanyInfoFragment fragment = (CompanyInfoFragment) fragments.get(0);
                    fragment.exportPdf();
                }
            }
            break;
            case R.id.btnAdd: {
                // Tab 3 opens the repair dialog and tab 2 calls the work log's add handler. On
                // other tabs the button is hidden, and a click does nothing.
                if (viewPager.getCurrentItem() == 3) {
                    RepairListFragment fragment = (RepairListFragment) fragments.get(3);
                    fragment.showNewRepairDialog();
                } else if (viewPager.getCurrentItem() == 2) {
                    WorkLogFragment workLogFragment = (WorkLogFragment) fragments.get(2);
                    workLogFragment.onAddWorkLogClick();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String response) {
        if (request.equals(Api.REQUEST.COMPANYINFO_BY_COMPANYID_GET)) {
            // Only the first company in the response is used. With none, the chain stops and no
            // tabs are built.
            List<CompanyInfo> companies = AppUtils.getGson().fromJson(response, new com.google.gson.reflect.TypeToken<List<CompanyInfo>>() {
            }.getType());

            if (companies.isEmpty()) {
                return;
            }
            companyInfo = companies.get(0);
            // companyInfo must be set before the next request goes out, since setupTabs reads it
            // after the last answer.
            Api.getDeliveryOrders(String.valueOf(companyId), this);
        } else if (request.equals(Api.REQUEST.DELIVERY_ORDER_GET)) {
            deliveryOrders = AppUtils.getGson().fromJson(response, new com.google.gson.reflect.TypeToken<List<DeliveryOrderRealm>>() {
            }.getType());
            Api.getSalesCaseData(null, String.valueOf(companyId), null, this);
        } else if (request.equals(Api.REQUEST.SALES_CASE_DATA_GET)) {
            salesCases = AppUtils.getGson().fromJson(response, new com.google.gson.reflect.TypeToken<List<SalesCase>>() {
            }.getType());
            setupTabs();

            // The adapter, page listener and tab layout are bound in this order, so the tab layout
            // reads a pager that already has its pages.
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);
            tabLayout.setViewPager(viewPager);

            // update font style.
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                tabLayout.getTitleView(i).setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onError(Object tag, Api.REQUEST request, Api.Error error) {
        // NO_RESULTS is handled as an empty list so the chain still moves on to the next
        // request.
        if (error == Api.Error.NO_RESULTS) {
            // Example: no delivery orders gives deliveryOrders an empty list, and the sales-case
            // request still goes out. No company info ends the chain, because onSuccess stops on
            // an empty list.
            onSuccess(tag, request, "[]");
        } else if (retries++ < MAX_RETRIES) {
            // Any other error resends the same request at once, up to MAX_RETRIES times for the
            // whole chain; after that the page stays without tabs.
            if (request.equals(Api.REQUEST.COMPANYINFO_BY_COMPANYID_GET)) {
                Api.getCompanyInfoByCompanyId(String.valueOf(companyId), this);
            } else if (request.equals(Api.REQUEST.DELIVERY_ORDER_GET)) {
                Api.getDeliveryOrders(String.valueOf(companyId), this);
            } else if (request.equals(Api.REQUEST.SALES_CASE_DATA_GET)) {
                Api.getSalesCaseData(null, String.valueOf(companyId), null, this);
            }

        }
    }
}
