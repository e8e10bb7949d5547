/*
 * Robolectric tests of the greeting dialog shown after sign-in and of the notice list reached from
 * it, run against the rule's server. dialog waits for a fragment by tag and then for its progress
 * bar to leave VISIBLE; greeting and notices build on it, and notices shows a fresh greeting under
 * the sign-in tag, taps its alarm button and returns the adapter behind the DialogNotification
 * list. The tests cover the greeting's text, counts and buttons, notice taps that open their
 * screens through MainMenuTest.page, the offline and recreated greeting, a reused adapter row, and
 * deletions that still hold when the list is reopened.
 */
package doit.com.salesky;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.doit.salesky.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import doit.com.salesky.api.Api;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.customer.CustomerInfoFragment;
import doit.com.salesky.menu.MainMenuFragment;
import doit.com.salesky.news.NewsInfoFragment;
import doit.com.salesky.notice.NoticeAdapter;
import doit.com.salesky.notice.NoticeDialog;
import doit.com.salesky.notice.NoticeDialogFragment;
import doit.com.salesky.notice.model.Notice;
import doit.com.salesky.product_info.ProductInfoFragment;
import doit.com.salesky.repair.RepairDetailFragment;
import doit.com.salesky.worklog.WorkLogDetailFragment;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static doit.com.salesky.MainMenuTest.page;
import static doit.com.salesky.MainMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Tests stop its server to make the app run offline or make requests fail.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Two waits: first for the fragment to be added, then for its view with the progress bar no
     * longer VISIBLE, so content assertions see loaded views; a dialog whose request fails must
     * still hide the bar for this to return.
     */
    private static DialogFragment dialog(MainActivity activity, String tag) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return dialog;
    }

    /** The greeting as sign-in shows it, once its answers are in. */
    private static DialogFragment greeting(MainActivity activity) throws Exception {
        return dialog(activity, "DialogHello");
    }

    /** The notice list, opened from the greeting's alarm button. */
    private static NoticeAdapter notices(MainActivity activity) throws Exception {
        // Shown under the same tag sign-in uses, so greeting finds it by that tag.
        NoticeDialog.newInstance(false).show(activity.getSupportFragmentManager(), "DialogHello");
        greeting(activity).getView().findViewById(R.id.ib_alarm).performClick();
        // The alarm button adds the notice list dialog, which is waited on the same way as the
        // greeting.
        ListView list = (ListView) dialog(activity, "DialogNotification").getView().findViewById(R.id.lv_notification);
        return (NoticeAdapter) list.getAdapter();
    }

    /**
     * A notice matches only when both type and id agree. getView with a null convertView builds a
     * fresh row and clicks it, so the row's own click handler runs, not a list item listener; no
     * match throws AssertionError and fails the test.
     */
    private static void tapNotice(MainActivity activity, NoticeAdapter adapter, String type, int id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getNotice(i).getType().equals(type) && adapter.getNotice(i).getId() == id) {
                adapter.getView(i, null, null).performClick();
                return;
            }
        }
        throw new AssertionError("no notice " + id);
    }

    @Test
    public void theGreetingShowsTheUserTodaysItemsAndTheNoticeCount() throws Exception {
        // This first sign-in only serves the event creation; the greeting checked below comes from
        // a second activity that signs in after both events exist.
        signIn(launch(), "amy", "amy123");
        // an event of today and one of tomorrow, whatever the day
        int[] created = {0};
        // Ten o'clock today in local time; plusDays(1) gives the same time tomorrow, and each
        // event lasts one hour.
        DateTime ten = LocalDate.now().toDateTime(new LocalTime(10, 0));
        for (int day = 0; day < 2; day++) {
            Api.createCalendarEvent(day == 0 ? "Test visit" : "Next visit", 1, 1, ten.plusDays(day), ten.plusDays(day).plusHours(1), new Api.ApiCallback() {
                public void onSuccess(Object src, Api.REQUEST request, String response) {
                    created[0]++;
                }

                public void onError(Object src, Api.REQUEST request, Api.Error error) {
                }
            });
            // Copied into a final local for the lambda; waiting after each call finishes one event
            // before the next is created.
            int done = day + 1;
            waitFor(() -> created[0] == done);
        }
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        View hello = greeting(activity).getView();

        assertEquals("Hello, Amy Lin!", text(hello, R.id.tv_user));
        assertEquals("Sales", text(hello, R.id.tv_department));
        assertEquals("Sales Manager", text(hello, R.id.tv_job));
        // The same count of 7 appears in the greeting and in the activity's badge.
        assertEquals("7", text(hello, R.id.tv_message_num));
        assertEquals("7", text(activity.getWindow().getDecorView(), R.id.tvNoticeCount));
        assertEquals(1, ((ViewSwitcher) hello.findViewById(R.id.view_switcher)).getDisplayedChild());
        ListView items = (ListView) hello.findViewById(R.id.lv_job);
        View item = null;
        String date = null, nextVisitDate = null;
        // Rows with an empty tv_date carry the last non-empty date seen, so date is the heading a
        // row falls under; for example, a Next visit row below tomorrow's heading records
        // tomorrow's MM-dd in nextVisitDate.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            item = text(row, R.id.tv_subject).equals("Test visit") ? row : item;
            date = text(row, R.id.tv_date).isEmpty() ? date : text(row, R.id.tv_date);
            nextVisitDate = text(row, R.id.tv_subject).equals("Next visit") ? date : nextVisitDate;
        }
        assertEquals("10:00-11:00", text(item, R.id.tv_time));
        // Tomorrow's event must sit under tomorrow's date heading, not today's.
        assertEquals(ten.plusDays(1).toString("MM-dd"), nextVisitDate);

        // the tapped item's own event opens
        item.performClick();
        // The calendar edit screen's view must exist before its subject field is read.
        waitFor(() -> page(activity) instanceof FragmentCalendarNewOrEdit && page(activity).getView() != null);
        assertEquals("Test visit", text(page(activity).getView(), R.id.etSubject));

        // with the greeting closed, the badge opens the notice list
        activity.findViewById(R.id.tvNoticeCount).performClick();
        // The badge lists the same 7 notices the greeting counted.
        assertEquals(7, ((ListView) dialog(activity, "DialogNotification").getView().findViewById(R.id.lv_notification)).getCount());
    }

    @Test
    public void theGreetingsButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        // Parallel arrays: button i must open screens[i].
        int[] buttons = {R.id.ibtn_calendar, R.id.ibtn_worklog, R.id.ibtn_customerInfo, R.id.ibtn_product};
        Class<?>[] screens = {FragmentCalendarNewOrEdit.class, WorkLogDetailFragment.class, CustomerInfoFragment.class,
                ProductInfoFragment.class};

        for (int i = 0; i < buttons.length; i++) {
            Class<?> screen = screens[i];
            // Sign-in shows the greeting only the first time; later rounds show a fresh one under
            // the same tag.
            if (i > 0) {
                NoticeDialog.newInstance(false).show(activity.getSupportFragmentManager(), "DialogHello");
            }
            greeting(activity).getView().findViewById(buttons[i]).performClick();
            waitFor(() -> screen.isInstance(page(activity)));
            // Each button closes the greeting as it opens its screen.
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("DialogHello"));
            // Back must reach the main menu before the next round shows the greeting again.
            activity.onBackPressed();
            waitFor(() -> page(activity) instanceof MainMenuFragment);
        }
    }

    @Test
    public void offlineTheGreetingShowsTheStoredLoginAndOnlyTheWorkLog() throws Exception {
        // The online sign-in comes first so the later offline sign-in has a stored login to show.
        signIn(launch(), "amy", "amy123");
        app.server.stop();
        // A new activity is built through a controller so it can be recreated further down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        signIn(activity, "amy", "amy123");
        View hello = greeting(activity).getView();

        assertEquals("Hello, Amy Lin!", text(hello, R.id.tv_user));
        assertEquals("Sales Manager", text(hello, R.id.tv_job));
        assertEquals(View.VISIBLE, hello.findViewById(R.id.tv_offlineMode).getVisibility());
        // Offline, the work log button stays enabled while the calendar and alarm buttons are
        // disabled.
        assertTrue(hello.findViewById(R.id.ibtn_worklog).isEnabled());
        assertFalse(hello.findViewById(R.id.ibtn_calendar).isEnabled());
        assertFalse(hello.findViewById(R.id.ib_alarm).isEnabled());

        // recreated by the system (a rotation), the greeting and the menu stay offline
        controller.recreate();
        hello = greeting(controller.get()).getView();
        assertFalse(hello.findViewById(R.id.ib_alarm).isEnabled());
        // The main menu's calendar entry is disabled offline as well.
        assertFalse(controller.get().findViewById(R.id.clBtCalendar).isEnabled());
    }

    @Test
    public void aGreetingWhoseRequestFailsStopsItsProgressBar() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        // Waiting on the sign-in greeting first means only the new dialog's requests meet the
        // stopped server.
        greeting(activity);
        app.server.stop();
        // A distinct tag makes dialog find this instance, and dialog returns only once its
        // progress bar is hidden, so returning at all shows the failure stopped the bar; the name
        // still shows offline.
        NoticeDialog.newInstance(false).show(activity.getSupportFragmentManager(), "Failed");
        assertEquals("Hello, Amy Lin!", text(dialog(activity, "Failed").getView(), R.id.tv_user));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnNoticeAndAnUnreadableDateAsNow() {
        // Plain Gson, which parses these single-quoted strings leniently.
        Gson gson = new Gson();
        // The first notice's content has a second line and the second's has none, so reusing the
        // first row would leave a body behind unless getView resets it; the second date is in a
        // different form from the first.
        ArrayList<Notice> list = new ArrayList<>(Arrays.asList(
                gson.fromJson("{'content': 'Repair opened\\nSpindle noise', 'date': '2018-05-20 10:05:00'}", Notice.class),
                gson.fromJson("{'content': 'Reminder', 'date': '20 May 2018'}", Notice.class)));
        NoticeAdapter adapter = new NoticeAdapter(launch(), list, null);
        // The row made for position 0 is passed as convertView for position 1, which is what a
        // scrolling list does.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);

        assertEquals("Reminder", text(row, R.id.tv_title));
        assertEquals("", text(row, R.id.tv_body));
        // The label the adapter shows when a notice's date does not match the format it expects.
        assertEquals("現在", text(row, R.id.tv_date));
    }

    @Test
    public void noticesAreDeletedOneByOneAndAllAtOnceOnTheServer() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        NoticeAdapter adapter = notices(activity);
        assertEquals(7, adapter.getCount());

        // Remembered so the reopened list can be checked for its absence.
        long deleted = adapter.getNotice(0).getId();
        // Checked with no wait, so the adapter and the activity's badge both change within the
        // click.
        adapter.getView(0, null, null).findViewById(R.id.ibtn_cancel).performClick();
        assertEquals(6, adapter.getCount());
        assertEquals("6", text(activity.getWindow().getDecorView(), R.id.tvNoticeCount));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogNotification")).dismiss();
        // Reopening builds a new adapter; its six notices leave out the deleted id, so the delete
        // reached the source the list loads from.
        adapter = notices(activity);
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(adapter.getNotice(i).getId() != deleted);
        }

        View list = activity.getSupportFragmentManager().findFragmentByTag("DialogNotification").getView();
        // Deleting all empties the adapter at once; the empty list switches to child 0, and the
        // badge is hidden rather than showing zero.
        list.findViewById(R.id.btn_delete_all).performClick();
        assertEquals(0, adapter.getCount());
        assertEquals(0, ((ViewSwitcher) list.findViewById(R.id.view_switcher)).getDisplayedChild());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoticeCount).getVisibility());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogNotification")).dismiss();
        // A reopened list stays empty.
        assertEquals(0, notices(activity).getCount());
    }

    @Test
    public void aNoticeOpensWhatItIsAbout() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        // Parallel arrays: the notice with types[i] and ids[i] must open screens[i].
        String[] types = {"Repair", "RepairDiscuss", "WorkLog", "WorkLogDiscuss", "Calendar", "News"};
        int[] ids = {2, 6, 1, 7, 3, 8};
        Class<?>[] screens = {RepairDetailFragment.class, RepairDetailFragment.class, WorkLogDetailFragment.class,
                WorkLogDetailFragment.class, FragmentCalendarNewOrEdit.class, NewsInfoFragment.class};

        for (int i = 0; i < types.length; i++) {
            Class<?> screen = screens[i];
            // A fresh list each round, since tapping a notice leaves the list for another screen.
            tapNotice(activity, notices(activity), types[i], ids[i]);
            waitFor(() -> screen.isInstance(page(activity)));
            if (i == 5) {
                // The news notice with id 8 opens the news item with id 4, so a notice's id is not
                // the id of what it points to.
                assertEquals(4, ((NewsInfoFragment) page(activity)).getNews().getId());
            }
            activity.onBackPressed();
            waitFor(() -> page(activity) instanceof MainMenuFragment);
        }
    }
}
