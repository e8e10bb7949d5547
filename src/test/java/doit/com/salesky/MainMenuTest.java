/*
 * Signs in through AppRule and checks the main menu with Robolectric: the news list, the nine
 * feature buttons with their disabling overlays, the restricted mode used when the server stops,
 * the agent header, navigation to each screen and back, the news detail beside the list on a wide
 * screen, rotation, and the Lov rows stored per language. `BUTTONS`, `OVERLAYS` and the screen
 * classes in the navigation test are parallel arrays. The same index refers to the same feature in
 * each, so editing one array means editing them all.
 */
package doit.com.salesky;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.calendar.FragmentCalendar;
import doit.com.salesky.customer.CustomerInfoFragment;
import doit.com.salesky.mediacloud.MediaCloudFragment;
import doit.com.salesky.menu.MainMenuFragment;
import doit.com.salesky.model3d.Model3DFragment;
import doit.com.salesky.news.NewsInfoFragment;
import doit.com.salesky.news.NewsListFragment;
import doit.com.salesky.product_info.ProductInfoFragment;
import doit.com.salesky.repair.RepairListFragment;
import doit.com.salesky.report.ReportFragment;
import doit.com.salesky.salescase.ProductCompareFragment;
import doit.com.salesky.worklog.WorkLogFragment;
import io.realm.Realm;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The order here fixes the character positions in the string that `enabled` returns.
     */
    static final int[] BUTTONS = {R.id.clBtCalendar, R.id.clBtWorkLog, R.id.clBtCustomerInfo, R.id.clBtProductInfo,
            R.id.clBtProductCompare, R.id.clBtMediaCloud, R.id.clBt3DModels, R.id.clBtOnlineRepair, R.id.clBtReport};
    static final int[] OVERLAYS = {R.id.vDisableCalendar, R.id.vDisableWorkLog, R.id.vDisableCustomerInfo,
            R.id.vDisableProductInfo, R.id.vDisableProductCompare, R.id.vDisableMediaCloud, R.id.vDisable3D,
            R.id.vDisableOnlineRepair, R.id.vDisableReport};

    static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Which buttons are enabled, as "1" and "0" in BUTTONS order. */
    private static String enabled(MainActivity activity) {
        StringBuilder states = new StringBuilder();
        for (int button : BUTTONS) {
            states.append(activity.findViewById(button).isEnabled() ? '1' : '0');
        }
        return states.toString();
    }

    static ListView newsList(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.lvNews);
    }

    @Test
    public void signInReachesTheMainMenuWithTheNewsAndNineButtons() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");

        assertTrue(page(activity) instanceof MainMenuFragment);
        // The menu fragment is expected under the tag "FragmentMainMenu".
        assertEquals("FragmentMainMenu", page(activity).getTag());
        // the news started by now (not the one of 2099), latest first
        waitFor(() -> newsList(activity).getAdapter().getCount() == 4);
        View first = newsList(activity).getAdapter().getView(0, null, newsList(activity));
        assertEquals("Year-end meeting", text(first, R.id.tvTitle));
        assertEquals("111111111", enabled(activity));
        for (int overlay : OVERLAYS) {
            assertEquals(View.GONE, activity.findViewById(overlay).getVisibility());
        }
        // The report label comes from the translation table, and the company name falls back to
        // the app name when the user is not an agent.
        assertEquals(Translation.getTranslation(Translation.Key.Report_75), text(activity.getWindow().getDecorView(), R.id.tvReport));
        assertEquals(activity.getString(R.string.app_name), text(activity.getWindow().getDecorView(), R.id.tvCompanyName1));
    }

    @Test
    public void aPermissionOffDisablesItsButtonAndShowsItsOverlay() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "cara", "cara123");

        // cara may not use the calendar (1), product info (4) or report (9)
        assertEquals("011011110", enabled(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vDisableCalendar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vDisableProductInfo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vDisableReport).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vDisableWorkLog).getVisibility());
    }

    @Test
    public void restrictedModeLeavesOnlyTheWorkLog() throws Exception {
        // The second sign-in below happens with the server stopped, after a first one made while
        // it was running.
        signIn(launch(), "amy", "amy123");
        app.server.stop();

        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");

        assertTrue(activity.isRestrictedMode());
        assertEquals("010000000", enabled(activity));
        // greyed, not overlaid
        assertEquals(View.GONE, activity.findViewById(R.id.vDisableCalendar).getVisibility());
    }

    @Test
    public void anAgentSeesTheAgentsNameInPlaceOfTheCompanys() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "ben", "ben123");

        // For an agent, the header shows the agent's name instead of the company's.
        assertEquals("Ben Wu", text(activity.getWindow().getDecorView(), R.id.tvCompanyName1));
        // the logo holds Glide's request for the agent's photo
        assertTrue(activity.findViewById(R.id.ivCompanyLogo).getTag() instanceof com.bumptech.glide.request.Request);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rightContainer).findViewById(R.id.ivDesignByDoit).getVisibility());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturnsToTheMenu() throws Exception {
        // Same order as `BUTTONS`: index i holds the screen that button i opens.
        Class<?>[] screens = {FragmentCalendar.class, WorkLogFragment.class, CustomerInfoFragment.class,
                ProductInfoFragment.class, ProductCompareFragment.class, MediaCloudFragment.class, Model3DFragment.class,
                RepairListFragment.class, ReportFragment.class};
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");

        for (int i = 0; i < BUTTONS.length; i++) {
            Class<?> screen = screens[i];
            Thread.sleep(1000); // taps within a second of the last are ignored
            activity.findViewById(BUTTONS[i]).performClick();
            waitFor(() -> screen.isInstance(page(activity)));
            activity.onBackPressed();
            // Waiting until the menu is resumed, not just present, keeps the next click from
            // reaching a menu that is still coming back.
            waitFor(() -> page(activity) instanceof MainMenuFragment && page(activity).isResumed());
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void aNewsItemOpensBesideTheListAndSelectingItAgainClosesIt() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        waitFor(() -> newsList(activity).getAdapter().getCount() == 4);
        NewsListFragment list = (NewsListFragment) page(activity).getChildFragmentManager()
                .findFragmentByTag("doit.com.salesky.news.FragmentNewsList");
        // Maps news id 4 to its row, because the list's order is set by date and is not fixed by
        // id.
        int position = list.findPositionById(4);

        newsList(activity).performItemClick(null, position, position);
        // The detail is added to the activity's fragment manager under its own tag, while the
        // container keeps the menu.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo") != null);
        NewsInfoFragment info = (NewsInfoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo");
        waitFor(info::isResumed);
        assertTrue(page(activity) instanceof MainMenuFragment);
        assertEquals("M-200 launch", text(info.getView(), R.id.tvTitle));
        // The news item carries two files, each shown as a page of the pager.
        assertEquals(2, ((ViewPager) info.getView().findViewById(R.id.vpFiles)).getAdapter().getCount());

        // Clicking the same row a second time removes the detail.
        newsList(activity).performItemClick(null, position, position);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo") == null);
        assertTrue(page(activity) instanceof MainMenuFragment);
    }

    @Test
    public void afterARotationTheNewsListStillOpensAndClosesItsNews() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        signIn(controller.get(), "amy", "amy123");
        // The recreate comes after sign-in, so the restored menu has to rebuild its news list and
        // its link to the detail.
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> newsList(activity).getAdapter().getCount() == 4);
        int position = ((NewsListFragment) page(activity).getChildFragmentManager()
                .findFragmentByTag("doit.com.salesky.news.FragmentNewsList")).findPositionById(4);

        newsList(activity).performItemClick(null, position, position);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo") != null);
        // the main menu selects in the list it shows: the news open already closes
        assertTrue(activity.openNews(4));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo") == null);
    }

    @Test
    public void theLovRowsOfTheChosenLanguageAreStored() throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        waitFor(() -> lovCount() == 3);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Saving the locale writes to Realm, which is why the call runs inside a transaction.
        AppSettings.getSettings().saveNewLocale(AppSettings.CustomLocale.JAPANESE);
        realm.commitTransaction();
        realm.close();
        // A fresh launch and sign-in fetch the Lov rows again in the new language. The count
        // dropping from 3 to 2 shows that the old language's rows were not kept.
        signIn(launch(), "amy", "amy123");
        waitFor(() -> lovCount() == 2);
    }

    private static long lovCount() {
        // Each call opens and closes its own Realm instance, so the count can be polled from
        // `waitFor` without leaving instances open.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(Lov.class).count();
        } finally {
            realm.close();
        }
    }
}
