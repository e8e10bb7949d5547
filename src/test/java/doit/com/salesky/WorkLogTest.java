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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogFragment;
import io.realm.Realm;
import salesserver.SalesServer;

import static doit.com.salesky.AppRule.launch;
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

    @Rule
    public AppRule app = new AppRule();

    @After
    public void clearStore() {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1100);
    }

    private static boolean stored(Class<? extends io.realm.RealmModel> model) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(model).count() > 0;
        } finally {
            realm.close();
        }
    }

    private static MainActivity openList(String account, String password) throws Exception {
        MainActivity activity = launch();
        signIn(activity, account, password);
        waitFor(() -> stored(SystemEnvironment.class));
        activity.openFragment(new WorkLogFragment(), new SlideTransition());
        waitFor(() -> activity.findViewById(R.id.lvWorkLog) != null && Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0
                && Api.getRunningCount(Api.REQUEST.WORK_LOG_MESSAGES_GET) == 0);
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
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_company)).getText().toString());
        }
        return names;
    }

    /** Picks the range in the date dialog and waits for the list of that range. */
    private static DialogFragment chooseRange(MainActivity activity, int[] from, int[] to) throws Exception {
        later();
        activity.findViewById(R.id.tvStartDateChooser).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser");
        // set without the pickers' own clamping, as a range past the limit would come
        ((DatePicker) dialog.getDialog().findViewById(R.id.dpStartDate)).init(from[0], from[1] - 1, from[2], null);
        ((DatePicker) dialog.getDialog().findViewById(R.id.dpEndDate)).init(to[0], to[1] - 1, to[2], null);
        later();
        dialog.getDialog().findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> Api.getRunningCount(Api.REQUEST.WORK_LOG_CLOUD_GET) == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theListShowsTheLogsOfTheChosenRange() throws Exception {
        MainActivity activity = openList("amy", "amy123");
        chooseRange(activity, new int[]{2018, 5, 1}, new int[]{2018, 6, 30});

        assertEquals("2018/05/01", ((TextView) activity.findViewById(R.id.tvStartDateChooser)).getText().toString().replace('-', '/'));
        waitFor(() -> list(activity).getAdapter().getCount() == 3);
        assertTrue(companies(activity).containsAll(java.util.Arrays.asList("Acme Machinery", "Bright Tools", "Cedar Plastics")));
    }
}
