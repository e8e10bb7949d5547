/*
 * Robolectric tests drive MainActivity's work-log screen against the sales server held in AppRule:
 * they sign in, open the list from the menu, pick date ranges, search, add and edit logs online
 * and offline, read a discussion and recreate the activity mid-flow. The helpers all follow one
 * rhythm: act on a view, idle the main looper, then waitFor until the expected view exists and Api
 * reports no running request of the kinds that feed it. Dialogs and fragments are found by their
 * manager tags. clearStore empties the locally kept logs, files and read markers after each test
 * so later tests start without them.
 */
package doit.com.salesky;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.worklog.WorkLogFragment;
import io.realm.Realm;
import salesserver.SalesServer;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.openFromMenu;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {

    /**
     * Supplies launch, signIn, openFromMenu and waitFor, and holds the server that the offline
     * test stops and replaces.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void clearStore() {
        // Runs after every test. The four deletions share one transaction, and stored settings,
        // companies and products stay for the next test.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserLocalFile.class);
        realm.delete(WorkLogLocal.class);
        realm.delete(WorkLog.class);
        realm.delete(WorklogMessagesRead.class);
        realm.commitTransaction();
        realm.close();
    }

    /** Past the list's one-second guard against repeated taps. */
    private static void later() throws Exception {
        // The looper's scheduled clock and real time both move 1100 ms, 100 ms past the one-second
        // guard, before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1100);
    }

    private static boolean stored(Class<? extends io.realm.RealmModel> model) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Counts on a fresh default instance. The finally closes it even when the query
            // throws, so polling from waitFor leaves no instance open.
            return realm.where(model).count() > 0;
        } finally {
            realm.close();
        }
    }

    private static MainActivity openList(String account, String password) throws Exception {
        // Starts a new activity through AppRule and hands it to the overload below.
        return openList(launch(), account, password);
    }

    private static MainActivity openList(MainActivity activity, String account, String password) throws Exception {
        signIn(activity, account, password);
        // A stored SystemEnvironment row is what tells the test that sign-in has finished before
        // the menu is used.
        waitFor(() -> stored(SystemEnvironment.class));
        openFromMenu(activity, R.id.clBtWorkLog);
        // The list counts as loaded only once its view exists and none of the three requests that
        // fill it is still running.
        waitFor(() -> activity.findViewById(R.id.lvWorkLog) != null && Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0
                && Api.getRunningCount(Api.REQUEST.WORK_LOG_MESSAGES_GET) == 0 && Api.getRunningCount(Api.REQUEST.WORK_LOG_GET) == 0);
        // Runs the UI updates those answers posted, so the adapter holds the loaded rows on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.lvWorkLog);
    }

    /** The company of each row, in order. */
    private static List<String> companies(MainActivity activity) {
        ListView list = list(activity);
        List<String> names = new ArrayList<>();
        // Each row is built anew through getView with no recycled view, so rows that are off
        // screen are read too, in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_company)).getText().toString());
        }
        return names;
    }

    /** Picks the range in the date dialog and waits for the list of that range. */
    private static DialogFragment chooseRange(MainActivity activity, int[] from, int[] to) throws Exception {
        // Waits out the list's repeated-tap guard first, or the tap on the start date could be
        // ignored.
        later();
        activity.findViewById(R.id.tvStartDateChooser).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser") != null);
        // Returned even after it closes, so a caller can check whether it was dismissed.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser");
        // set without the pickers' own clamping, as a range past the limit would come
        ((DatePicker) dialog.getDialog().findViewById(R.id.dpStartDate)).init(from[0], from[1] - 1, from[2], null);
        ((DatePicker) dialog.getDialog().findViewById(R.id.dpEndDate)).init(to[0], to[1] - 1, to[2], null);
        // The OK tap follows another pause, since the guard may also cover it.
        later();
        dialog.getDialog().findViewById(R.id.btnOK).performClick();
        // Idling once delivers the OK to the list, which starts the cloud request. Idling again
        // after the wait applies its answer.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theListShowsTheLogsOfTheChosenRange() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        // DatePicker months count from zero, so {2018, 5, 1} is set as init(2018, 4, 1).
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});

        // The '-' to '/' swap lets the label match whichever date separator it uses.
        assertEquals("2018/05/01", ((TextView) activity.findViewById(R.id.tvStartDateChooser)).getText().toString().replace('-', '/'));
        waitFor(() -> list(activity).getAdapter().getCount() == 3);
        assertTrue(companies(activity).containsAll(java.util.Arrays.asList("Acme Machinery", "Bright Tools", "Cedar Plastics")));

        // a range chosen late in the day still starts at its first day's midnight (Acme's log: 11:00)
        ((WorkLogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLog"))
                .loadByDateRange(new DateTime(2018, 5, 2, 23, 0).toDate(), new DateTime(2018, 5, 31, 0, 0).toDate());
        // From 23:00 on 2 May to 31 May, the list should hold only Acme's and Bright's logs.
        waitFor(() -> list(activity).getAdapter().getCount() == 2);
        // The names are sorted, so only the set of companies is checked, not their order.
        assertEquals(java.util.Arrays.asList("Acme Machinery", "Bright Tools"), companies(activity).stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    private static void search(MainActivity activity, String keyword) {
        EditText edit = (EditText) activity.findViewById(R.id.etCompanyKeyword);
        edit.setText(keyword);
        // Fires the keyboard's search action, as pressing search on the soft keyboard would. The
        // idle then applies the filter.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKeywordAndACreatorNarrowTheList() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        waitFor(() -> list(activity).getAdapter().getCount() == 3);

        search(activity, "lathe");
        // "lathe" matches only Acme's log among the three.
        assertEquals(java.util.Arrays.asList("Acme Machinery"), companies(activity));

        // An empty keyword lifts the keyword filter before the creator is chosen.
        search(activity, "");
        android.widget.Spinner creator = (android.widget.Spinner) activity.findViewById(R.id.spCreator);
        // Selects the entry equal to "Cara Ho". If none is found, the selection stays and the
        // assertion below fails.
        for (int i = 0; i < creator.getCount(); i++) {
            if ("Cara Ho".equals(creator.getItemAtPosition(i))) {
                creator.setSelection(i);
            }
        }
        // The spinner's selection callback is posted, so the looper must run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("Bright Tools"), companies(activity));
    }

    @Test
    public void aRangePastTheMaxDaysIsRefused() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        // The start label is read before the attempt so it can be compared afterwards.
        String start = ((TextView) activity.findViewById(R.id.tvStartDateChooser)).getText().toString();
        // From 1 January 2017 to 30 June 2018 spans 545 days, which is past the limit here.
        DialogFragment dialog = chooseRange(activity, new int[]{2017, 1, 1}, new int[]{2018, 6, 30});

        // A refused range closes the dialog, which leaves getDialog null, and leaves the start
        // label unchanged.
        assertNull(dialog.getDialog());
        assertEquals(start, ((TextView) activity.findViewById(R.id.tvStartDateChooser)).getText().toString());
    }

    /** Taps the add button and waits for the form with its lists. */
    private static View openForm(MainActivity activity) throws Exception {
        // Pauses for the repeated-tap guard before tapping add.
        later();
        activity.findViewById(R.id.addImgBtn).performClick();
        // The form counts as ready only when its company field exists and the company, progress
        // and contact lists have all loaded.
        waitFor(() -> activity.findViewById(R.id.csCompany) != null && Api.getRunningCount(Api.REQUEST.COMPANY_GET) == 0
                && Api.getRunningCount(Api.REQUEST.WORK_PROGRESS_GET) == 0 && Api.getRunningCount(Api.REQUEST.CONTACTS_GET) == 0);
        return activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLogNE").getView();
    }

    private static void fill(View form, String company, String content) {
        ((CustomSpinnerWithSearch) form.findViewById(R.id.csCompany)).setText(company);
        ((EditText) form.findViewById(R.id.etContent)).setText(content);
        ((TextviewTimeChooser) form.findViewById(R.id.tcVisitStart)).setSelectedTime(DateTime.now().minusHours(2));
        ((TextviewTimeChooser) form.findViewById(R.id.tcVisitEnd)).setSelectedTime(DateTime.now().minusHours(1));
        // Saving is part of filling, so callers wait for the list afterwards.
        form.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void aNewLogSavedOnlineAppearsInTheList() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        Realm realm = Realm.getDefaultInstance();
        // Emptying Product makes the form fetch products on opening, which the wait below covers.
        realm.executeTransaction(r -> r.delete(Product.class)); // the form's first opening: no products yet
        View form = openForm(activity);
        waitFor(() -> Api.getRunningCount(Api.REQUEST.PRODUCT_GET) == 0);
        ((android.support.v7.widget.RecyclerView) form.findViewById(R.id.rvProducts)).getChildAt(0).findViewById(R.id.cs_product).performClick();
        // The chooser's list is the second child of the first view under the latest dialog's
        // content.
        ListView products = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            if ("M-200".equals(products.getAdapter().getItem(i).toString())) {
                // Picks "M-200". The assertion on model id "2" at the end relies on this choice.
                products.performItemClick(null, i, i);
            }
        }
        // no visit dates: the server refuses, the form says so and nothing is stored
        long stored = realm.where(WorkLog.class).count();
        ((CustomSpinnerWithSearch) form.findViewById(R.id.csCompany)).setText("Cedar Plastics");
        form.findViewById(R.id.btnSave).performClick();
        // The alert dialog appearing is the form's sign that the save was refused.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogAlert") != null);
        assertEquals(stored, realm.where(WorkLog.class).count());
        realm.close();

        fill(form, "Cedar Plastics", "Brought samples");
        // Saving returns to the list. The wait ends when the new company's row shows.
        waitFor(() -> activity.findViewById(R.id.lvWorkLog) != null && companies(activity).contains("Cedar Plastics"));
        WorkLog saved = (WorkLog) list(activity).getAdapter().getItem(companies(activity).indexOf("Cedar Plastics"));
        assertEquals("Brought samples", saved.getContent());
        // The product picked from the chooser is stored on the log as model id "2".
        assertEquals("2", saved.getModel_id());
    }

    @Test
    public void editingAnOwnLogUpdatesItAndAnotherOwnersOpensReadOnly() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        waitFor(() -> list(activity).getAdapter().getCount() == 3);

        later();
        // Bright's log belongs to another owner, so the form opens with save hidden and the
        // content field disabled.
        shadowOf(list(activity)).performItemClick(companies(activity).indexOf("Bright Tools"));
        waitFor(() -> activity.findViewById(R.id.btnSave) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.btnSave).getVisibility());
        assertFalse(activity.findViewById(R.id.etContent).isEnabled());
        activity.onBackPressed();

        // After going back, the list must be rebuilt and its requests finished before the range is
        // chosen again.
        waitFor(() -> activity.findViewById(R.id.lvWorkLog) != null && Api.getRunningCount(Api.REQUEST.WORK_LOG_GET) == 0
                && Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0);
        // The range is chosen again before each lookup so the list holds the three May and June
        // logs.
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        waitFor(() -> list(activity).getAdapter().getCount() == 3);
        later();
        // Acme's log is the signed-in user's own, so its form can be edited and saved.
        shadowOf(list(activity)).performItemClick(companies(activity).indexOf("Acme Machinery"));
        waitFor(() -> activity.findViewById(R.id.btnSave) != null && Api.getRunningCount(Api.REQUEST.COMPANY_GET) == 0);
        View form = activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLogNE").getView();
        ((EditText) form.findViewById(R.id.etContent)).setText("Showed the lathe line again");
        form.findViewById(R.id.btnSave).performClick();

        waitFor(() -> activity.findViewById(R.id.lvWorkLog) != null && Api.getRunningCount(Api.REQUEST.WORK_LOG_GET) == 0
                && Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0);
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        // The test passes only when the reloaded list shows Acme's new content.
        waitFor(() -> list(activity).getAdapter().getCount() == 3
                && "Showed the lathe line again".equals(((WorkLog) list(activity).getAdapter().getItem(companies(activity).indexOf("Acme Machinery"))).getContent()));
    }

    @Test
    public void aLogSavedOfflineIsListedFirstAndLeavesTheUnsentListOnceUploaded() throws Exception {
        signIn(launch(), "amy", "amy123");
        waitFor(() -> stored(SystemEnvironment.class));
        int port = Integer.parseInt(app.server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        // Fetches companies while the server is up, since the offline form needs them stored.
        Api.getCompanies(null);
        waitFor(() -> stored(doit.com.salesky.api.Model.Company.class));
        app.server.stop();
        // Signing in again with the server stopped must leave the activity in offline mode.
        MainActivity offline = openList("amy", "amy123");
        assertTrue(offline.isOfflineMode());
        // The keyword is set before saving, and the new log "Offline samples" matches it, so the
        // list shows it alone.
        search(offline, "samples");
        fill(openForm(offline), "Acme Machinery", "Offline samples");
        waitFor(() -> offline.findViewById(R.id.lvWorkLog) != null && list(offline).getAdapter().getCount() == 1);
        // A keyword that matches nothing only hides the row. The local file still holds the one
        // unsent log.
        search(offline, "nothing like it");
        assertEquals(1, UserLocalFile.getUserLocalFile(1).getWorklogLocalList().size());

        // The restarted server takes the old port, which the stored base URL still points to.
        app.server = SalesServer.start(port);
        MainActivity online = openList("amy", "amy123");
        waitFor(() -> list(online).getAdapter().getCount() > 0);
        // Unsent local logs come first in the list and show the offline icon.
        assertTrue(list(online).getAdapter().getItem(0) instanceof WorkLogLocal);
        View row = list(online).getAdapter().getView(0, null, list(online));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivOffline).getVisibility());
        later();
        // A tap on the unsent row's notification area should send it. The wait ends only when the
        // local list is empty and the first row is no longer a local log.
        row.findViewById(R.id.flNotification).performClick();
        waitFor(() -> UserLocalFile.getUserLocalFile(1).getWorklogLocalList().isEmpty()
                && !(list(online).getAdapter().getItem(0) instanceof WorkLogLocal));
    }

    @Test
    public void theDiscussionShowsItsMessagesAndMarksThemRead() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        // Messages must be stored before the badge is read, or it could not yet show unread ones.
        waitFor(() -> list(activity).getAdapter().getCount() == 3 && stored(WorkLogMessages.class));
        int position = companies(activity).indexOf("Acme Machinery");
        View row = list(activity).getAdapter().getView(position, null, list(activity));
        TextView badge = (TextView) row.findViewById(R.id.tvNotificationNum);
        // A red badge marks the unread messages before the discussion is opened.
        assertEquals(R.drawable.circle_red, shadowOf(badge.getBackground()).getCreatedFromResId());

        later();
        row.findViewById(R.id.flNotification).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogDiscussMessages") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogDiscussMessages");
        // Acme's discussion holds two messages.
        assertEquals(2, ((ListView) dialog.getDialog().findViewById(R.id.lvMessages)).getAdapter().getCount());
        // The badge of the row built before the tap turns blue, so marking the messages read
        // updates that same view.
        assertEquals(R.drawable.circle_blue, shadowOf(badge.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCompanyCreatedFromTheFormIsChosenInIt() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        View form = openForm(activity);
        form.findViewById(R.id.btnNewCompany).performClick();
        // The company dialog's tag is its full class name.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.dialogs.DialogNewCompany") != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.dialogs.DialogNewCompany")).getDialog();
        ((EditText) dialog.findViewById(R.id.etCompanyName)).setText("Delta Moulds");
        ((EditText) dialog.findViewById(R.id.etCompanyAddress)).setText("5 Hill Road");
        ((EditText) dialog.findViewById(R.id.etTaxNumber)).setText("55667788");
        dialog.findViewById(R.id.btn_create).performClick();

        CustomSpinnerWithSearch company = (CustomSpinnerWithSearch) form.findViewById(R.id.csCompany);
        // The wait ends once the new company's name fills the field. A non-null selection shows it
        // was chosen, not only typed.
        waitFor(() -> "Delta Moulds".equals(company.getText()));
        assertNotNull(company.getSelection());
    }

    @Test
    public void aRefreshKeepsLoadingWhileTheSettingsAreOnTheirWay() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        WorkLogFragment list = (WorkLogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLog");
        android.support.v4.widget.SwipeRefreshLayout loading = activity.findViewById(R.id.srLoading);
        // Puts the list in the middle of a refresh.
        loading.setRefreshing(true);
        // a refresh's settings request still runs when another of its answers comes
        Api.requestWorkLogSettings(list);
        // A log answer arrives while the settings request is still running, and the spinner must
        // stay on.
        list.onWorkLogChanged();
        assertTrue(loading.isRefreshing());
        // Once the settings answer is handled, the refresh ends.
        waitFor(() -> !loading.isRefreshing());
    }

    /** Recreates the activity, as a rotation does, and waits for the screen again. */
    private static MainActivity recreate(ActivityController<MainActivity> controller, int view) throws Exception {
        // Recreation replaces the activity, so callers must use the returned instance or
        // controller.get().
        controller.recreate();
        waitFor(() -> controller.get().findViewById(view) != null && Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0);
        return controller.get();
    }

    /** Opens the form's dialog, fills it, taps create and recreates the activity before the answer. */
    private static void createAndRecreate(ActivityController<MainActivity> controller, int button, String tag, int... fields) throws Exception {
        controller.get().findViewById(button).performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // Each field gets "Delta " followed by its resource id, so every field has distinct text.
        for (int field : fields) {
            ((EditText) dialog.findViewById(field)).setText("Delta " + field);
        }
        dialog.findViewById(R.id.btn_create).performClick();
        // The activity is recreated before the create request's answer is handled.
        MainActivity activity = recreate(controller, R.id.csCompany);
        // Both create kinds are awaited so that neither answer is still running when the test goes
        // on.
        waitFor(() -> Api.getRunningCount(Api.REQUEST.COMPANY_CREATE) + Api.getRunningCount(Api.REQUEST.CONTACTS_CREATE) == 0);
        // The dialog does not come back after recreation.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void aDialogOpenWhenTheActivityIsRecreatedClosesAndOpensAgain() throws Exception {
        // The activity is built through a controller so that recreate can replace it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openList(controller.get(), "amy", "amy123");
        later();
        controller.get().findViewById(R.id.tvStartDateChooser).performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser") != null);
        MainActivity activity = recreate(controller, R.id.lvWorkLog);
        // A date dialog open during recreation is closed and not restored, yet it opens again
        // normally below.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser"));
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});
        waitFor(() -> list(activity).getAdapter().getCount() == 3);

        // the list below the form ends all requests when it is first destroyed: the requests come later
        openForm(activity).findViewById(R.id.tcVisitStart).performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("DatePicker") != null);
        // The visit time's date picker is not restored after recreation either.
        assertNull(recreate(controller, R.id.csCompany).getSupportFragmentManager().findFragmentByTag("DatePicker"));
        ((CustomSpinnerWithSearch) controller.get().findViewById(R.id.csCompany)).setText("Acme Machinery");
        // The contact button's dialog is looked up under the tag "DialogNewCompany". The company
        // button's dialog is looked up under the full class name.
        createAndRecreate(controller, R.id.btnNewContact, "DialogNewCompany", R.id.et_contact);
        createAndRecreate(controller, R.id.btnNewCompany, "doit.com.salesky.dialogs.DialogNewCompany",
                R.id.etCompanyName, R.id.etCompanyAddress, R.id.etTaxNumber);
    }
}
