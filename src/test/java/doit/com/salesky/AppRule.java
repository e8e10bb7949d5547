package doit.com.salesky;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.login.model.LoginCredentials;
import io.realm.Realm;
import salesserver.SalesServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the sales-server stand-in on a free loopback port for each test, points Api at it, and
 * launches the app's launcher activity from the manifest as Android would.
 */
public class AppRule extends ExternalResource {

    public SalesServer server;

    @Override
    protected void before() throws java.io.IOException {
        server = SalesServer.start(0);
        System.setProperty("salesky.api", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        // answers still on their way never come to the next test: they must not count there
        Api.cancelAll();
        // the store lives as long as the process: each test starts signed out, in English
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Login.class);
        realm.delete(LoginCredentials.class);
        realm.delete(AppSettings.class);
        realm.commitTransaction();
        realm.close();
    }

    public static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; Api answers from its own thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Types the account and password on the sign-in page and taps the button. */
    public static void typeSignIn(Activity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
    }

    /** Opens a screen the way a person does: its button on the main menu. */
    public static void openFromMenu(Activity activity, int button) throws Exception {
        waitFor(() -> activity.findViewById(button) != null);
        activity.findViewById(button).performClick();
    }

    /** Signs in and waits until the sign-in page has gone. */
    public static void signIn(Activity activity, String account, String password) throws Exception {
        typeSignIn(activity, account, password);
        waitFor(() -> activity.findViewById(R.id.btnMenu).getVisibility() == View.VISIBLE);
    }
}
