/*
 * Drives the online repair list against the AppRule server. Each test signs in as amy, opens the
 * list from the menu and waits for three rows. The tests then check the status, date, product and
 * creator filters, sort flipping, a failed refresh, saving a new repair, editing one, and the
 * messages dialog. The helpers read the list by asking its adapter to build each row's view, and
 * every wait also advances the main looper's clock so delayed work can run.
 */
package doit.com.salesky;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.doit.salesky.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;


import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.openFromMenu;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * Provides the app and its server; a test can stop app.server to make later requests fail.
     */
    @Rule
    public AppRule app = new AppRule();

    /** Like waitFor, letting the clock run too (the list shows repairs 1 s after they arrive). */
    private static void settle(Callable<Boolean> condition) throws Exception {
        // Each poll moves the clock 100 ms before testing, so a 1 s delay is passed after about
        // ten polls.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    private static boolean refreshing(MainActivity activity) {
        // Waiting for this to turn false ensures that the load which filled the list has finished.
        return ((SwipeRefreshLayout) activity.findViewById(R.id.srLoading)).isRefreshing();
    }

    /** The texts of one column of the list's rows, top down. */
    private static List<String> column(MainActivity activity, int id) {
        // The list is null until the repair fragment is shown; the loop guard then returns an
        // empty list instead of failing.
        ListView list = activity.findViewById(R.id.lvRepair);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // Passing null as the convert view makes the adapter inflate and bind a fresh row for
            // every position, so rows outside the visible area are read too.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static MainActivity openList() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        openFromMenu(activity, R.id.clBtOnlineRepair);
        // Three rows with no refresh running is the settled state of the freshly loaded list.
        settle(() -> activity.findViewById(R.id.lvRepair) != null && column(activity, R.id.tvCompany).size() == 3
                && !refreshing(activity));
        return activity;
    }

    /** Waits for the detail form, picks the status and the company, types the content and saves. */
    private static void fillAndSave(MainActivity activity, int status, int company, String content) throws Exception {
        // The form counts as ready only once the company spinner holds three entries; the
        // selections below are made after that.
        settle(() -> activity.findViewById(R.id.sCompany) != null
                && ((Spinner) activity.findViewById(R.id.sCompany)).getCount() == 3);
        ((Spinner) activity.findViewById(R.id.sStatus)).setSelection(status);
        ((Spinner) activity.findViewById(R.id.sCompany)).setSelection(company);
        ((EditText) activity.findViewById(R.id.etContent)).setText(content);
        // The save is judged complete when the typed content shows up in the list and no refresh
        // is running.
        activity.findViewById(R.id.btSave).performClick();
        settle(() -> column(activity, R.id.tvContent).contains(content) && !refreshing(activity));
    }

    @Test
    public void theListShowsTheServersRepairsAndTheFiltersNarrowIt() throws Exception {
        MainActivity activity = openList();
        assertEquals(Arrays.asList("Acme Machinery", "Bright Tools", "Cedar Plastics"),
                new ArrayList<>(new TreeSet<>(column(activity, R.id.tvCompany))));

        ((Spinner) activity.findViewById(R.id.sStatus)).setSelection(3);
        // Status position 3 leaves a single row, whose status reads Closed.
        settle(() -> column(activity, R.id.tvCompany).size() == 1);
        assertEquals(Arrays.asList("Closed"), column(activity, R.id.tvStatus));
        ((Spinner) activity.findViewById(R.id.sStatus)).setSelection(0);
        // Position 0 brings all three rows back.
        settle(() -> column(activity, R.id.tvCompany).size() == 3);

        // The date chooser opens a DatePicker dialog fragment tagged "DatePicker".
        activity.findViewById(R.id.tcRepairDate).performClick();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePicker") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker");
        ((DatePicker) picker.getView().findViewById(R.id.dpDatePicker)).updateDate(2018, 5, 3);
        // DatePicker months count from 0, so updateDate(2018, 5, 3) picks 3 June 2018, which keeps
        // only the "Display blank" repair.
        picker.getView().findViewById(R.id.btnOK).performClick();
        settle(() -> column(activity, R.id.tvCompany).size() == 1);
        assertEquals(Arrays.asList("Display blank"), column(activity, R.id.tvContent));

        // The date chooser is reopened and btnClean clears the date filter; the product text "l-1"
        // then narrows the list to two rows.
        activity.findViewById(R.id.tcRepairDate).performClick();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePicker") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker")).getView()
                .findViewById(R.id.btnClean).performClick();
        ((EditText) activity.findViewById(R.id.etProduct)).setText("l-1");
        settle(() -> column(activity, R.id.tvCompany).size() == 2);
        ((EditText) activity.findViewById(R.id.etCreator)).setText("CARA");
        // This is asserted with no wait after the creator text is set, so the creator filter must
        // take effect on the text change itself; the upper-case "CARA" still leaves one row.
        assertEquals(Arrays.asList("Bright Tools"), column(activity, R.id.tvCompany));
    }

    /** Picks with setSelection(int, boolean): Robolectric's setSelection(int) tells the listener twice. */
    @Test
    public void pickingTheSameSortColumnAgainFlipsTheOrder() throws Exception {
        MainActivity activity = openList();
        Spinner sort = activity.findViewById(R.id.nsSort);
        // Confirms that sort position 3 is the translated product label, which ties the sort
        // positions to the spinner's items.
        assertEquals(Translation.getTranslation(Translation.Key.Product_114), sort.getItemAtPosition(3));

        sort.setSelection(2, false);
        // The first pick of position 2 sorts by company ascending, putting Acme Machinery first.
        settle(() -> column(activity, R.id.tvCompany).get(0).equals("Acme Machinery"));
        // Picking the same position again reverses the order, and this is checked with no wait.
        sort.setSelection(2, false);
        assertEquals(Arrays.asList("Cedar Plastics", "Bright Tools", "Acme Machinery"), column(activity, R.id.tvCompany));
        sort.setSelection(4, false);
        // Position 4 sorts by a different column, putting "Display blank" first.
        settle(() -> column(activity, R.id.tvContent).get(0).equals("Display blank"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndSaysSo() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        // The server stops after sign-in, so only the list's own load fails.
        app.server.stop();
        openFromMenu(activity, R.id.clBtOnlineRepair);
        // The wait ends once the refresh indicator has stopped, which is expected to happen even
        // though the request failed.
        settle(() -> activity.findViewById(R.id.srLoading) != null && !refreshing(activity));
        assertTrue(column(activity, R.id.tvCompany).isEmpty());
        assertEquals("CONNECTION_FAILED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewRepairSavedAppearsInTheList() throws Exception {
        MainActivity activity = openList();
        // btNew opens an empty detail form.
        activity.findViewById(R.id.btNew).performClick();
        // Status 0 and company 2 are expected to show as Open and Cedar Plastics, with the
        // signed-in user Amy Lin as creator.
        fillAndSave(activity, 0, 2, "Belt slipping");

        // The new row is found by its content, because its position in the list is not fixed.
        int row = column(activity, R.id.tvContent).indexOf("Belt slipping");
        assertEquals("Cedar Plastics", column(activity, R.id.tvCompany).get(row));
        assertEquals("Amy Lin", column(activity, R.id.tvCreator).get(row));
        assertEquals("Open", column(activity, R.id.tvStatus).get(row));
    }

    @Test
    public void aRowOpensItsDetailAndAnEditIsSaved() throws Exception {
        MainActivity activity = openList();
        ListView list = activity.findViewById(R.id.lvRepair);
        int row = column(activity, R.id.tvContent).indexOf("Oil leak");
        // A null view is passed, and the click is handled through the list's item listener at that
        // row.
        list.performItemClick(null, row, 0);
        settle(() -> activity.findViewById(R.id.etContent) instanceof EditText);
        assertEquals("Oil leak", ((EditText) activity.findViewById(R.id.etContent)).getText().toString());
        assertEquals("Cara Ho", ((TextView) activity.findViewById(R.id.tvCreator)).getText().toString());

        // Status 1 and company 1 are expected to show as Repairing, with the new content.
        fillAndSave(activity, 1, 1, "Oil leak fixed");
        row = column(activity, R.id.tvContent).indexOf("Oil leak fixed");
        assertEquals("Repairing", column(activity, R.id.tvStatus).get(row));
        // Still three rows: editing replaced the repair instead of adding another.
        assertEquals(3, column(activity, R.id.tvContent).size());
    }

    @Test
    public void theMessagesDialogListsTheRepairsMessagesAndMarksThemRead() throws Exception {
        MainActivity activity = openList();
        ListView list = activity.findViewById(R.id.lvRepair);
        int row = column(activity, R.id.tvContent).indexOf("Spindle noise");
        View messages = list.getAdapter().getView(row, null, list).findViewById(R.id.tvMessages);
        // The messages cell shows a count of 2 and is activated, which marks unread messages.
        assertEquals("2", ((TextView) messages).getText().toString());
        assertTrue(messages.isActivated());

        messages.performClick();
        // The dialog is looked up by its tag until its list holds the repair's two messages.
        settle(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RepairMessagesDialog");
            return dialog != null && ((ListView) dialog.getDialog().findViewById(R.id.lvMessages)).getCount() == 2;
        });
        ListView shown = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RepairMessagesDialog"))
                .getDialog().findViewById(R.id.lvMessages);
        assertTrue(shown.getItemAtPosition(0).toString().contains("Technician booked for Friday"));
        // A freshly built row is no longer activated, so opening the dialog marked the messages
        // read.
        assertFalse(list.getAdapter().getView(row, null, list).findViewById(R.id.tvMessages).isActivated());
    }
}
