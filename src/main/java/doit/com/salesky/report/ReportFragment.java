/*
 * Shows the locally stored work logs in a list that the user can filter by owner, date range, work
 * nature, work progress and project status, sort by column headers, and export as a PDF. When the
 * view is created, setupViews wires up the widgets, fills the filter spinners from stored data,
 * may start nine API downloads, and then runs an async Realm query built from the filter widgets.
 * Each change to the query results goes through setWorkLogs, which sorts them and hands them to
 * the adapter. A filter change runs a new query and follows its results; a sort change re-sorts
 * the current results. The id and date fields are shared by the query filters, updateData and
 * saveFilters.
 */
package doit.com.salesky.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.MultiStateImageButton;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.report.adapter.WorkLogAdapter;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogDetailFragment;

import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Receives the results of the API downloads and the work log detail screen's change reports, and
 * both lead back into the list or the spinners.
 */
public class ReportFragment extends BaseFragment implements Api.ApiCallback, WorkLogDetailFragment.OnWorkLogActionListener {
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    WorkLogAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    View headerView;
    View stickView;
    LinearLayout creatingLayout;

    MultiStateImageButton visitDateButton;
    MultiStateImageButton companyButton;
    MultiStateImageButton workNatureButton;
    MultiStateImageButton productButton;
    MultiStateImageButton contentButton;
    MultiStateImageButton creatorButton;
    MultiStateImageButton workProgressButton;
    MultiStateImageButton projectStatusButton;

    TextviewTimeChooser fromChooser;
    TextviewTimeChooser toChooser;

    CustomSpinnerWithSearch groupSpinner;
    CustomSpinnerWithSearch workNatureSpinner;
    CustomSpinnerWithSearch workProgressSpinner;
    CustomSpinnerWithSearch projectStatusSpinner;

    /**
     * The sorted results the adapter shows; setWorkLogs replaces it after each sort, so item
     * clicks and PDF rows follow the displayed order.
     */
    RealmResults<WorkLog> workLogs;
    /**
     * The results that carry the current change listener, kept so followResults can detach it when
     * a newer query replaces them.
     */
    RealmResults<WorkLog> queriedLogs;

    /**
     * A value of -1 means no filter on that field; the filterBy methods set these from the
     * spinners, and updateData reads them to restore the spinner text.
     */
    long groupId, userId, natureId, progressId, projectStatusId;
    /**
     * Null means that side of the date range is open; filterByDate keeps these in step with the
     * two choosers.
     */
    DateTime fromDate, toDate;

    /**
     * The header last clicked; it is null until the first sort change, and setWorkLogs then treats
     * the visit date column as active.
     */
    MultiStateImageButton activeSortButton;

