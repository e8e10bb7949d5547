/*
 * Drives the calendar screen end to end on a fixed clock. Each test launches the app, signs in,
 * opens the calendar from the menu and waits until the month has loaded. It then clicks day cells,
 * the day-list dialog, the group popup and the event form, and reads the grid back as the text
 * views that follow each cell's day number. The server's fixture events decide every expected
 * entry. Joda's clock is fixed before launch and reset after each test, so later tests see the
 * real time.
 */
package doit.com.salesky;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.calendar.DialogEventList;
import doit.com.salesky.calendar.FragmentCalendar;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import io.realm.Realm;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.openFromMenu;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calendar of amy (user 1, Sales Team) on 2018-05-16, against the events of data.json. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Replaced in the rotation test, because recreation produces a new activity.
     */
    private MainActivity activity;

    @Before
    public void openCalendar() throws Exception {
        // Fixed before launch, so the calendar opens on this month and Joda code reading the
        // current time all sees the same day.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2018, 5, 16, 12, 0).getMillis());
        activity = launch();
        signIn(activity, "amy", "amy123");
        openFromMenu(activity, R.id.clBtCalendar);
        waitForCalendar();
    }

    @After
    public void realClock() {
        // runs ButterKnife's pending re-enable of clicks, which is static across tests
        shadowOf(Looper.getMainLooper()).idle();
        // Restores the system clock so a later test does not inherit the fixed time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private void waitForCalendar() throws Exception {
        // All three must hold: the calendar page is in front, its progress view exists and is
        // hidden, and no event request is still running.
        waitFor(() -> page() instanceof FragmentCalendar && activity.findViewById(R.id.pbLoading) != null
                && activity.findViewById(R.id.pbLoading).getVisibility() == View.INVISIBLE
                && Api.getRunningCount(Api.REQUEST.CALENDAR_GET_EVENTS) == 0);
    }

    private Fragment page() {
        // The page is whatever fragment fills the main container, so tests follow navigation by
        // checking its class.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private View day(int month, int day) {
        // Day cells are found by their LocalDate tag, so the lookup does not depend on where a day
        // sits in the grid.
        return activity.findViewById(R.id.calendarView).findViewWithTag(new LocalDate(2018, month, day));
    }

    /** The entries drawn in the day (after its number). */
    private List<String> entries(int month, int day) {
        ViewGroup cell = (ViewGroup) day(month, day);
        List<String> texts = new ArrayList<>();
        // Every child after the first is read as a TextView; a cell with only its number gives an
        // empty list.
        for (int i = 1; i < cell.getChildCount(); i++) {
            texts.add(((TextView) cell.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListView dayList() throws Exception {
        // The dialog is a child fragment of the calendar page and appears after the click is
        // processed, so the test waits until its tag is found.
        waitFor(() -> page().getChildFragmentManager().findFragmentByTag(DialogEventList.TAG) != null);
        DialogFragment dialog = (DialogFragment) page().getChildFragmentManager().findFragmentByTag(DialogEventList.TAG);
        return (ListView) dialog.getDialog().findViewById(R.id.lvEvents);
    }

    /** Opens the form of the first event of 2018-05-16 through the day list. */
    private View editFirstEventOf16th() throws Exception {
        day(5, 16).performClick();
        ListView list = dayList();
        // performItemClick needs a row view, so one is built from the adapter for position 0, as a
        // tap on the first row would supply.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> page() instanceof FragmentCalendarNewOrEdit);
        return page().getView();
    }

    private void save(View form) throws Exception {
        // Saving only after the company request has finished keeps that answer from arriving
        // during the save and the reload that follows it.
        waitFor(() -> Api.getRunningCount(Api.REQUEST.COMPANY_GET) == 0);
        form.findViewById(R.id.btSave).performClick();
        // Save returns to the calendar, which reloads the month before the grid is read.
        waitForCalendar();
    }

    @Test
    public void theMonthShowsTheUsersEventsInEachOfTheirDays() {
        assertEquals("2018/05", text(R.id.tvYearMonth));
        // An entry is the start time, with no leading zero on the hour, followed by the subject.
        assertEquals(Arrays.asList("9:00 Visit Acme"), entries(5, 16));
        // 23:00 to 01:00 the next day, and 09:00 Monday to 08:00 Wednesday: every calendar day
        assertEquals(Arrays.asList("23:00 Quote review"), entries(5, 21));
        assertEquals(Arrays.asList("23:00 Quote review"), entries(5, 22));
        // The multi-day event shows in each of the three cells with its own start time.
        for (int d = 28; d <= 30; d++) {
            assertEquals(Arrays.asList("9:00 Trade show"), entries(5, d));
        }
        // other users' events stay out of the personal calendar
        assertEquals(0, entries(5, 18).size());
        // This day holds an event of another group, which appears only in the group-mode test.
        assertEquals(0, entries(5, 10).size());
        // Personal mode is the default and is marked by the activated Personal button.
        assertTrue(activity.findViewById(R.id.btPersonal).isActivated());
    }

    @Test
    public void todayReturnsToTheCurrentMonth() throws Exception {
        ViewGroup grid = activity.findViewById(R.id.calendarView);
        ArrayList<View> next = new ArrayList<>();
        // The next-month arrow is found by its ">" text inside the grid, and the first match is
        // clicked.
        grid.findViewsWithText(next, ">", View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        waitForCalendar();
        assertEquals("2018/06", text(R.id.tvYearMonth));

        // Today goes back to the month of the fixed clock, not just one month back.
        activity.findViewById(R.id.btToday).performClick();
        waitForCalendar();
        assertEquals("2018/05", text(R.id.tvYearMonth));
        assertEquals(Arrays.asList("9:00 Visit Acme"), entries(5, 16));
    }

    @Test
    public void groupModeShowsTheChosenGroupsEvents() throws Exception {
        activity.findViewById(R.id.cbSelectGroups).performClick();
        // The group choices open in a popup window, and the test takes the latest one Robolectric
        // recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView groups = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, groups.getAdapter().getCount());
        // Rows are toggled by clicking views built from the adapter at a position.
        groups.getAdapter().getView(2, null, groups).performClick(); // Agents

        assertTrue(activity.findViewById(R.id.btGroup).isActivated());
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.cbSelectGroups)).isChecked());
        assertEquals(Arrays.asList("14:00 Agent training"), entries(5, 10));
        // Choosing a group switches from personal to group mode, so the user's own event on the
        // current day disappears.
        assertEquals(0, entries(5, 16).size());

        // A second group adds its events to those of the first instead of replacing them.
        groups.getAdapter().getView(1, null, groups).performClick(); // Sales Team too
        // an event without subject shows its company
        assertEquals(Arrays.asList("13:00 Bright Tools"), entries(5, 19));
        assertEquals(Arrays.asList("9:00 Visit Acme"), entries(5, 16));

        activity.findViewById(R.id.btPersonal).performClick();
        // Back in personal mode, the group-only event goes away again.
        assertEquals(0, entries(5, 10).size());
    }

    @Test
    public void aDayWithEventsOpensItsListAnEmptyDayANewEvent() throws Exception {
        day(5, 16).performClick();
        // The current day has one event, so the list has one row.
        assertEquals(1, dayList().getAdapter().getCount());

        page().getChildFragmentManager().findFragmentByTag(DialogEventList.TAG).getView().findViewById(R.id.btClose).performClick();
        // The test waits for the dialog to be removed before clicking the next day, so that click
        // reaches the grid.
        waitFor(() -> page().getChildFragmentManager().findFragmentByTag(DialogEventList.TAG) == null);
        day(5, 17).performClick();
        waitFor(() -> page() instanceof FragmentCalendarNewOrEdit);
        // A new event from an empty day starts at 09:00 on that day, in the same yyyy/MM/dd HH:mm
        // shape that formatDateTime produces.
        assertEquals("2018/05/17 09:00", ((TextView) page().getView().findViewById(R.id.tvFrom)).getText().toString());
        // Delete is hidden for an event that has not been saved yet.
        assertEquals(View.GONE, page().getView().findViewById(R.id.btDelete).getVisibility());
    }

    @Test
    public void aNewEventSavedAppearsInTheGrid() throws Exception {
        day(5, 17).performClick();
        waitFor(() -> page() instanceof FragmentCalendarNewOrEdit);
        View form = page().getView();
        ((EditText) form.findViewById(R.id.etSubject)).setText("Lathe training");
        save(form);
        assertEquals(Arrays.asList("9:00 Lathe training"), entries(5, 17));
    }

    @Test
    public void anEditIsSaved() throws Exception {
        View form = editFirstEventOf16th();
        // The form opens with the event's current subject.
        assertEquals("Visit Acme", ((EditText) form.findViewById(R.id.etSubject)).getText().toString());
        ((EditText) form.findViewById(R.id.etSubject)).setText("Visit Acme again");
        save(form);
        assertEquals(Arrays.asList("9:00 Visit Acme again"), entries(5, 16));
    }

    @Test
    public void deleteAsksFirstCancelKeepsConfirmRemoves() throws Exception {
        View form = editFirstEventOf16th();
        form.findViewById(R.id.btDelete).performClick();
        // The confirm dialog is a child fragment tagged TwoButtonDialog; cancelling must leave the
        // form open.
        waitFor(() -> page().getChildFragmentManager().findFragmentByTag("TwoButtonDialog") != null);
        ((DialogFragment) page().getChildFragmentManager().findFragmentByTag("TwoButtonDialog")).getDialog()
                .findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> page().getChildFragmentManager().findFragmentByTag("TwoButtonDialog") == null);
        assertTrue(page() instanceof FragmentCalendarNewOrEdit);

        form.findViewById(R.id.btDelete).performClick();
        waitFor(() -> page().getChildFragmentManager().findFragmentByTag("TwoButtonDialog") != null);
        ((DialogFragment) page().getChildFragmentManager().findFragmentByTag("TwoButtonDialog")).getDialog()
                .findViewById(R.id.btn_confirm).performClick();
        // After confirming, the app returns to the calendar and reloads the month.
        waitForCalendar();
        // the calendar reloads the month from the server
        assertEquals(0, entries(5, 16).size());
        // Other events are not affected by the delete.
        assertEquals(Arrays.asList("23:00 Quote review"), entries(5, 21));
    }

    @Test
    public void removingFromTheDayListDeletesOnTheServerAndRefreshReloads() throws Exception {
        day(5, 16).performClick();
        ListView list = dayList();
        list.getAdapter().getView(0, null, list).findViewById(R.id.btRemove).performClick();
        // Removing from the list drops the row and the grid entry at once, before the server
        // answers.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, entries(5, 16).size());
        // The test waits until the delete has finished, so no request is in flight when the store
        // is cleared.
        waitFor(() -> Api.getRunningCount(Api.REQUEST.CALENDAR_DELETE) == 0);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing the stored events empties the grid, so whatever shows up after the refresh must
        // have been fetched from the server again.
        realm.delete(CalendarEvent.class);
        realm.commitTransaction();
        realm.close();
        waitFor(() -> entries(5, 21).isEmpty());

        activity.findViewById(R.id.btRefresh).performClick();
        waitForCalendar();
        // The refresh fetches again: the untouched event returns and the deleted one stays gone.
        assertEquals(Arrays.asList("23:00 Quote review"), entries(5, 21));
        assertEquals(0, entries(5, 16).size());
    }

    @Test
    public void aDayListRecreatedOnRotationClosesAndOpensAgainToRemove() throws Exception {
        // A controller is needed so the activity can be recreated; this second activity replaces
        // the one opened by openCalendar.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        signIn(activity, "amy", "amy123");
        openFromMenu(activity, R.id.clBtCalendar);
        waitForCalendar();
        day(5, 16).performClick();
        dayList();

        // recreate runs the configuration-change cycle, so the activity reference must be taken
        // again from the controller.
        controller.recreate();
        activity = controller.get();
        waitForCalendar();
        // The day list does not come back after recreation.
        assertNull(page().getChildFragmentManager().findFragmentByTag(DialogEventList.TAG));
        day(5, 16).performClick();
        ListView list = dayList();
        list.getAdapter().getView(0, null, list).findViewById(R.id.btRemove).performClick();
        // Remove still works from a list opened on the new activity.
        assertEquals(0, entries(5, 16).size());
    }

    @Test
    public void aFailedRemoveShowsTheEventAgain() throws Exception {
        // With the server stopped, the delete request fails.
        app.server.stop();
        day(5, 16).performClick();
        ListView list = dayList();
        list.getAdapter().getView(0, null, list).findViewById(R.id.btRemove).performClick();
        // The entry is hidden at once, even though the delete will fail.
        assertEquals(0, entries(5, 16).size());

        // Once the failure arrives, the event is shown again and a toast tells the user.
        waitFor(() -> !entries(5, 16).isEmpty());
        assertEquals(Arrays.asList("9:00 Visit Acme"), entries(5, 16));
        assertEquals("Can not delete, please try later", ShadowToast.getTextOfLatestToast());
    }
}
