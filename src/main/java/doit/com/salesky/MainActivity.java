package doit.com.salesky;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.dialog.LanguageDialogFragment;
import doit.com.salesky.dialog.LogoutDialogFragment;
import doit.com.salesky.login.LoginFragment;
import doit.com.salesky.login.model.LoginCredentials;
import doit.com.salesky.menu.MainMenuFragment;
import doit.com.salesky.notice.NoticeDialog;
import doit.com.salesky.notice.NoticeDialogFragment;
import doit.com.salesky.utils.transition.PageTransition;
import io.realm.Realm;

/**
 * The app's one activity: a toolbar over a page container. It starts on the sign-in page; the
 * pages it opens afterwards stack on a back stack.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView titleText;
    private TextView offlineText;
    private TextView noticeCountText;
    private Button backButton;
    private Button menuButton;

    private boolean offlineMode;
    private boolean backNavigationEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm.init(this);
        Translation.load(this);
        Api.init(this);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText = (TextView) findViewById(R.id.tvToolbarTitle);
        offlineText = (TextView) findViewById(R.id.tvOffline);
        noticeCountText = (TextView) findViewById(R.id.tvNoticeCount);
        backButton = (Button) findViewById(R.id.btnBack);
        menuButton = (Button) findViewById(R.id.btnMenu);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
        noticeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialogFragment.newInstance().show(getSupportFragmentManager(), "DialogNotification");
            }
        });

        if (savedInstanceState == null) {
            showSignIn();
        } else {
            offlineMode = savedInstanceState.getBoolean("offlineMode");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("offlineMode", offlineMode);
    }

    /** The sign-in page, alone on the container, with no menu and no way back. */
    private void showSignIn() {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.fragmentContainer, new LoginFragment(), LoginFragment.TAG).commitNow();
        offlineMode = false;
        resetToolbar();
        showMenuButton(false);
        updateNoticeCount(0);
    }

    /**
     * Called by the sign-in page once the account is accepted, by the server or, when it can't be
     * reached, by the credentials stored at the last sign-in (offline, restricted mode).
     */
    public void onSignedIn(boolean offline) {
        offlineMode = offline;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new MainMenuFragment(), "FragmentMainMenu").commitNow();
        resetToolbar();
        showMenuButton(true);
        if (!offline) {
            // the work log's search settings, read when its list opens
            Api.requestWorkLogSettings(null);
        }
        // the greeting: today's items and the notices; offline only the work log
        NoticeDialog.newInstance(offline).show(getSupportFragmentManager(), "DialogHello");
    }

    /** Puts the toolbar back as a page finds it: shown, the signed-in name, no back button. */
    public void resetToolbar() {
        setToolbarVisible(true);
        Login login = Login.getLogin();
        setToolbarTitle(login == null ? getString(R.string.app_name) : login.getName());
        showBackButton(false, null);
        refreshTexts();
    }

    public void setToolbarTitle(String title) {
        titleText.setText(title);
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the toolbar's back button, which carries the name of the page it returns to. */
    public void showBackButton(boolean show, String label) {
        backButton.setText(label);
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMenuButton(boolean show) {
        menuButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** While false the back key leaves the current page where it is. */
    public void setBackNavigationEnabled(boolean enabled) {
        backNavigationEnabled = enabled;
    }

    /** The main menu is showing again: the toolbar as it was at sign-in. */
    public void onMainMenuResumed() {
        resetToolbar();
        showMenuButton(true);
    }

    public void openFragment(BaseFragment fragment, PageTransition transition) {
        openFragment(fragment, true, transition);
    }

    /** Shows the page in the container, sliding over the current one, optionally on the back stack. */
    public void openFragment(BaseFragment fragment, boolean addToBackStack, PageTransition transition) {
        backNavigationEnabled = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(transition.getEnterAnimation(), transition.getExitAnimation(),
                transition.getEnterAnimation(), transition.getExitAnimation());
        transaction.replace(R.id.fragmentContainer, fragment, fragment.getFragmentTag());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getFragmentTag());
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (backNavigationEnabled) {
            super.onBackPressed();
        }
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    /** Offline, only the work log can be used. */
    public boolean isRestrictedMode() {
        return offlineMode;
    }

    /** The badge of unread notices on the toolbar; hidden at 0. */
    public void updateNoticeCount(int count) {
        noticeCountText.setText(String.valueOf(count));
        noticeCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Selects the stored news with this id in the main menu, which opens it; false when it isn't stored. */
    public boolean openNews(long id) {
        MainMenuFragment mainMenu = (MainMenuFragment) getSupportFragmentManager().findFragmentByTag("FragmentMainMenu");
        return mainMenu != null && mainMenu.selectNewsById(id);
    }

    /** The toolbar menu: the language and signing out. */
    private void openMenu() {
        PopupMenu menu = new PopupMenu(this, menuButton);
        menu.getMenu().add(0, R.id.menu_language, 0, Translation.getTranslation(Translation.Key.Language));
        menu.getMenu().add(0, R.id.menu_logout, 1, Translation.getTranslation(Translation.Key.Logout_127));
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_language) {
                    chooseLanguage();
                } else {
                    confirmLogout();
                }
                return true;
            }
        });
        menu.show();
    }

    private void chooseLanguage() {
        LanguageDialogFragment dialog = new LanguageDialogFragment();
        dialog.setListener(new LanguageDialogFragment.LanguageChangeListener() {
            @Override
            public void onChangeResult(boolean changed) {
                if (changed) {
                    refreshTexts();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "DIALOGLANGUAGE");
    }

    /** Sets the words the activity shows again, in the current language. */
    private void refreshTexts() {
        menuButton.setText(Translation.getTranslation(Translation.Key.Menu));
        offlineText.setText(Translation.getTranslation(Translation.Key.Offline_Mode));
        offlineText.setVisibility(offlineMode ? View.VISIBLE : View.GONE);
    }

    private void confirmLogout() {
        LogoutDialogFragment.show(getSupportFragmentManager(), new LogoutDialogFragment.LogoutListener() {
            @Override
            public void onConfirm() {
                ((DialogFragment) getSupportFragmentManager().findFragmentByTag("DIALOGLOGOUT")).dismiss();
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.delete(Login.class);
                realm.delete(LoginCredentials.class);
                realm.commitTransaction();
                realm.close();
                showSignIn();
            }
        });
    }
}