    ImageButton shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new fragment instance starts with all filters off: ids at -1 and both dates null.
        resetFilters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        Log.d("testdbg","onCreateView()");
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d("testdbg","onDestroyView");
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        resetFilters();
        saveFilters();
        super.onDestroy();
    }

    private void resetFilters() {
        groupId = -1;
        userId = -1;
        natureId = -1;
        progressId = -1;
        projectStatusId = -1;
        fromDate = null;
        toDate = null;
    }

    /**
     * Writes the five ids and both dates to the default SharedPreferences under fixed keys; commit
     * writes synchronously before onDestroy continues.
     */
    private void saveFilters() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putLong("groupid", groupId);
        editor.putLong("userid", userId);
        editor.putLong("natureid", natureId);
        editor.putLong("progressid", progressId);
        editor.putLong("statusid", projectStatusId);

        // A null date is stored as an empty string, and a set date is stored as its formatted text
        // with every '/' turned into '-'.
        String dateFrom = "", dateTo = "";
        if(fromDate != null) {
            dateFrom = DateUtils.formatDate(fromDate).replaceAll("/", "-");
        }
        if(toDate != null) {
            dateTo = DateUtils.formatDate(toDate).replaceAll("/", "-");

        }
        Log.d("testdbg", "save----");
        Log.d("testdbg", "from:" + dateFrom);
        Log.d("testdbg", "to:" + dateTo);

        editor.putString("from", dateFrom);
        editor.putString("to", dateTo);
        editor.commit();
    }

    public void updateData() {
        // Every API result calls this, so it returns before touching any view when isAdded() is false.
        if (!isAdded()) {
            Log.d("testdbg","updateData(), not added");
            return;
        }
        // Sums the running requests of the nine kinds that onRefresh starts; when nine are
        // started, each callback recomputes the sum, and the overlay hides only when it reaches 0.
        int requestRemaining = Api.getRunningCount(Api.REQUEST.WORK_LOG_GET)
                + Api.getRunningCount(Api.REQUEST.WORK_NATURE_GET)
                + Api.getRunningCount(Api.REQUEST.USER_GROUP)
                + Api.getRunningCount(Api.REQUEST.USERS)
                + Api.getRunningCount(Api.REQUEST.PROJECT_PROGRESS_GET)
                + Api.getRunningCount(Api.REQUEST.WORK_PROGRESS_GET)
                + Api.getRunningCount(Api.REQUEST.CONTACTS_GET)
                + Api.getRunningCount(Api.REQUEST.COMPANY_GET)
                + Api.getRunningCount(Api.REQUEST.PRODUCT_GET)
                ;

        if(requestRemaining == 0) {
            hideCreating();
        }

        // The translated "All" entry is a plain string at index 0 of every choice list; the
        // filterBy methods treat any selection that is not a model object as no filter.
        String all = Translation.getTranslation(Translation.Key.All_52);


        ArrayList<UserGroup> arrUserGroup = UserGroup.getAll(realm);
        ArrayList<Users> arrUsers = Users.getUsers();
        // The owner list holds "All", then the groups, then the users; filterByOwner tells a group
        // from a user with instanceof.
        List<Object> ownerChoices = new ArrayList<>();
        ownerChoices.add(all);
        ownerChoices.addAll(arrUserGroup);
        ownerChoices.addAll(arrUsers);
        groupSpinner.setItems(ownerChoices.toArray());
        // A saved group id takes precedence over a user id; the spinner text is restored from the
        // item whose id matches, and if no item matches, the text stays as it was.
        if(groupId >= 0) {
            for(UserGroup oneGroup : arrUserGroup) {
                if(oneGroup.getId() == groupId) {
                    groupSpinner.setText(oneGroup.toString());
                    break;
                }
            }
        } else if(userId >= 0) {
            for(Users oneUser: arrUsers) {
                if(oneUser.getId() == userId) {
                    groupSpinner.setText(oneUser.toString());
                    break;
                }
            }
        }

        ArrayList<WorkNature> arrWorkNature = WorkNature.getWorkNature();
        List<Object> natureChoices = new ArrayList<>();
        natureChoices.add(all);
        natureChoices.addAll(arrWorkNature);
        workNatureSpinner.setItems(natureChoices.toArray());
        if(natureId >= 0) {
            for(WorkNature oneWorkNature: arrWorkNature) {
                if(oneWorkNature.getId() == natureId) {
                    workNatureSpinner.setText(oneWorkNature.toString());
                    break;
                }
            }
        }

        ArrayList<WorkProgress> arrWorkProgress = WorkProgress.getWorkProgress();
        List<Object> progressChoices = new ArrayList<>();
        progressChoices.add(all);
        progressChoices.addAll(arrWorkProgress);
        workProgressSpinner.setItems(progressChoices.toArray());
        if(progressId >= 0) {
            for(WorkProgress oneWorkProgress: arrWorkProgress) {
                if(oneWorkProgress.getId() == progressId) {
                    workProgressSpinner.setText(oneWorkProgress.toString());
                    break;
                }
            }
        }

        ArrayList<ProjectProgress> arrProjectProgress = ProjectProgress.getProjectProgress();
        List<Object> projectStatusChoices = new ArrayList<>();
        projectStatusChoices.add(all);
        projectStatusChoices.addAll(arrProjectProgress);
        projectStatusSpinner.setItems(projectStatusChoices.toArray());
        if(projectStatusId >= 0) {
            for(ProjectProgress oneProjectProgress: arrProjectProgress) {
                if(oneProjectProgress.getId() == projectStatusId) {
                    projectStatusSpinner.setText(oneProjectProgress.toString());
                    break;
                }
            }
        }

        // Only a set date is pushed back into its chooser; a null date leaves the chooser
        // untouched.
        if(fromDate != null) {
            fromChooser.setSelectedTime(fromDate);
        }
        if(toDate != null) {
            toChooser.setSelectedTime(toDate);
        }
    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).resetToolbar();
        ((MainActivity)getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Report_75));
        ((MainActivity)getActivity()).setToolbarVisible(true);

        super.onResume();
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String json) {
        // Success and error both run updateData, so either outcome lowers the running count that
        // hides the overlay.
        updateData();
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
        updateData();
    }

    public void onEmptyState() {

    }

    @Override
    public void onWorkLogChanged() {
        // A change made on the detail screen runs the query again with the current filters.
        refreshQuery();
    }

    @Override
    public String getFragmentTag() {
        return "doit.com.salesky.report.FragmentReport";
    }

    WorkLogAdapter.OnItemClickListener itemClickListener = new WorkLogAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The position indexes workLogs, the same sorted results the adapter holds, so the
            // opened log is the one that was clicked.
            WorkLogDetailFragment worklogDetailFragment = WorkLogDetailFragment.newInstance(workLogs.get(position), false, ReportFragment.this);
            pushFragment(worklogDetailFragment, true, new SlideTransition());
        }
    };

    CustomSpinnerWithSearch.OnItemClickListener spinnerListener = new CustomSpinnerWithSearch.OnItemClickListener() {
        @Override
        public void onItemClick(String item, Object actualObject) {
            // A click that carries no object does not run the query again.
            if (actualObject != null) {
                refreshQuery();
            }
        }

        @Override
        public void onSearchChanged(boolean doSearchWasClicked, String searchCharacter) {

        }
    };

    TextviewTimeChooser.DateTimeChangeListener timeChooseListener = new TextviewTimeChooser.DateTimeChangeListener() {
        @Override
        public void onDateTimeChanged(TextviewTimeChooser textviewTimeChooser, DateTime dateTime) {
            refreshQuery();
        }
    };

    MultiStateImageButton.SortStateChangeListener sortStateListener = new MultiStateImageButton.SortStateChangeListener() {
        @Override
        public void onSortStateChanged(View sortBt) {
            // Only the order changes, so the current results are re-sorted rather than queried
            // again.
            activeSortButton = (MultiStateImageButton) sortBt;
            setWorkLogs(workLogs);
        }
    };

    /**
     * The order is owner, from, to, nature, progress and project status, which is the order
     * WorkLogPdfTask receives.
     */
    private ArrayList<String> getFilterValues() {
        ArrayList<String> listString = new ArrayList<>();
        listString.add(getSpinnerText(groupSpinner));
        listString.add(getTimeText(fromChooser));
        listString.add(getTimeText(toChooser));
        listString.add(getSpinnerText(workNatureSpinner));
        listString.add(getSpinnerText(workProgressSpinner));
        listString.add(getSpinnerText(projectStatusSpinner));
        return listString;
    }

    /**
     * With nothing selected, the hint stands in, so the PDF shows the field name rather than a
     * blank.
     */
    private String getSpinnerText(CustomSpinnerWithSearch customSpinnerWithSearch) {
        Object object = customSpinnerWithSearch.getSelection();
        if(object == null) {
            return customSpinnerWithSearch.getHint();
        } else {
            return object.toString();
        }
    }
    private String getTimeText(TextviewTimeChooser textviewTimeChooser) {
        // Blank or all-space text falls back to the chooser's hint.
        String txt = textviewTimeChooser.getText().toString();
        if(txt == null || txt.trim().equals("")) {
            return textviewTimeChooser.getHint().toString();
        } else {
            return txt;
        }
    }

    /**
     * The column titles follow the same order as the cells that buildPdfRows fills for each log.
     */
    private ArrayList<String> getColumnTitles() {
        ArrayList<String> listString = new ArrayList<>();
        listString.add(visitDateButton.getText().toString());
        listString.add(companyButton.getText().toString());
        listString.add(workNatureButton.getText().toString());
        listString.add(productButton.getText().toString());
        listString.add(contentButton.getText().toString());
        listString.add(creatorButton.getText().toString());
        listString.add(workProgressButton.getText().toString());
        listString.add(projectStatusButton.getText().toString());
        return listString;
    }

    /**
     * Builds one row per log in the current sorted order, so the PDF matches the list on screen.
     */
    private ArrayList<ArrayList<String>> buildPdfRows() {
        ArrayList<ArrayList<String>> listArrData = new ArrayList<>();
        for(WorkLog oneWorkLog: workLogs) {
            ArrayList<String> data = new ArrayList<>();
            data.add(DateUtils.formatDate(oneWorkLog.getVisit_end_date()));
            data.add(oneWorkLog.getCompany_name());
            data.add(oneWorkLog.getNature_name());
            // Only the first model name goes in the product cell, so each log needs at least one
            // entry in that list.
            data.add(oneWorkLog.getModelNameList().get(0));
            data.add(oneWorkLog.getContent());
            data.add(oneWorkLog.getWork_owner_name());
            data.add(oneWorkLog.getWorkProgress_name());
            data.add(oneWorkLog.getProjectStatusName());

            listArrData.add(data);
        }
        return listArrData;
    }

    private void showCreating(String message) {
        TextView tv = (TextView) creatingLayout.findViewById(R.id.tvCreatingText);
        tv.setText(message);
        creatingLayout.setVisibility(View.VISIBLE);
    }

    private void hideCreating() {
        // INVISIBLE hides the overlay but keeps its place in the layout.
        creatingLayout.setVisibility(View.INVISIBLE);
    }

    private void initViews(View view) {

        shareButton = (ImageButton) view.findViewById(R.id.btShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay shows before the task starts, and both task callbacks hide it again.
                showCreating("Creating pdf...");

                // The filter text, column titles and rows are all read from the widgets and
                // workLogs at click time.
                new WorkLogPdfTask(getFilterValues(), getColumnTitles(), buildPdfRows(), new WorkLogPdfTask.ReportCallback() {
                    @Override
                    public void onReportReady(File filePdf) {
                        // The finished file opens in the PDF preview activity.
                        Intent intent = ActivityPreviewPdfs.newIntent(getContext(), filePdf, true);
                        startActivity(intent);
                        hideCreating();
                    }

                    @Override
                    public void onReportFailed() {
                        hideCreating();
                    }
                });
            }
        });

        // Sharing stays disabled until setWorkLogs finds at least one log.
        shareButton.setEnabled(false);


        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);


        recyclerView = (RecyclerView) view.findViewById(R.id.rcv);
        creatingLayout = (LinearLayout) view.findViewById(R.id.llCreating);
        stickView = view.findViewById(R.id.vStick);

        visitDateButton = (MultiStateImageButton) view.findViewById(R.id.btVisitDate);
        visitDateButton.setSortStateChangeListener(sortStateListener);
        // Visit date starts as Descending and every other column starts as Off, so the first sort
        // shows the newest visit first.
        visitDateButton.setSortState(MultiStateImageButton.SortStateEnum.Descending);
        companyButton = (MultiStateImageButton) view.findViewById(R.id.btCompany);
        companyButton.setSortStateChangeListener(sortStateListener);
        companyButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        workNatureButton = (MultiStateImageButton) view.findViewById(R.id.btWorkNature);
        workNatureButton.setSortStateChangeListener(sortStateListener);
        workNatureButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        productButton = (MultiStateImageButton) view.findViewById(R.id.btProduct);
        productButton.setSortStateChangeListener(sortStateListener);
        productButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        contentButton = (MultiStateImageButton) view.findViewById(R.id.btContent);
        contentButton.setSortStateChangeListener(sortStateListener);
        contentButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        creatorButton = (MultiStateImageButton) view.findViewById(R.id.btCreaters);
        creatorButton.setSortStateChangeListener(sortStateListener);
        creatorButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        workProgressButton = (MultiStateImageButton) view.findViewById(R.id.btWorkProgress);
        workProgressButton.setSortStateChangeListener(sortStateListener);
        workProgressButton.setSortState(MultiStateImageButton.SortStateEnum.Off);
        projectStatusButton = (MultiStateImageButton) view.findViewById(R.id.btProjectStatus);
        projectStatusButton.setSortStateChangeListener(sortStateListener);
        projectStatusButton.setSortState(MultiStateImageButton.SortStateEnum.Off);

        // These translated header texts are also the PDF column titles through getColumnTitles.
        visitDateButton.setText(Translation.getTranslation(Translation.Key.Visit_Date_123));
        companyButton.setText(Translation.getTranslation(Translation.Key.Company_21));
        workNatureButton.setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        productButton.setText(Translation.getTranslation(Translation.Key.Product_114));
        contentButton.setText(Translation.getTranslation(Translation.Key.Content_58));
        creatorButton.setText(Translation.getTranslation(Translation.Key.Creator_9));
        workProgressButton.setText(Translation.getTranslation(Translation.Key.Work_Status_120));
        projectStatusButton.setText(Translation.getTranslation(Translation.Key.Project_Status_173));

        headerView = view.findViewById(R.id.vHeader);

        // The date choosers and the filter spinners sit inside the header view, so they are looked
        // up there.
        fromChooser = (TextviewTimeChooser) headerView.findViewById(R.id.tcFrom);
        fromChooser.setOnTimeChooseListener(timeChooseListener);
        toChooser = (TextviewTimeChooser) headerView.findViewById(R.id.tcTo);
        toChooser.setOnTimeChooseListener(timeChooseListener);

        groupSpinner = (CustomSpinnerWithSearch) headerView.findViewById(R.id.sGroupMember);
        groupSpinner.setImageResource(R.drawable.ic_search_level);
        groupSpinner.setOnItemClickListener(spinnerListener);

        workNatureSpinner = (CustomSpinnerWithSearch) headerView.findViewById(R.id.sWorkNature);
        workNatureSpinner.setOnItemClickListener(spinnerListener);
        workProgressSpinner = (CustomSpinnerWithSearch) headerView.findViewById(R.id.sWorkProgress);
        workProgressSpinner.setOnItemClickListener(spinnerListener);

        projectStatusSpinner = (CustomSpinnerWithSearch) headerView.findViewById(R.id.sProjectStatus);
        projectStatusSpinner.setOnItemClickListener(spinnerListener);

        fromChooser.setHint(Translation.getTranslation(Translation.Key.Start_Date_99));
        toChooser.setHint(Translation.getTranslation(Translation.Key.End_Date_98));

        // The owner spinner's hint joins the group and personal labels with '/', because the
        // spinner holds both kinds.
        String group = Translation.getTranslation(Translation.Key.Group_11) + "/" + Translation.getTranslation(Translation.Key.Personal_15);
        groupSpinner.setHint(group);
        workNatureSpinner.setHint(Translation.getTranslation(Translation.Key.Work_Nature_124));
        workProgressSpinner.setHint(Translation.getTranslation(Translation.Key.Work_Status_120));
        projectStatusSpinner.setHint(Translation.getTranslation(Translation.Key.Project_Status_173));

    }

    /**
     * Fills the spinners from whatever is stored, then downloads only if the RequestTime check on
     * this tag with 10 passes and workLogs is still null; a view recreated for the same fragment
     * instance already has workLogs, so it skips the download.
     */
    private void checkAndLoadData() {
        updateData();
        if(RequestTime.checkLastSuccesfullCall(getFragmentTag(), 10) && workLogs == null) {
            Log.d("testdbg","checkAndDownloadData(), ");
            // The overlay shows with an empty message while the nine requests run.
            showCreating("");
            refreshListener.onRefresh();
        }
    }

    /**
     * The call time is saved before the requests go out, so the RequestTime check counts from when
     * the download started, not from when it succeeded. Every result of the nine calls comes back
     * through onSuccess.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            RequestTime.saveLastSuccesfullCall(getFragmentTag());
            Api.getWorkLogs(ReportFragment.this);
            Api.getWorkNatures(ReportFragment.this);
            Api.getUserGroups(ReportFragment.this);
            Api.getUsers(ReportFragment.this);
            Api.getProjectProgress(ReportFragment.this);
            Api.getWorkProgress(ReportFragment.this);
            Api.getContacts(ReportFragment.this);
            Api.getCompanies(ReportFragment.this);
            Api.getProducts(ReportFragment.this, false);
        }
    };

    private void setupViews(View view) {
        // The views must exist before checkAndLoadData, because updateData writes into the
        // spinners and the overlay.
        initViews(view);
        checkAndLoadData();

        // workLogs is assigned after checkAndLoadData, so the null test there sees only what
        // earlier views of this instance left.
        workLogs = queryWorkLogs();

        // The adapter starts with the unsorted async results; the first change callback replaces
        // them with the sorted ones.
        adapter = new WorkLogAdapter(workLogs);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        // Sorts the results into the adapter whenever their contents change.
        followResults(workLogs, new RealmChangeListener<RealmResults<WorkLog>>() {
            @Override
            public void onChange(RealmResults<WorkLog> element) {
                Log.d("testdbg", "onChange(), arrWorkLog size:" + workLogs.size());
                setWorkLogs(workLogs);
            }
        });
    }

    /** Only the newest query follows writes: the listener of the results it replaces goes. */
    private void followResults(RealmResults<WorkLog> results, RealmChangeListener<RealmResults<WorkLog>> listener) {
        // Detaching the old listener stops a slower, older query from overwriting the list after a
        // newer one.
        if (queriedLogs != null) {
            queriedLogs.removeAllChangeListeners();
        }
        queriedLogs = results;
        results.addChangeListener(listener);
    }

    /**
     * Each filter also writes the current selection back to the id and date fields, so updateData
     * can show it again and onDestroy() can save it.
     */
    private RealmResults<WorkLog> queryWorkLogs() {
        RealmQuery<WorkLog> query = realm.where(WorkLog.class);
        query = filterByDate(query);
        query = filterByOwner(query);
        query = filterByNature(query);
        query = filterByProgress(query);
        query = filterByProjectProgress(query);

        // The async results start empty and fill in the background, so the list updates only
        // through the change listener.
        return query.findAllAsync();
    }

    private void refreshQuery() {
        // This local variable shadows the field; the field is updated only when setWorkLogs stores
        // the sorted results.
        RealmResults<WorkLog> workLogs = queryWorkLogs();
        followResults(workLogs, new RealmChangeListener<RealmResults<WorkLog>>() {
            @Override
            public void onChange(RealmResults<WorkLog> workLogs) {
                setWorkLogs(workLogs);
            }
        });
    }

    private String getSortField(MultiStateImageButton sortButton) {
        String sortField = "";
        // Maps each header button's view id to the WorkLog field it sorts; the product column
        // sorts on model_name, and an id not listed gives an empty string.
        switch(sortButton.getId()) {
            case R.id.btVisitDate:sortField = "visit_end_date";break;
            case R.id.btCompany:sortField = "company_name";break;
            case R.id.btWorkNature:sortField = "nature_name";break;
            case R.id.btProduct:sortField = "model_name";break;
            case R.id.btContent:sortField = "content";break;
            case R.id.btCreaters:sortField = "work_owner_name";break;
            case R.id.btWorkProgress:sortField = "progress_name";break;
            case R.id.btProjectStatus:sortField = "project_progress_name";break;
        }
        return sortField;
    }

    // Sorts by the last touched column first, then by every other column that has a sort state.
    private void setWorkLogs(RealmResults<WorkLog> workLogs) {
        // Holds all eight header buttons, so each column that is not Off adds a sort key.
        MultiStateImageButton [] listSortButton = new MultiStateImageButton[] {visitDateButton, companyButton, workNatureButton, productButton, contentButton, creatorButton, workProgressButton, projectStatusButton};
        if (activeSortButton == null) {
            activeSortButton = visitDateButton;
        }
        ArrayList<String> arrField = new ArrayList();
        ArrayList<Sort> arrSort = new ArrayList();

        // If the active column is Off, it adds nothing and the other columns decide the order. For
        // example, with company Ascending as the active column and visit date still Descending,
        // the keys are company_name ascending, then visit_end_date descending.
        MultiStateImageButton.SortStateEnum sortState = activeSortButton.getSortState();
        if (sortState == MultiStateImageButton.SortStateEnum.Ascending) {
            arrField.add(getSortField(activeSortButton));
            arrSort.add(Sort.ASCENDING);
            Log.d("testdbg", activeSortButton.getText().toString() + " Ascending");
        } else if (sortState == MultiStateImageButton.SortStateEnum.Descending) {
            arrField.add(getSortField(activeSortButton));
            arrSort.add(Sort.DESCENDING);
            Log.d("testdbg", activeSortButton.getText().toString() + " Ascending");
        }

        // The other columns follow in the fixed order of the array above, skipping the active one
        // so it is not added twice.
        for (MultiStateImageButton sortButton: listSortButton) {
            if (sortButton != activeSortButton) {
                sortState = sortButton.getSortState();
                if (sortState == MultiStateImageButton.SortStateEnum.Ascending) {
                    arrField.add(getSortField(sortButton));
                    arrSort.add(Sort.ASCENDING);
                    Log.d("testdbg", sortButton.getText().toString() + " Ascending");
                } else if (sortState == MultiStateImageButton.SortStateEnum.Descending) {
                    arrField.add(getSortField(sortButton));
                    arrSort.add(Sort.DESCENDING);
                    Log.d("testdbg", sortButton.getText().toString() + " Descending");
                } else {
                    Log.d("testdbg", sortButton.getText().toString() + " Nor");
                }
            }
        }

        // Without any active column, fall back to newest visit date first
        if (arrField.size() == 0) {
            arrField.add(getSortField(visitDateButton));
            arrSort.add(Sort.DESCENDING);
        }

        String fieldNames[] = arrField.toArray(new String[arrField.size()]);
        Sort sortOrders[] = arrSort.toArray(new Sort[arrSort.size()]);

        // RealmResults.sort takes several fields.
        // The sorted results replace the field, so item clicks, PDF rows and later sort changes
        // all use this order.
        this.workLogs = workLogs.sort(fieldNames, sortOrders);

        adapter.setWorkLogs(this.workLogs);
        // Sharing is possible only when the sorted results hold at least one log.
        shareButton.setEnabled(this.workLogs.size() > 0);

        Log.d("testdbg", "sortData(), end");
    }

    /**
     * A group filters on work_group_id and a user on work_owner_id, each clearing the other id; a
     * non-model choice such as "All" clears both ids and the text; with no selection, only the
     * text is cleared.
     */
    private RealmQuery<WorkLog> filterByOwner(RealmQuery<WorkLog> query) {
        Object filterObject = groupSpinner.getSelection();
        if(filterObject != null) {
            if (filterObject instanceof UserGroup) {
                UserGroup userGroup = (UserGroup) filterObject;
                query = query.equalTo("work_group_id", userGroup.getId());
                groupId = userGroup.getId();
                userId = -1;
            } else if (filterObject instanceof Users) {
                Users users = (Users)filterObject;
                query = query.equalTo("work_owner_id", users.getId());
                groupId = -1;
                userId = users.getId();
            } else {
                groupId = -1;
                userId = -1;
                groupSpinner.setText(null);
            }
        } else {
            groupSpinner.setText(null);
        }
        return query;
    }

    /**
     * Both dates set gives one two-bound query on visit_end_date. Only the start gives a call with
     * fromDate alone, and only the end a call with toDate.plusDays(1). The fields always follow the
     * choosers, null included.
     */
    private RealmQuery<WorkLog> filterByDate(RealmQuery<WorkLog> query) {
        // These locals shadow the fields and hold the choosers' current values before they are
        // copied into the fields.
        DateTime fromDate = fromChooser.getSelectedDateTime();
        DateTime toDate = toChooser.getSelectedDateTime();

        if(fromDate != null) {
            this.fromDate = fromDate;
            if(toDate != null) {
                this.toDate = toDate;
                // The upper bound is pushed one day past toDate; for example, an end date on the
                // 10th gives a bound on the 11th at the same time of day, so logs from later on
                // the 10th are included.
                query = query.between("visit_end_date", this.fromDate.toDate(), toDate.plusDays(1).toDate());
            } else {
                this.toDate = null;
                query = query.greaterThanOrEqualTo("visit_end_date", fromDate.toDate());
            }
        } else {
            this.fromDate = null;
            if(toDate != null) {
                this.toDate = toDate;
                // With only an end date, the bound has the same one-day shift but is exclusive.
                query = query.lessThan("visit_end_date", toDate.plusDays(1).toDate());
            } else {
                this.toDate = null;
            }
        }
        return query;
    }

    private RealmQuery<WorkLog> filterByNature(RealmQuery<WorkLog> query) {
        Object filterObject = workNatureSpinner.getSelection();
        // Any selection that is not a WorkNature, including "All" or no selection, removes the
        // nature filter, sets natureId to -1 and clears the spinner text.
        if(filterObject instanceof WorkNature) {
            WorkNature workNature = (WorkNature) filterObject;
            this.natureId = workNature.getId();
            query = query.equalTo("nature_id", workNature.getId());
        } else {
            natureId = -1;
            workNatureSpinner.setText(null);
        }
        return query;
    }

    private RealmQuery<WorkLog> filterByProgress(RealmQuery<WorkLog> query) {
        Object filterObject = workProgressSpinner.getSelection();
        // Matches on progress_id only when a WorkProgress is selected; otherwise progressId
        // becomes -1 and the text is cleared.
        if(filterObject instanceof WorkProgress) {
            WorkProgress workProgress = (WorkProgress) filterObject;
            this.progressId = workProgress.getId();
            query = query.equalTo("progress_id", workProgress.getId());
        } else {
            progressId = -1;
            workProgressSpinner.setText(null);
        }
        return query;
    }

    private RealmQuery<WorkLog> filterByProjectProgress(RealmQuery<WorkLog> query) {
        Object filterObject = projectStatusSpinner.getSelection();
        // Matches on project_progress_id only when a ProjectProgress is selected; otherwise
        // projectStatusId becomes -1 and the text is cleared.
        if(filterObject instanceof ProjectProgress) {
            ProjectProgress projectProgress = (ProjectProgress) filterObject;
            this.projectStatusId = projectProgress.getId();
            query = query.equalTo("project_progress_id", projectProgress.getId());
        } else {
            projectStatusId = -1;
            projectStatusSpinner.setText(null);
        }
        return query;
    }
}
