/*
 * Launches MainActivity through AppRule without signing in and checks the starting state: the
 * toolbar is visible, the container holds the sign-in page, and the menu button stays hidden.
 */
package doit.com.salesky;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.doit.salesky.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void startsWithToolbarAndContainerOnTheSignInPage() {
        MainActivity activity = AppRule.launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertNotNull(activity.findViewById(R.id.fragmentContainer).findViewById(R.id.btnSignIn));
        assertEquals(View.GONE, activity.findViewById(R.id.btnMenu).getVisibility());
    }
}
