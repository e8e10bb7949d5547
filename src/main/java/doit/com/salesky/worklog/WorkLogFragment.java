/*
 * Shows the user's work logs as one list, with unsent local logs first and the server's logs after
 * them, and filters it by date range, keyword and owner. Server data arrives in an Api callback
 * and goes to loadWorkLogs, which rewrites the WorkLog cache in a background Realm transaction.
 * Back on the main thread it rebuilds the adapter and the owner spinner, and later keyword and
 * owner searches query that cache. Tapping a local row's notification posts that log, and the
 * WORK_LOG_POST callback moves it from the unsent list into the cache and uploads its files. Built
 * with newInstance, the fragment shows only the list it was given and sends no list requests.
 */
package doit.com.salesky.worklog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.BaseFragment;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.dialog.DateRangeDialog;
import doit.com.salesky.discuss.DiscussMessagesDialog;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.adapter.WorkLogListAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the results of every Api request it starts through onSuccess and onError, and is passed
 * to WorkLogDetailFragment as its action listener so that detail screens can report changes back
 * through onWorkLogChanged.
 */
public class WorkLogFragment extends BaseFragment implements Api.ApiCallback,
        WorkLogDetailFragment.OnWorkLogActionListener {
    private Spinner creatorSpinner;
    private EditText companyKeywordEdit;
    private ImageButton addButton;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private WorkLogListAdapter listAdapter;
    private ArrayAdapter<String> spinnerAdapter;
    // skips the first spinner selection event after resuming
    private boolean skipSpinnerEvent;

    /**
     * Entries for the owner spinner; the first entry is always the empty string, which
     * searchWorkLogs treats as no owner filter.
     */
    private List<String> owners;
    /**
     * Server logs currently shown. They make up the rows after the local ones, so row pos maps to
     * workLogs.get(pos - localLogs.size()).
     */
    private List<WorkLog> workLogs;
    /**
     * Unsent logs shown at the top of the list. At first this is the user's stored list; after a
     * search it is a separate ArrayList holding only the hits.
     */
    private List<WorkLogLocal> localLogs;
    private RealmResults<WorkLog> realmWorkLogs;
    private RealmResults<WorkLogLocal> realmLocalLogs;
    private SystemEnvironment systemEnvironment;
    private SimpleDateFormat dateFormat, dateTimeFormat;
    private Date startDate, endDate;
    /**
     * Images and videos of the local log being posted, kept until WORK_LOG_POST succeeds so that
     * its local files can be uploaded under the new work id.
     */
    private ArrayList<SaleSkyFile> selectedFiles;
    /**
     * List given to newInstance; saveWorkLogs copies it into Realm in place of parsing a server
     * response.
     */
    private List<WorkLog> fixedWorkLogs;
    /**
     * Local log whose post is in flight; onSuccess removes it from the unsent list and the store,
     * then clears this field.
     */
    private WorkLogLocal uploadingLog;

    private TextView startDateText, endDateText, countText;
    // clicks within one second of the last handled one are ignored
    private long lastClickTime = 0;
    /**
     * True only for instances made by newInstance. In that mode the title bar and toolbar are left
     * alone, no local rows are shown and every load reads fixedWorkLogs.
     */
    private boolean useFixedList = false;

    /**
     * The list and the mode flag are kept in fields rather than in the arguments Bundle, so they
     * exist only on this instance.
     */
    public static WorkLogFragment newInstance(List<WorkLog> worklogList) {
        WorkLogFragment frag = new WorkLogFragment();
        frag.fixedWorkLogs = worklogList;
        frag.useFixedList = true;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both formatters are used only on the main thread; saveWorkLogs makes its own, because it
        // runs on a Realm worker thread.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_worklog, container, false);
        if (useFixedList)
            view.findViewById(R.id.rlMachineTitleBar).setVisibility(View.GONE);

        owners = new ArrayList<>();
        // The first SystemEnvironment row supplies the default and the maximum search span in
        // days, so it must exist before this view is built.
        systemEnvironment = realm.where(SystemEnvironment.class).findFirst();

        startDateText = (TextView) view.findViewById(R.id.tvStartDateChooser);
        endDateText = (TextView) view.findViewById(R.id.tvEndDateChooser);
        countText = (TextView) view.findViewById(R.id.tvWorkLogCount);

        creatorSpinner = (Spinner) view.findViewById(R.id.spCreator);
        companyKeywordEdit = (EditText) view.findViewById(R.id.etCompanyKeyword);
        companyKeywordEdit.setHint(Translation.getTranslation(Translation.Key.Company_Name_22) + ","
            + Translation.getTranslation(Translation.Key.Work_Nature_124) + ","
            + Translation.getTranslation(Translation.Key.Product_114) + ","
            + Translation.getTranslation(Translation.Key.Product_Model_105) + "...");
        companyKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Runs the search with the typed keyword and the current owner, or with an empty
                // owner when the spinner has no selection. Returning false leaves the action
                // unconsumed, so the default IME handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                    searchWorkLogs(view.getText().toString(), creatorSpinner.getSelectedItem() == null ? "" : creatorSpinner.getSelectedItem().toString());
                return false;
            }
        });
        addButton = (ImageButton) view.findViewById(R.id.addImgBtn);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-second guard shares lastClickTime with list clicks, notification clicks
                // and the date pickers, so any of them blocks the others for that second.
                if (System.currentTimeMillis() - lastClickTime < 1000)
                    return;
                else
                    lastClickTime = System.currentTimeMillis();

                pushFragment(WorkLogDetailFragment.newCreateInstance(false, WorkLogFragment.this), true,
                        new SlideTransition());
            }
        });

        TextView visitDateText = (TextView) view.findViewById(R.id.tvVisitDate);
        TextView companyText = (TextView) view.findViewById(R.id.tv_company);
        TextView contactText = (TextView) view.findViewById(R.id.tvContacs);
        TextView workNature = (TextView) view.findViewById(R.id.tvWorkNature);
        TextView creatorText = (TextView) view.findViewById(R.id.tvCreator);
        listView = (ListView) view.findViewById(R.id.lvWorkLog);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srLoading);
        startDateText.setOnClickListener(dateClickListener);
        endDateText.setOnClickListener(dateClickListener);
        creatorSpinner.setOnItemSelectedListener(spinnerSelectedListener);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        visitDateText.setText(Translation.getTranslation(Translation.Key.Visit_Date_123));
        companyText.setText(Translation.getTranslation(Translation.Key.Company_21));
        contactText.setText(Translation.getTranslation(Translation.Key.Contact_33));
        workNature.setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        creatorText.setText(Translation.getTranslation(Translation.Key.Creator_9));

        long nowTime = System.currentTimeMillis();
        long defaultPeriod = Long.parseLong(systemEnvironment.getSkyrepair_Search_Default_Days());
        // The default span is counted back from now in milliseconds. Because defaultPeriod is a
        // long, the whole product is long: 30 days gives 30 * 86,400,000 = 2,592,000,000 ms, which
        // would not fit in an int.
        startDate = new Date(nowTime - defaultPeriod * 24 * 3600 * 1000);
        endDate = new Date(nowTime);

        UserLocalFile localFile = UserLocalFile.getUserLocalFile(Login.getLogin().getUser_id());
        // With no stored file for the user, an empty unmanaged RealmList stands in, so later code
        // can use localLogs without a null check.
        localLogs = localFile == null ? new RealmList<WorkLogLocal>() : localFile.getWorklogLocalList();
        workLogs = new RealmList<>();
        // Fixed mode loads the supplied list at once. Otherwise the local logs are shown straight
        // away while onRefresh starts the server requests and the spinner shows that loading is
        // under way.
        if (useFixedList)
            loadWorkLogs(null);
        else {
            setupAdapter(workLogs, localLogs);
            refreshListener.onRefresh();
            refreshLayout.setRefreshing(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        if (!useFixedList) {
            ((MainActivity) getActivity()).resetToolbar();
            ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Work_Log_80));
            ((MainActivity) getActivity()).showMenuButton(true);
        }
        // Set on every resume so that the next onItemSelected call, which the spinner can fire
        // without a user choice, does not start a search.
        skipSpinnerEvent = true;
        if (!useFixedList) {
            // onCreateView has already triggered a cloud fetch through onRefresh; if that fetch is
            // still running, this call returns early in loadByDateRange.
            loadByDateRange(startDate, endDate);
            refreshLayout.setRefreshing(true);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels every running request, so no callback reaches this fragment after it is
        // destroyed through requests started here.
        Api.cancelAll();
        super.onDestroy();
    }

    /**
     * Hides the refresh spinner only when none of the five list-related requests is still running;
     * in offline mode the count stays 0, so the spinner always stops. An open discussion dialog is
     * refreshed on each call as well.
     */
    public void refreshLoadingState() {
        if (!isAdded())
            return;

        int loadingCount = 0;
        if (!((MainActivity) getActivity()).isOfflineMode()) {
            loadingCount += Api.getRunningCount(Api.REQUEST.WORK_LOG_GET);
            loadingCount += Api.getRunningCount(Api.REQUEST.WORK_NATURE_GET);
            loadingCount += Api.getRunningCount(Api.REQUEST.WORK_LOG_MESSAGES_GET);
            loadingCount += Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET);
            loadingCount += Api.getRunningCount(Api.REQUEST.WORK_LOG_SETTINGS_GET);
        }
        if (loadingCount == 0)
            refreshLayout.setRefreshing(false);
        if(getFragmentManager().findFragmentByTag("DialogDiscussMessages") != null) {
            ((DiscussMessagesDialog) getFragmentManager().findFragmentByTag("DialogDiscussMessages")).refreshMessages();
        }
    }

    @Override
    public String getFragmentTag() {
        return "FragmentWorkLog";
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            if (System.currentTimeMillis() - lastClickTime < 1000)
                return;
            else
                lastClickTime = System.currentTimeMillis();

            if (useFixedList) {
                // Fixed mode has no local rows, so pos indexes workLogs directly.
                WorkLogDetailFragment frag = WorkLogDetailFragment.newInstance(workLogs.get(pos), 0, true, WorkLogFragment.this);
                pushFragment(frag, true, new SlideTransition());
            } else {
                // Rows below localLogs.size() are local. With 2 local logs, pos 1 opens
                // localLogs.get(1) and pos 3 opens workLogs.get(1).
                WorkLogDetailFragment frag = (pos < localLogs.size()) ?
                        WorkLogDetailFragment.newLocalInstance(localLogs.get(pos), 0, WorkLogFragment.this) :
                        WorkLogDetailFragment.newInstance(workLogs.get(pos - localLogs.size()), 0, false, WorkLogFragment.this);
                pushFragment(frag, true, new SlideTransition());
            }
        }
    };

    public void onAddWorkLogClick() {
        // Opens the detail screen with no log and mode 2, the same call shape the list uses for
        // existing logs.
        WorkLogDetailFragment frag = WorkLogDetailFragment.newInstance(null, 2, true, WorkLogFragment.this);
        pushFragment(frag, true, new SlideTransition());
    }

    WorkLogListAdapter.OnNotificationClickListener notificationClickListener = new WorkLogListAdapter.OnNotificationClickListener() {
        @Override
        public void onNotificationClick(int pos) {
            if (System.currentTimeMillis() - lastClickTime < 1000)
                return;
            else
                lastClickTime = System.currentTimeMillis();

            // For a local row the notification posts that log and keeps its images and videos for
            // the upload that follows. For a server row it opens the discussion and records the
            // current discuss count for that work id.
            if (pos < localLogs.size()) {
                WorkLogLocal logLocal = localLogs.get(pos);
                selectedFiles = new ArrayList<>();
                selectedFiles.addAll(logLocal.getImages());
                selectedFiles.addAll(logLocal.getVideos());
                uploadLocalLog(logLocal);
            } else {
                WorkLog worklog = workLogs.get(pos - localLogs.size());
                DiscussMessagesDialog.showForWorkLog(getFragmentManager(), worklog.getWork_id());
                WorklogMessagesRead.updateNumMessagesForId(worklog.getWork_id(), worklog.getWorklog_discuss_count());
            }
        }
    };

    private void uploadLocalLog(WorkLogLocal logLocal) {
        // The last argument is null; onSuccess for WORK_LOG_POST passes notUploadFiles through,
        // and only a null value there leads to the file upload.
        Api.postWorkLog(logLocal.getCompany_id(), logLocal.getFactory_id(), logLocal.getContact_id(),
                logLocal.getNature_id(), logLocal.getContent(), logLocal.getModelIdList(),
                logLocal.getWorkProgress_id(), logLocal.getProjectStatusId(),
                logLocal.getVisit_start_date(), logLocal.getVisit_end_date(),
                logLocal.getNext_start_date(), logLocal.getNext_end_date(), null, this);
        // Set after the request starts; the WORK_LOG_POST branch of onSuccess relies on it to find
        // which local log was sent.
        uploadingLog = logLocal;
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            RequestTime.saveLastSuccesfullCall(getFragmentTag());
            // Offline, a pull only stops the spinner. Fixed mode reloads the supplied list,
            // because loadByDateRange sends it straight to loadWorkLogs.
            if (((MainActivity) getActivity()).isOfflineMode()) {
                refreshLayout.setRefreshing(false);
            } else if (useFixedList) {
                loadByDateRange(null, null);
            } else {
                Log.i("FragmentWorkLog", "Get work all information");
                // Four requests start side by side; refreshLoadingState keeps the spinner up until
                // all of them, plus the cloud fetch from loadByDateRange, have finished.
                Api.getWorkLogs(WorkLogFragment.this);
                Api.getWorkNatures(WorkLogFragment.this);
                Api.requestWorkLogMessages(WorkLogFragment.this);
                Api.requestWorkLogSettings(WorkLogFragment.this);
                loadByDateRange(startDate, endDate);
            }
        }
    };

    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (System.currentTimeMillis() - lastClickTime < 1000)
                return;
            else
                lastClickTime = System.currentTimeMillis();

            Date startDate, endDate;
            try {
                // The dialog opens on the dates shown in the two text views, which loadByDateRange
                // fills. If either text cannot be parsed, the trace is printed and no dialog
                // appears.
                startDate = dateFormat.parse(startDateText.getText().toString());
                endDate = dateFormat.parse(endDateText.getText().toString());
                DateRangeDialog.newInstance(Integer.parseInt(systemEnvironment.getSkyrepair_Search_Max_Days()),
                        startDate, endDate, dateRangeListener)
                        .show(getFragmentManager(), "DialogTwoDateChooser");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    DateRangeDialog.DateRangeListener dateRangeListener = new DateRangeDialog.DateRangeListener() {
        @Override
        public void onDatesSelected(DialogFragment dialogFragment, Date start_date, Date end_date) {
            // This shares lastClickTime with dateClickListener, so a range confirmed within one
            // second of the click that opened the dialog is dropped.
            if (System.currentTimeMillis() - lastClickTime < 1000)
                return;
            else
                lastClickTime = System.currentTimeMillis();

            startDate = start_date;
            endDate = end_date;
            loadByDateRange(startDate, endDate);
        }
    };

    public void loadByDateRange(Date startDay, Date endDay) {
        if (useFixedList) {
            loadWorkLogs(null);
            return;
        }
        // While a cloud fetch is running, the call returns before the date texts are updated or
        // another request is sent, so a new range chosen then is not fetched.
        if (Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) != 0)
            return;
        String startTime = null, endTime = null;

        if (startDay != null) {
            startDateText.setText(dateFormat.format(startDay));
            // The start bound covers the whole start day, from 00:00:00.
            startTime = dateTimeFormat.format(startDay).substring(0, 10) + " 00:00:00";
        }

        if (endDay != null) {
            endDateText.setText(dateFormat.format(endDay));
            // The first ten characters of the date-time text are the yyyy-MM-dd part, so the end
            // bound runs to the last second of the end day.
            endTime = dateTimeFormat.format(endDay).substring(0, 10) + " 23:59:59";
        }

        // A null start or end is passed through as null; the result arrives in onSuccess as
        // WORK_LOG_CLOUD_GET.
        Api.requestCloudWorkLogs(null, startTime, endTime, WorkLogFragment.this);
    }

    private AdapterView.OnItemSelectedListener spinnerSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
            if (skipSpinnerEvent) {
                skipSpinnerEvent = false;
                return;
            }
            // Every real selection re-runs the search with the current keyword. An empty owner
            // string returns all owners.
            searchWorkLogs(companyKeywordEdit.getText().toString(), creatorSpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**************** Adapter **************/
    public void setupAdapter(List<WorkLog> workLogs, List<WorkLogLocal> localLogs) {
        // Fixed mode passes no local list, so only the given logs are shown. A new adapter is made
        // on each call, and the count text shows its row total.
        if (useFixedList)
            listAdapter = new WorkLogListAdapter(getContext(), workLogs, null, notificationClickListener);
        else
            listAdapter = new WorkLogListAdapter(getContext(), workLogs, localLogs, notificationClickListener);
        listView.setAdapter(listAdapter);
        countText.setText(String.valueOf(listAdapter.getCount()));
    }

    /**************** API Callback **************/
    @Override
    public void onWorkLogChanged() {
        // A detail screen reports a change, and only the loading state is rechecked here.
        refreshLoadingState();
    }

    @Override
    public void onSuccess(Object notUploadFiles, Api.REQUEST request, String result) {
        if (request.equals(Api.REQUEST.WORK_LOG_CLOUD_GET)) {
            // The raw response text goes to loadWorkLogs, which replaces the WorkLog cache with it
            // in the background.
            loadWorkLogs(result);
        }
        if (request == Api.REQUEST.WORK_LOG_POST) {
            // The posted log comes back as a JSON array and is written through a Realm instance of
            // its own, which is closed once the write commits.
            List<WorkLog> resultList = AppUtils.parseJsonArray(result, WorkLog[].class);
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(resultList);
            realm.commitTransaction();
            realm.close();

            // The first element of the response is taken as the posted log, and its work id tags
            // the file uploads below.
            final WorkLog worklog = resultList.get(0);
            // The sent log leaves the unsent list and the store, and the list is fetched again.
            if (uploadingLog != null && uploadingLog.isValid()) {
                // The log is taken out of the stored unsent list and out of the shown list before
                // deleteFromRealm, because a deleted object is no longer valid to work with.
                this.realm.executeTransaction(r -> {
                    UserLocalFile.getUserLocalFile(Login.getLogin().getUser_id()).getWorklogLocalList().remove(uploadingLog);
                    localLogs.remove(uploadingLog);
                    uploadingLog.deleteFromRealm();
                });
                setupAdapter(workLogs, localLogs);
                uploadingLog = null;
                loadByDateRange(startDate, endDate);
            }
            // Only the files held locally are uploaded, and only those of the last log posted
            // through a notification. When all uploads succeed, that log is fetched again by id so
            // that its file entries show. A failed upload has no effect here.
            if (notUploadFiles == null) {
                ArrayList<FileManagerHelper.UploadItem> uploadFilesList = new ArrayList<>();
                for (SaleSkyFile file : selectedFiles) {
                    if (file.IsLocal()) {
                        uploadFilesList.add(new FileManagerHelper.UploadItem(new File(file.getFile()), FileManagerHelper.UPLOAD_FILE_TYPE.WORKLOG, String.valueOf(worklog.getWork_id())));
                    }
                }

                FileManagerHelper.uploadFiles(uploadFilesList.toArray(new FileManagerHelper.UploadItem[uploadFilesList.size()]), new FileManagerHelper.UploadListener() {

                    @Override
                    public void onUploadSuccess() {
                        Api.getWorkLog("REFRESH", worklog.getWork_id(), WorkLogFragment.this);
                    }

                    @Override
                    public void onUploadFailure() {

                    }
                });
            }

        }
        else {
            // Every request other than WORK_LOG_POST reaches this branch, including
            // WORK_LOG_CLOUD_GET after loadWorkLogs has been started, so that the spinner and any
            // open detail screen can update.
            refreshLoadingState();

            if(getFragmentManager() != null && getFragmentManager().findFragmentByTag("FragmentWorkLogNE") != null)
                ((WorkLogDetailFragment)getFragmentManager().findFragmentByTag("FragmentWorkLogNE")).refreshLoadingState();
        }
    }

    private void loadWorkLogs(final String result) {
        // saveWorkLogs runs on Realm's worker thread with that thread's Realm. The OnSuccess block
        // below runs afterwards on this fragment's thread and reads through the fragment's own
        // realm.
        realm.executeTransactionAsync(realm -> saveWorkLogs(result, realm), new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Everything below casts getActivity() to MainActivity, so a null here must stop the
                // callback.
                if(getActivity() == null) return;

                // Offline, the cached server list is not shown again; only the search below can
                // still change the rows.
                if (!((MainActivity) getActivity()).isOfflineMode()) {
                    realmWorkLogs = realm.where(WorkLog.class).findAll();
                    workLogs.clear();
                    // Copies the query results into the plain list that the adapter holds, so
                    // clearing or refilling workLogs later does not touch the query.
                    workLogs.addAll(realmWorkLogs.subList(0, realmWorkLogs.size()));

                    setupAdapter(workLogs, localLogs);
                    // collectOwners returns a new list, so the field must take its return value.
                    owners = collectOwners(owners);
                    setupOwnerSpinner(owners);
                    refreshLayout.setRefreshing(false);
                }

                String owner = creatorSpinner.getSelectedItem() == null ? "" : creatorSpinner.getSelectedItem().toString();
                String keyword = companyKeywordEdit.getText() == null ? "" : companyKeywordEdit.getText().toString();
                // The search is applied again only when both an owner and a keyword are set; with
                // either one empty, the full reloaded list stays shown.
                if (!owner.isEmpty() && !keyword.isEmpty())
                    searchWorkLogs(keyword, owner);
            }
        });
    }

    private void saveWorkLogs(String result, Realm realm) {
        // The cache is emptied first, in the same transaction. When the response exceeds the
        // limit, or parsing throws, nothing is copied back and the cache stays empty.
        realm.where(WorkLog.class).findAll().deleteAllFromRealm();
        List<WorkLog> list = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (useFixedList)
            realm.copyToRealmOrUpdate(fixedWorkLogs);
        else {
            try {
                JSONArray jsonArray = new JSONArray(result);
                // Read through the worker thread's realm because the fragment's realm belongs to
                // the main thread; the limit is stored as text.
                int maxCount = Integer.parseInt(realm.where(SystemEnvironment.class).findFirst().getMax_Count());

                // With more items than the limit, none of them are stored; the message shows the
                // item count followed by the translated limit text.
                if (jsonArray.length() > maxCount) {
                    String title = Translation.getTranslation(Translation.Key.Message_262);
                    String message = jsonArray.length() + Translation.getTranslation(Translation.Key.Searching_Exceed_The_Upper_Limit_712);
                    String buttonText = Translation.getTranslation(Translation.Key.OK_177);
                    // saveWorkLogs runs on the transaction's worker thread: the dialog is shown
                    // from the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> AppUtils.showMessageDialog(getFragmentManager(),
                            title,
                            message,
                            buttonText));
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);

                        WorkLog workLog = new WorkLog();
                        // Every field is read with get(...).toString(), so a missing key throws a
                        // JSONException. That ends the loop, and the catch below skips the final
                        // copy for all items.
                        workLog.setWork_id(Long.parseLong(item.get("work_id").toString()));
                        workLog.setWorklog_discuss_count(Long.parseLong(item.get("worklog_discuss_count").toString()));
                        workLog.setCan_edit(Boolean.parseBoolean(item.get("can_edit").toString()));
                        workLog.setVisit_start_date(dateFormat.parse(item.get("visit_start_date").toString()));
                        workLog.setVisit_end_date(dateFormat.parse(item.get("visit_end_date").toString()));
                        workLog.setWork_group_id(Long.parseLong(item.get("work_group_id").toString()));
                        workLog.setWork_group_name(item.get("work_group_name").toString());
                        workLog.setWork_group_color_code(item.get("work_group_color_code").toString());
                        workLog.setCompany_id(Long.parseLong(item.get("company_id").toString()));
                        workLog.setCompany_name(item.get("company_name").toString());
                        workLog.setContact_id(Long.parseLong(item.get("contact_id").toString()));
                        workLog.setContact_name(item.get("contact_name").toString());
                        workLog.setFactory_id(Long.parseLong(item.get("factory_id").toString()));
                        workLog.setFactory_name(item.get("factory_name").toString());
                        workLog.setJob_title(item.get("job_title").toString());
                        workLog.setDepartment_name(item.get("department_name").toString());
                        workLog.setWork_phone(item.get("work_phone").toString());
                        workLog.setExt(item.get("ext").toString());
                        workLog.setCellphone(item.get("cellphone").toString());
                        workLog.setEmail(item.get("email").toString());
                        workLog.setNature_id(Long.parseLong(item.get("nature_id").toString()));
                        workLog.setNature_name(item.get("nature_name").toString());
                        List<Long> model_id = new ArrayList<Long>();
                        // The ids come as one comma-separated string, so "3,7" becomes [3, 7]. An
                        // empty string leaves model_id unset rather than empty.
                        if (!item.get("model_id").toString().isEmpty()) {
                            String[] model_id_array = item.get("model_id").toString().split(",");
                            for (int k = 0; k < model_id_array.length; k++) {
                                model_id.add(Long.parseLong(model_id_array[k]));
                            }
                            workLog.setModel_id(model_id);
                        }
                        List<String> model_name = new ArrayList<String>();
                        if (!item.get("model_name").toString().isEmpty()) {
                            String[] model_name_array = item.get("model_name").toString().split(",");
                            for (int k = 0; k < model_name_array.length; k++) {
                                model_name.add(model_name_array[k]);
                            }
                            workLog.setModel_name(model_name);
                        }
                        workLog.setContent(item.get("content").toString());
                        // The next visit dates are optional: an empty string leaves them unset,
                        // and any other text must match yyyy-MM-dd HH:mm:ss or a ParseException
                        // ends the whole batch.
                        if (!item.get("next_start_date").toString().isEmpty()) {
                            workLog.setNext_start_date(dateFormat.parse(item.get("next_start_date").toString()));
                        }
                        if (!item.get("next_end_date").toString().isEmpty()) {
                            workLog.setNext_end_date(dateFormat.parse(item.get("next_end_date").toString()));
                        }
                        workLog.setProgress_id(Long.parseLong(item.get("progress_id").toString()));
                        workLog.setProgress_name(item.get("progress_name").toString());
                        workLog.setProject_progress_id(Long.parseLong(item.get("project_progress_id").toString()));
                        workLog.setProject_progress_name(item.get("project_progress_name").toString());
                        workLog.setWork_owner_id(Long.parseLong(item.get("work_owner_id").toString()));
                        workLog.setWork_owner_name(item.get("work_owner_name").toString());

                        // Each of the three file arrays must be present, even when empty; only
                        // thumbnail and file_name are kept for each file.
                        if (item.getJSONArray("images").length() != 0) {
                            JSONArray imagesList = item.getJSONArray("images");
                            List<SaleSkyFile> images = new ArrayList<>();
                            for (int j = 0; j < imagesList.length(); j++) {
                                JSONObject image = imagesList.getJSONObject(j);
                                SaleSkyFile saleSkyFile = new SaleSkyFile();
                                saleSkyFile.setThumbnail(image.get("thumbnail").toString());
                                saleSkyFile.setFile_name(image.get("file_name").toString());
                                images.add(saleSkyFile);
                            }
                            workLog.setImages(images);
                        }

                        if (item.getJSONArray("pdfs").length() != 0) {
                            JSONArray pdfsList = item.getJSONArray("pdfs");
                            List<SaleSkyFile> pdfs = new ArrayList<>();
                            for (int j = 0; j < pdfsList.length(); j++) {
                                JSONObject pdf = pdfsList.getJSONObject(j);
                                SaleSkyFile saleSkyFile = new SaleSkyFile();
                                saleSkyFile.setThumbnail(pdf.get("thumbnail").toString());
                                saleSkyFile.setFile_name(pdf.get("file_name").toString());
                                pdfs.add(saleSkyFile);
                            }
                            workLog.setPdfs(pdfs);
                        }

                        if (item.getJSONArray("videos").length() != 0) {
                            JSONArray videoList = item.getJSONArray("videos");
                            List<SaleSkyFile> videos = new ArrayList<>();
                            for (int j = 0; j < videoList.length(); j++) {
                                JSONObject video = videoList.getJSONObject(j);
                                SaleSkyFile saleSkyFile = new SaleSkyFile();
                                saleSkyFile.setThumbnail(video.get("thumbnail").toString());
                                saleSkyFile.setFile_name(video.get("file_name").toString());
                                videos.add(saleSkyFile);
                            }
                            workLog.setVideos(videos);
                        }

                        list.add(workLog);
                    }

                    // All parsed logs are written in one call after the loop, so either the whole
                    // response is stored or none of it is.
                    realm.copyToRealmOrUpdate(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Object notUploadFiles, Api.REQUEST request, Api.Error error) {
        // A failed fetch empties the server list so the screen shows no stale rows; the unsent
        // logs stay.
        if (request.equals(Api.REQUEST.WORK_LOG_GET_BY_COMPANY_ID) || request.equals(Api.REQUEST.WORK_LOG_CLOUD_GET)) {
            // Only the two list fetches are handled here; errors from any other request are
            // ignored.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    workLogs.clear();
                    setupAdapter(workLogs, localLogs);
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**************** Helper Method **************/
    public List<String> collectOwners(List<String> owners) {
        // The list passed in is cleared and refilled, and the result is returned so the caller can
        // keep it.
        owners.clear();
        if (!((MainActivity) getActivity()).isOfflineMode()) {
            // Online, owners of server logs come first and owners of local logs after them. Each
            // query is distinct on its own, so distinct() below removes names found in both.
            RealmResults<WorkLog> queryOwnerForWorkLog = realm.where(WorkLog.class).distinct("work_owner_name").findAll();
            RealmResults<WorkLogLocal> queryOwnerForWorkLogLocal = realm.where(WorkLogLocal.class).distinct("work_owner_name").findAll();
            owners.add("");
            for (WorkLog workLog : queryOwnerForWorkLog) {
                owners.add(workLog.getWork_owner_name());
            }

            for (WorkLogLocal workLogLocal : queryOwnerForWorkLogLocal) {
                owners.add(workLogLocal.getWork_owner_name());
            }
            owners = distinct(owners);
        } else {
            // Offline, only owners of local logs are offered, because the cached server logs are
            // not shown in that mode.
            RealmResults<WorkLogLocal> queryOwnerForWorkLogLocal = realm.where(WorkLogLocal.class).distinct("work_owner_name").findAll();
            owners.add("");
            for (WorkLogLocal workLogLocal : queryOwnerForWorkLogLocal) {
                owners.add(workLogLocal.getWork_owner_name());
            }
        }
        return owners;
    }

    /**
     * Keeps the first occurrence of each value in order: ["", "A", "B", "A"] gives ["", "A", "B"].
     * Each contains check scans the result, so the cost grows with the square of the size.
     */
    public static List<String> distinct(List<String> values) {
        Iterator<String> itr = values.iterator();
        List<String> result = new ArrayList<String>();
        while (itr.hasNext()) {
            String element = itr.next();
            if (!result.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public void setupOwnerSpinner(List<String> owners) {
        // Setting a new adapter resets the spinner to its first item, the empty owner.
        spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, owners);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        creatorSpinner.setAdapter(spinnerAdapter);
    }

    public void searchWorkLogs(final String s, final String owner) {
        // Runs as a synchronous transaction on the fragment's realm, so the queries and the
        // adapter rebuild happen together on the calling thread.
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                // Offline, the server list is left as it is and only local logs are searched.
                if (!((MainActivity) getActivity()).isOfflineMode()) {
                    // A log matches when the keyword appears, in any letter case, in any of these
                    // twelve text fields.
                    realmWorkLogs = realm.where(WorkLog.class).
                            contains("company_name", s, Case.INSENSITIVE).or().
                            contains("factory_name", s, Case.INSENSITIVE).or().
                            contains("contact_name", s, Case.INSENSITIVE).or().
                            contains("job_title", s, Case.INSENSITIVE).or().
                            contains("department_name", s, Case.INSENSITIVE).or().
                            contains("work_phone", s, Case.INSENSITIVE).or().
                            contains("cellphone", s, Case.INSENSITIVE).or().
                            contains("email", s, Case.INSENSITIVE).or().
                            contains("nature_name", s, Case.INSENSITIVE).or().
                            contains("content", s, Case.INSENSITIVE).or().
                            contains("progress_name", s, Case.INSENSITIVE).or().
                            contains("project_progress_name", s, Case.INSENSITIVE).findAll();

                    if (owner != null && !owner.equals("")) {
                        // The owner filter narrows the keyword hits, so a log must match both the
                        // keyword and the owner exactly.
                        realmWorkLogs = realmWorkLogs.where().equalTo("work_owner_name", owner).findAll();
                    }
                    workLogs.clear();
                    workLogs.addAll(realmWorkLogs.subList(0, realmWorkLogs.size()));
                }

                realmLocalLogs = realm.where(WorkLogLocal.class).
                        contains("company_name", s, Case.INSENSITIVE).or().
                        contains("factory_name", s, Case.INSENSITIVE).or().
                        contains("contact_name", s, Case.INSENSITIVE).or().
                        contains("job_title", s, Case.INSENSITIVE).or().
                        contains("department_name", s, Case.INSENSITIVE).or().
                        contains("work_phone", s, Case.INSENSITIVE).or().
                        contains("cellphone", s, Case.INSENSITIVE).or().
                        contains("email", s, Case.INSENSITIVE).or().
                        contains("nature_name", s, Case.INSENSITIVE).or().
                        contains("content", s, Case.INSENSITIVE).or().
                        contains("progress_name", s, Case.INSENSITIVE).or().
                        contains("project_progress_name", s, Case.INSENSITIVE).findAll();
                if (owner != null && !owner.equals("")) {
                    realmLocalLogs = realmLocalLogs.where().equalTo("work_owner_name", owner).findAll();
                }
                // The hits are shown from a list of their own: the stored list of unsent logs stays.
                localLogs = new ArrayList<>(realmLocalLogs);

                // Rebuilding the adapter also updates the row count to the number of hits.
                setupAdapter(workLogs, localLogs);
            }
        });
    }
}
