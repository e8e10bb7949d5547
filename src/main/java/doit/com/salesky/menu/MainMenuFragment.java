/*
 * Hosts the main menu as two child fragments, a news list on the left and the button area on the
 * right, and shows the logged-in agent's photo and name. On creation it requests the Lov list in
 * the current locale's language. On a LOV_GET success it replaces every stored Lov in one Realm
 * transaction. Selecting news opens, switches or closes a single news info fragment, and keeps the
 * list's highlighted position in step with what is shown.
 */
package doit.com.salesky.menu;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.doit.salesky.R;

import doit.com.salesky.AppSettings;
import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.news.NewsInfoFragment;
import doit.com.salesky.news.NewsListFragment;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.PageTransition;
import doit.com.salesky.utils.transition.SlideTransition;

import io.realm.Realm;

import java.util.Arrays;

public class MainMenuFragment extends BaseFragment implements Api.ApiCallback, NewsListFragment.NewsListListener, NewsInfoFragment.NewsInfoListener {
    NewsListFragment newsListFragment;
    ButtonAreaFragment buttonAreaFragment;
    TextView companyNameText;
    ImageView logoImage;
    ImageView designCreditImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppSettings.CustomLocale locale = AppSettings.getSettings().getCurrentLocale();
        // Used for every locale that the switch below doesn't list.
        String languageCode = "zh-tw";
        switch (locale){
            case ENGLISH:
                languageCode = "en";
                break;
            case JAPANESE:
                languageCode = "ja";
                break;
            case CHINESE_SIMPLIFIED:
                languageCode = "zh-cn";
                break;
        }

        // The result arrives through onSuccess as LOV_GET.
        Api.requestLov(languageCode, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.i("FragmentMainMenu", "FragmentMainMenu onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_main_menu,container, false);

        designCreditImage = (ImageView) rootView.findViewById(R.id.ivDesignByDoit);
        logoImage = (ImageView) rootView.findViewById(R.id.ivCompanyLogo);
        companyNameText = (TextView) rootView.findViewById(R.id.tvCompanyName1);

        newsListFragment = NewsListFragment.newInstance(this);
        buttonAreaFragment = new ButtonAreaFragment();

        // Child fragments survive recreation; only add them the first time
        if(getChildFragmentManager().findFragmentByTag(newsListFragment.getFragmentTag()) == null) {
            showFragment(newsListFragment, R.id.leftContainer);
            showFragment(buttonAreaFragment, R.id.rightContainer);
        } else {
            // The news list already shown is the one to select in.
            newsListFragment = (NewsListFragment) getChildFragmentManager().findFragmentByTag(newsListFragment.getFragmentTag());
        }

        // Runs after the views are bound, so the null checks in updateLoginInfo pass here.
        updateLoginInfo();

        return rootView;
    }

    @Override
    public void updateLoginInfo(){
        Login login = Login.getLogin();

        // Only agent logins change the header; for any other login, or none, nothing is changed.
        if(login != null && login.is_agent()){

            // The views are null until onCreateView binds them, so before then this does nothing.
            if(logoImage != null) {
                Glide.with(this).load(login.getPhoto()).into(logoImage);
            }

            if(companyNameText != null){
                companyNameText.setText(login.getName());
            }
        }
    }

    public void showFragment(BaseFragment fragment, int containerId){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragment.getFragmentTag());
        // commitNow applies the replace at once, so a later findFragmentByTag in onCreateView
        // already sees the tagged child.
        transaction.commitNow();
    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).onMainMenuResumed();
        ((MainActivity)getActivity()).setBackNavigationEnabled(false);
        super.onResume();
    }

    @Override
    public String getFragmentTag() {
        return "FragmentMainMenu";
    }

    @Override
    public void onNewsSelected(News news, int position) {
        // Looked up in the parent fragment manager, where the info fragment is added or pushed,
        // not in the child manager.
        NewsInfoFragment newsInfoFragment = (NewsInfoFragment) getFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo");
        if(newsInfoFragment == null) {
            newsInfoFragment = NewsInfoFragment.newInstance(news, this);
            newsListFragment.setSelectedPosition(position);
            // On a wide layout the info fragment is added into rightContainer with a back-stack
            // entry, so the popBackStack below removes it again.
            if(isWideLayout()){
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                PageTransition transition = new SlideTransition();
                ft.setCustomAnimations(transition.getEnterAnimation(), transition.getExitAnimation(), transition.getEnterAnimation(), transition.getExitAnimation());
                ft.addToBackStack(null);
                ft.add(R.id.rightContainer, newsInfoFragment, "doit.com.salesky.news.FragmentNewsInfo");
                ft.commit();
            }else {
                pushFragment(newsInfoFragment, true, new SlideTransition());
            }


        } else if(newsInfoFragment.getNews().getId() == news.getId()){
            // Tapping the news already shown closes it
            getFragmentManager().popBackStack();
            newsListFragment.setSelectedPosition(-1);
        } else{
            // Switching to a different news item reuses the open fragment and only moves the
            // highlight.
            newsInfoFragment.setNews(news);
            newsListFragment.setSelectedPosition(position);
        }
    }

    @Override
    public void clearNewsSelection() {
        newsListFragment.setSelectedPosition(-1);
    }

    public boolean selectNewsById(Long id){
        // -1 means the id is not in the list, and then nothing is selected.
        int position = newsListFragment.findPositionById(id);

        if(position != -1) {
            newsListFragment.setSelectedPosition(position);
            // If that news is already open, onNewsSelected closes it and resets the selection to
            // -1, yet this still returns true.
            onNewsSelected(newsListFragment.getNewsAt(position), position);
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object source, Api.REQUEST request, String json) {
        if(request.equals(Api.REQUEST.LOV_GET)){
            // realm is the inherited instance; the lambda parameter shadows it with the
            // transaction's own instance.
            realm.executeTransaction((Realm realm) -> loadLovs(json, realm));
        }
    }

    @Override
    public void onError(Object source, Api.REQUEST request, Api.Error error) {

    }

    // Replaces all stored Lov entries with the ones from the response
    private static void loadLovs(String json, Realm realm){
        // The delete and the insert run inside the caller's executeTransaction, so an exception
        // cancels both and the old Lov entries stay.
        realm.where(Lov.class).findAll().deleteAllFromRealm();
        Lov[] lovs = AppUtils.fromJson(json, Lov[].class);
        realm.insert(Arrays.asList(lovs));
    }
}
