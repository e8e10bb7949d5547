/*
 * Checks the sign-in page of MainActivity against the AppRule server. The tests cover a successful
 * online sign-in, a refused password, an empty field that is caught before any request is sent,
 * and an offline sign-in that reuses the credentials stored by an earlier online sign-in.
 */
package doit.com.salesky;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.typeSignIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public AppRule app = new AppRule();

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvLoginMessage)).getText().toString();
    }

    @Test
    public void signsInThroughTheServerAndLeavesTheSignInPage() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "ben", "ben123");

        // The sign-in button no longer exists, so the sign-in page has been left.
        assertNull(activity.findViewById(R.id.btnSignIn));
        assertFalse(activity.isOfflineMode());
        // ben is expected to sign in as an agent, and his name is shown in the toolbar title.
        assertTrue(Login.getLogin().is_agent());
        assertEquals(Login.getLogin().getName(),
                ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheRefusal() throws Exception {
        MainActivity activity = launch();
        // typeSignIn only enters the fields and submits, so the answer is awaited through the
        // message text.
        typeSignIn(activity, "amy", "wrong");
        waitFor(() -> !message(activity).isEmpty());

        assertEquals(Translation.getTranslation(Translation.Key.Sign_In_Refused), message(activity));
        assertNull(Login.getLogin());
        // After a refusal nothing is stored and the button is enabled again for another try.
        assertTrue(activity.findViewById(R.id.btnSignIn).isEnabled());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnythingIsSent() {
        MainActivity activity = launch();
        typeSignIn(activity, "amy", "");

        // This is checked with no wait: the empty password is rejected before any request is sent,
        // and no LOGIN request is running.
        assertEquals(Translation.getTranslation(Translation.Key.Required_228), message(activity));
        assertEquals(0, Api.getRunningCount(Api.REQUEST.LOGIN));
    }

    @Test
    public void offlineTheStoredCredentialsSignInToRestrictedMode() throws Exception {
        // The first, online sign-in is what stores amy's credentials for the offline check.
        signIn(launch(), "amy", "amy123");
        app.server.stop();

        MainActivity activity = launch();
        typeSignIn(activity, "amy", "wrong");
        waitFor(() -> !message(activity).isEmpty());
        // Offline, a wrong password gets the server-unreachable message, not a refusal.
        assertEquals(Translation.getTranslation(Translation.Key.Server_Unreachable), message(activity));

        signIn(activity, "amy", "amy123");
        // The stored credentials sign in offline in restricted mode, and the offline label is
        // shown.
        assertTrue(activity.isOfflineMode());
        assertTrue(activity.isRestrictedMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOffline).getVisibility());
    }
}
