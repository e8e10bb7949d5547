package doit.com.salesky;

import android.content.Context;
import android.support.v4.app.Fragment;

import doit.com.salesky.api.Model.Login;
import doit.com.salesky.utils.transition.PageTransition;
import io.realm.Realm;

/**
 * Base of every page. Holds a Realm instance for the fragment's life and opens other pages
 * through MainActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** Open from onAttach, so before a subclass's onCreate body runs, until onDestroy. */
    protected Realm realm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /** The tag the page is shown and found under, and the key of its last request time. */
    public abstract String getFragmentTag();

    /** Shows the signed-in user's details again; a page that shows them overrides this. */
    public void updateLoginInfo() {
    }

    public void pushFragment(BaseFragment fragment, boolean addToBackStack, PageTransition transition) {
        ((MainActivity) getActivity()).openFragment(fragment, addToBackStack, transition);
    }

    /** Wide screens show two pages side by side. */
    public boolean isWideLayout() {
        return getResources().getConfiguration().screenWidthDp >= 900;
    }

    /** An agent's sign-in shows the agent's own brand in place of the app maker's. */
    public boolean isBrandingHidden() {
        Login login = Login.getLogin();
        return login != null && login.is_agent();
    }
}
