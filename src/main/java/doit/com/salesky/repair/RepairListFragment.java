/*
 * Shows repairs that can be filtered by status, request date and four text fields, and sorted by a
 * column picked in a header spinner. A refresh starts the status and repair info API requests and
 * clears stored Repair objects. The repairs then come either from an API request or, for a
 * fragment made with newInstance, from a fixed list copied into Realm. Each success or error
 * callback may rebuild the status options, re-run the filter and hide the refresh indicator once
 * no tracked requests are running. Every filter pass reloads all stored repairs, narrows them and
 * refills the one list the adapter shows.
 */
package doit.com.salesky.repair;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.dialogs.RepairMessagesDialog;
import doit.com.salesky.repair.adapters.HeaderSpinnerAdapter;
import doit.com.salesky.repair.adapters.RepairListAdapter;
import doit.com.salesky.utils.ItemSelectedListener;
import doit.com.salesky.utils.SimpleTextWatcher;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class RepairListFragment extends BaseFragment implements Api.ApiCallback, RepairDetailFragment.RepairEditListener {

    //If this is true, repairs are not fetched from the API; the preloaded list given is used instead.
    private boolean isFixedList = false;
    ///preloaded list (for isFixedList = true handling)
    private List<Repair> initialRepairs;

    //UI references
    SwipeRefreshLayout refreshLayout;
    /**
     * Order matters: index i is the label shown for sortColumn i, and sortRepairs maps 0 to 6 onto
     * the comparators in this same order.
     */
    public String columnHeaders[];

    // status = 0, repair date = 1, company = 2 , product = 3, content = 4,creator = 5, messagecount = 6,
    int sortColumn;
    /**
     * Flips when the column already sorted on is picked again, and resets to ascending when a
     * different column is picked.
     */
    boolean sortDescending;
    NDSpinner sortSpinner;
    ListView repairList;
    RepairListAdapter repairAdapter;
    /**
     * The same list instance is handed to RepairListAdapter, so it is always cleared and refilled
     * in place, never reassigned; click and message positions index into this filtered, sorted
     * list.
     */
    ArrayList<Repair> repairs;
    EdittextRightDrawable companyFilter;
    EdittextRightDrawable productFilter;
    EdittextRightDrawable contentFilter;
    EdittextRightDrawable creatorFilter;
    TextviewTimeChooser timeFilter;
    Spinner statusSpinner;
    ImageButton newButton;

    /**
     * Entry 0 is always the translated Status label, and the rest are RepairSkyStatus objects.
     * filterRepairs applies a status filter only when the selected item is a RepairSkyStatus, so
     * picking entry 0 shows every status.
     */
    ArrayList<Object> statusOptions;
    ArrayAdapter<Object> statusAdapter;

    final ItemSelectedListener statusSelectedListener = new ItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // While the refresh indicator is shown, a status change does not filter. The next
            // filterRepairs call, made when the data arrives, uses whatever is selected then.
            if (!refreshLayout.isRefreshing()) {
                filterRepairs();
            }
        }
    };
    final ItemSelectedListener sortSelectedListener = new ItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Example: sorted ascending on column 1, picking 2 sorts column 2 ascending; picking 2
            // again makes it descending, and a third time ascending again.
            if (sortColumn != position) {
                sortDescending = false;
            } else {
                sortDescending = !sortDescending;
            }
            sortColumn = position;
            sortRepairs();
        }
    };
    AdapterView.OnItemClickListener onRepairClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RepairDetailFragment f;
            // A fixed list opens the detail with newInstance, and the online list with
            // newOnlineInstance.
            if (isFixedList) {
                f = RepairDetailFragment.newInstance(repairs.get(position), RepairListFragment.this);
                pushFragment(f, true, new doit.com.salesky.utils.transition.SlideTransition());

            } else {
                f = RepairDetailFragment.newOnlineInstance(repairs.get(position), RepairListFragment.this);
                pushFragment(f, true, new doit.com.salesky.utils.transition.SlideTransition());
            }
        }
    };

    RepairListAdapter.MessageReadListener messageReadListener = new RepairListAdapter.MessageReadListener() {
        @Override
        public void onMessagesRead(int position) {
            // The position comes from the adapter, so it refers to the filtered and sorted
            // repairs, not to the stored order.
            Repair repair = repairs.get(position);
            RepairMessagesDialog.show(getFragmentManager(), repair);
            // The stored read-message count for this repair is updated after the messages dialog
            // is opened.
            RepairMessagesRead.updateNumMessagesForId(repair);
        }
    };

    /**
     * Every edit in any of the four text filters re-runs the full filter.
     */
    private SimpleTextWatcher filterWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterRepairs();
        }
    };

    /**
     * Marks the fragment as fixed: onCreateView hides the title bar, and each refresh copies this
     * list into Realm instead of requesting repairs.
     */
    public static RepairListFragment newInstance(List<Repair> repairs) {
        RepairListFragment fragment = new RepairListFragment();
        fragment.initialRepairs = repairs;
        fragment.isFixedList = true;
        return fragment;
    }

    //listener for the refreshing of our repair list
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Records the time of this call under the fragment's tag string before the requests
            // are sent.
            RequestTime.saveLastSuccesfullCall("FragmentOnlineRepair");
            Api.requestRepairStatuses(RepairListFragment.this);
            Api.requestRepairInfo(RepairListFragment.this);
            // All stored repairs are deleted synchronously, so a filter pass run before new data
            // lands yields an empty list.
            realm.beginTransaction();
            realm.delete(Repair.class);
            realm.commitTransaction();
            // A fixed list is rewritten into the store asynchronously and filtered on success.
            // Otherwise the repairs arrive later through onSuccess.
            if (isFixedList) {
                // this::loadRepairs refers to the listener's own method. Once the async
                // transaction commits, the list is filtered and the indicator may be hidden.
                realm.executeTransactionAsync(this::loadRepairs, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        filterRepairs();
                        stopRefreshingIfDone();
                    }
                });
            } else {
                Api.requestRepairs(RepairListFragment.this);
            }
        }

        // Transaction body passed to realm.executeTransactionAsync in onRefresh. It then stores initialRepairs.
        private void loadRepairs(Realm realm) {
            // Deletes again inside the async transaction, then copyToRealmOrUpdate inserts
            // initialRepairs, updating any object whose primary key already exists.
            realm.where(Repair.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(initialRepairs);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_online_repair, container, false);

        // A fixed list hides the title bar.
        if (isFixedList) {
            v.findViewById(R.id.rlMachineTitleBar).setVisibility(View.GONE);
        }
        // The six translated headers and the final literal follow the column numbering given
        // beside sortColumn.
        columnHeaders = new String[]{
                Translation.getTranslation(Translation.Key.Work_Status_120),//Status
                Translation.getTranslation(Translation.Key.Repair_Date_164),//Repair date
                Translation.getTranslation(Translation.Key.Company_21),//Company
                Translation.getTranslation(Translation.Key.Product_114),//Product
                Translation.getTranslation(Translation.Key.Notes_68),//Content
                Translation.getTranslation(Translation.Key.Creator_9),//Creator
                "Messages"//Messages
        };

        //UI references
        newButton = v.findViewById(R.id.btNew);
        statusSpinner = v.findViewById(R.id.sStatus);
        timeFilter = v.findViewById(R.id.tcRepairDate);
        companyFilter = v.findViewById(R.id.etCompany);
        productFilter =  v.findViewById(R.id.etProduct);
        contentFilter = v.findViewById(R.id.etContent);
        creatorFilter = v.findViewById(R.id.etCreator);
        sortSpinner = v.findViewById(R.id.nsSort);
        refreshLayout = v.findViewById(R.id.srLoading);
        repairList = v.findViewById(R.id.lvRepair);

        ((TextView)(v.findViewById(R.id.tvSearch))).setText(Translation.getTranslation(Translation.Key.Search_78));
        timeFilter.setHint(Translation.getTranslation(Translation.Key.Repair_Date_164));
        companyFilter.setHint(Translation.getTranslation(Translation.Key.Company_21));
        productFilter.setHint(Translation.getTranslation(Translation.Key.Product_114));
        contentFilter.setHint(Translation.getTranslation(Translation.Key.Content_58));
        creatorFilter.setHint(Translation.getTranslation(Translation.Key.Creator_9));
        companyFilter.addTextWatcher(filterWatcher);
        productFilter.addTextWatcher(filterWatcher);
        contentFilter.addTextWatcher(filterWatcher);
        creatorFilter.addTextWatcher(filterWatcher);

        timeFilter.setOnTimeChooseListener(new TextviewTimeChooser.DateTimeChangeListener() {
            @Override
            public void onDateTimeChanged(TextviewTimeChooser v, DateTime time) {
                filterRepairs();
            }
        });

        refreshLayout.setOnRefreshListener(refreshListener);

        // setRefreshing(true) only shows the indicator, and calling onRefresh directly starts the
        // first load. The indicator is hidden by refreshRepairs or stopRefreshingIfDone.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();

        //button listeners
        newButton.setOnClickListener(view -> onNewButtonClick(view));
        repairs = new ArrayList<Repair>();
        repairAdapter = new RepairListAdapter(getContext(), repairs, messageReadListener);
        repairList.setAdapter(repairAdapter);
        repairList.setOnItemClickListener(onRepairClickListener);

        //set the header spinner
        sortColumn = 1;

        HeaderSpinnerAdapter adapterSpinner = new HeaderSpinnerAdapter(getContext(),
                                                                       R.layout.fragment_online_repair_listview_header_spinner_row,
                                                                       R.id.textview, columnHeaders);


        sortSpinner.setAdapter(adapterSpinner);

        //status filter (normal listfragment spinner with selected ui)
        statusOptions = new ArrayList<Object>();

        // Only the placeholder exists at first; real statuses are added when REPAIR_SKY_STATUS_GET
        // succeeds or refreshRepairs runs.
        statusOptions.add(Translation.getTranslation(Translation.Key.Status_264));
        statusAdapter = new ArrayAdapter<Object>(getContext(), R.layout.fragment_online_repair_listview_header_spinner_selection,
                                                 R.id.textview, statusOptions);

        statusAdapter.setDropDownViewResource(R.layout.fragment_online_repair_listview_header_spinner_row);
        statusSpinner.setAdapter(statusAdapter);

        //listeners
        v.post(() -> setupListeners());
        return v;
    }

    private void onNewButtonClick(View v) {
        RepairDetailFragment f = RepairDetailFragment.newEmptyInstance(this);
        pushFragment(f, true, new doit.com.salesky.utils.transition.SlideTransition());
    }


    /**
     * Create all relevant listeners
     */
    private void setupListeners() {
        statusSpinner.setOnItemSelectedListener(statusSelectedListener);
        sortSpinner.setOnItemSelectedListener(sortSelectedListener);
    }

    @Override
    public void refreshRepairs() {
        // Nothing happens unless isAdded() returns true.
        if(!isAdded()){
            return;
        }
        // A fixed list makes no repair request, so its count is taken as zero and the indicator is
        // hidden at once.
        int numOpenCalls = (isFixedList ? 0 : Api.getRunningCount(Api.REQUEST.REPAIR_GET));
        if(numOpenCalls == 0) refreshLayout.setRefreshing(false);

        //Status Spinner
        statusOptions.clear();
        statusOptions.add(Translation.getTranslation(Translation.Key.Status_264));
        for (RepairSkyStatus s : RepairSkyStatus.getAllRepairSkyStatus()) {
            statusOptions.add(s);
        }

        statusAdapter.notifyDataSetChanged();

        filterRepairs();
    }

    /**
     * The indicator stays until both the status and the repair request counts are zero. Example:
     * statuses finished but one repair call still running gives 0 + 1, so it keeps spinning. A
     * fixed list counts only status calls.
     */
    private void stopRefreshingIfDone(){
        int numOpenRepairStatusCalls = Api.getRunningCount(Api.REQUEST.REPAIR_SKY_STATUS_GET);
        int numOpenRepairGetCalls = (isFixedList ? 0 : Api.getRunningCount(Api.REQUEST.REPAIR_GET));
        if(numOpenRepairGetCalls + numOpenRepairStatusCalls == 0){
            refreshLayout.setRefreshing(false);
        }
    }

    //sort and filter the repairlist
    private void filterRepairs() {
        // Starts from a fresh copy of all stored repairs, so filters never build on an earlier
        // result. Each filter removes rows through the iterator, which is what lets the list
        // shrink while it is being walked.
        ArrayList<Repair> allRepairs = Repair.getallRepair();

        //Status filter
        if (statusSpinner.getSelectedItem() instanceof RepairSkyStatus) {
            RepairSkyStatus selectedStatus = (RepairSkyStatus) statusSpinner.getSelectedItem();

            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();
                // Keeps only repairs whose status equals the selected status id.
                if (!(r.getStatus() == (selectedStatus.getId()))) {
                    iterator.remove();
                }
            }
        }

        //datetime Filter
        if (timeFilter.getSelectedDateTime() != null) {
            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();

                // Once a date is chosen, repairs with no request date are always excluded. Others
                // match when the toLocalDate() values of both dates are equal.
                if (r.getRequest_date() == null) {
                    iterator.remove();
                } else {
                    // toLocalDate drops the time, so only the day must match. Example: choosing
                    // 10:00 on a day keeps a repair requested at 23:59 that same day.
                    if (!timeFilter.getSelectedDateTime().toLocalDate().equals(r.getRequest_date().toLocalDate())) {
                        iterator.remove();
                    }
                }
            }
        }

        //company filter
        if (companyFilter.getText().toString().length() > 0) {
            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();
                // A case-insensitive substring match; Locale.US keeps the lowercasing the same on
                // every device locale. An empty field skips the filter entirely.
                if (!(r.getCompany_name().toLowerCase(Locale.US).contains(companyFilter.getText().toString().toLowerCase
                                                                                  (Locale.US)))) {
                    iterator.remove();
                }
            }
        }

        //product filter
        if (productFilter.getText().toString().length() > 0) {
            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();
                if (!r.getProduct_model().toLowerCase(Locale.US).contains(productFilter.getText().toString().toLowerCase
                        (Locale.US))) {
                    iterator.remove();
                }
            }
        }

        //content filter
        if (contentFilter.getText().toString().length() > 0) {
            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();
                if (!r.getContent().toLowerCase(Locale.US).contains(contentFilter.getText().toString().toLowerCase(Locale.US))) {
                    iterator.remove();
                }
            }
        }

        //creator filter
        if (creatorFilter.getText().toString().length() > 0) {
            Iterator<Repair> iterator = allRepairs.iterator();
            while (iterator.hasNext()) {
                Repair r = iterator.next();
                if (!r.getCreate_user().toLowerCase(Locale.US).contains(creatorFilter.getText().toString().toLowerCase
                        (Locale.US))) {
                    iterator.remove();
                }
            }
        }

        //store in list
        repairs.clear();
        repairs.addAll(allRepairs);

        //sort our stuff
        sortRepairs();
        repairAdapter.notifyDataSetChanged();

    }

    private void sortRepairs() {
        // Any column outside 0 to 6 sorts by status.
        Comparator comparator = null;
        switch (sortColumn) {
        case 0:
            comparator = new Repair.Status();
            break;
        case 1:
            comparator = new Repair.RepairDate();
            break;
        case 2:
            comparator = new Repair.Company();
            break;
        case 3:
            comparator = new Repair.Product();
            break;
        case 4:
            comparator = new Repair.Content();
            break;
        case 5:
            comparator = new Repair.Creator();
            break;
        case 6:
            comparator = new Repair.Messages();
            break;
        default:
            comparator = new Repair.Status();
        }
        // The sort is always ascending, and descending is made by reversing. Example: sortColumn 2
        // with sortDescending sorts companies A to Z, then reverses them to Z to A.
        Collections.sort(repairs, comparator);
        if (sortDescending) {
            Collections.reverse(repairs);
        }
        // sortRepairs can be called before the adapter exists, so the redraw is skipped in that
        // case.
        if (repairAdapter != null) {
            repairAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSuccess(Object data, Api.REQUEST requestType, String stringData) {
        // Rebuilds the status options the same way refreshRepairs does, keeping the placeholder
        // first.
        if (requestType.equals(Api.REQUEST.REPAIR_SKY_STATUS_GET)) {
            statusOptions.clear();
            statusOptions.add(Translation.getTranslation(Translation.Key.Status_264));
            for (RepairSkyStatus s : RepairSkyStatus.getAllRepairSkyStatus()) {
                statusOptions.add(s);
            }
            statusAdapter.notifyDataSetChanged();
            stopRefreshingIfDone();
        } else if(requestType.equals(Api.REQUEST.REPAIR_GET)){
            // Repair data is filtered after a 1000 ms delay, through a Handler bound to the
            // calling thread's looper.
            new Handler().postDelayed(this::refreshDelayed, 1000);
        }
        // After any response, a detail fragment found under this tag through getFragmentManager().findFragmentByTag is refreshed as
        // well.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("FragmentOnlineRepairNewOrEdit") != null) {

            // refresh on repair edit
            RepairDetailFragment f =(RepairDetailFragment) getFragmentManager().findFragmentByTag
            ("FragmentOnlineRepairNewOrEdit");
            // The open detail fragment is refreshed after every successful response, whatever its
            // type.
            f.refresh();
        }
    }

    private void refreshDelayed() {
        filterRepairs();
        stopRefreshingIfDone();
    }

    @Override
    public void onError(Object data, Api.REQUEST requestType, Api.Error error) {
        // Each error also checks whether every tracked request has finished, just as the success
        // paths do.
        stopRefreshingIfDone();
        // The list's own request says when it failed; no rows is an empty list, not a failure.
        if (isAdded() && requestType == Api.REQUEST.REPAIR_GET && error != Api.Error.NO_RESULTS) {
            Toast.makeText(getContext(), error.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public String getFragmentTag() {
        return "FragmentOnlineRepair";
    }

    @Override
    public void onResume() {
        // Only the online list resets the toolbar, sets its title and shows the menu button; a
        // fixed list leaves the toolbar unchanged.
        if (!isFixedList) {
            ((MainActivity) getActivity()).resetToolbar();
            ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Online_Repair_69));
            ((MainActivity) getActivity()).showMenuButton(true);
        }
        super.onResume();
    }

    public void showNewRepairDialog() {
        // Opens a detail fragment made with newInstance and a null repair, which differs from
        // newEmptyInstance used by the new button.
        RepairDetailFragment f = RepairDetailFragment.newInstance(null, this);
        pushFragment(f, true, new doit.com.salesky.utils.transition.SlideTransition());

    }
}
