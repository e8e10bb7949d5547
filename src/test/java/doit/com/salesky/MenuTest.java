/*
 * Robolectric tests of the toolbar menu's language and logout items. Each test signs in, then pick
 * clicks btnMenu, fires an item on the popup Robolectric last recorded and waits for the dialog
 * fragment that item adds under its tag. The language test checks the saved locale through
 * AppSettings and the relabelled menu through Translation. The logout tests check Login.getLogin,
 * the sign-in screen and btnMenu's visibility, both after confirming and after cancelling.
 */
package doit.com.salesky;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.Login;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.typeSignIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Its server is stopped in the logout test to make the next sign-in run offline.
     */
    @Rule
    public AppRule app = new AppRule();

    /** Opens the toolbar menu, picks the item and returns the dialog it shows. */
    private static DialogFragment pick(MainActivity activity, int item, String tag) throws Exception {
        // The click must come first: getLatestPopupMenu returns the last popup shown, and
        // performIdentifierAction then runs the item's handler as if the user chose it.
        activity.findViewById(R.id.btnMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String menuText(MainActivity activity) {
        // The menu button is a TextView whose text is the translated menu label.
        return ((TextView) activity.findViewById(R.id.btnMenu)).getText().toString();
    }

    @Test
    public void aChosenLanguageIsSavedAndTheLabelsChange() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        // Read before the language changes so the new label can be compared with it.
        String english = menuText(activity);

        // Picking the radio button both applies the language and closes the dialog, so the test
        // waits for the tag to disappear.
        pick(activity, R.id.menu_language, "DIALOGLANGUAGE").getDialog().findViewById(R.id.rJapanese).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOGLANGUAGE") == null);

        assertEquals(AppSettings.CustomLocale.JAPANESE, AppSettings.getSettings().getCurrentLocale());
        assertNotEquals(english, menuText(activity));
        // The label must equal the lookup in the now current locale, so the view was relabelled
        // rather than merely changed.
        assertEquals(Translation.getTranslation(Translation.Key.Menu), menuText(activity));
    }

    @Test
    public void confirmingLogoutClearsTheLoginAndShowsSignIn() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");

        pick(activity, R.id.menu_logout, "DIALOGLOGOUT").getDialog().findViewById(R.id.btOK).performClick();
        // The sign-in button appearing marks the return to the sign-in screen.
        waitFor(() -> activity.findViewById(R.id.btnSignIn) != null);

        assertNull(Login.getLogin());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOGLOGOUT"));
        // The menu button is hidden, not just disabled, once signed out.
        assertEquals(View.GONE, activity.findViewById(R.id.btnMenu).getVisibility());

        // the credentials went with the login: offline, the same account is refused
        app.server.stop();
        typeSignIn(activity, "amy", "amy123");
        // Waiting for any message and then comparing it means a different error fails the
        // assertion rather than the wait.
        waitFor(() -> !((TextView) activity.findViewById(R.id.tvLoginMessage)).getText().toString().isEmpty());
        assertEquals(Translation.getTranslation(Translation.Key.Server_Unreachable),
                ((TextView) activity.findViewById(R.id.tvLoginMessage)).getText().toString());
        assertNull(Login.getLogin());
    }

    @Test
    public void cancellingLogoutOnlyClosesTheDialog() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");

        pick(activity, R.id.menu_logout, "DIALOGLOGOUT").getDialog().findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOGLOGOUT") == null);

        // Cancelling leaves both the stored login and the visible menu button untouched.
        assertNotNull(Login.getLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnMenu).getVisibility());
    }
}
