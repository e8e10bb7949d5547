/*
 * Shows one news item and can switch to another in place. newInstance stores the news and the
 * listener in fields. onCreateView and setNews both fill the views through showNews, and
 * onDestroyView tells the listener so the list can drop its selection. A pager shows the files,
 * and its pages report clicks to onFileClick.
 */
package doit.com.salesky.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.adapters.SaleSkyFilePagerAdapter;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.utils.DateUtils;

/** One news item: its type, date, title, message and its files, one page each. */
public class NewsInfoFragment extends BaseFragment implements SaleSkyFileFragment.FileActionListener {

    public interface NewsInfoListener {
        /** The info has closed: no news is selected any more. */
        void clearNewsSelection();
    }

    /**
     * Held in fields, not in the arguments; newInstance sets both.
     */
    private News news;
    private NewsInfoListener listener;

    public static NewsInfoFragment newInstance(News news, NewsInfoListener listener) {
        NewsInfoFragment fragment = new NewsInfoFragment();
        fragment.news = news;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_info, container, false);
        // news must already be set, since showNews reads it at once.
        showNews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every teardown of the view, such as when the fragment is replaced or popped, not
        // only when the user closes it.
        listener.clearNewsSelection();
    }

    public News getNews() {
        return news;
    }

    /** Shows another news item in place of this one. */
    public void setNews(News news) {
        this.news = news;
        // Before the view exists only the field changes; onCreateView shows the new item later.
        if (getView() != null) {
            showNews(getView());
        }
    }

    private void showNews(View view) {
        ((TextView) view.findViewById(R.id.tvType)).setText(news.getType_name());
        ((TextView) view.findViewById(R.id.tvDate)).setText(DateUtils.formatDate(news.getStart_time()));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(news.getTitle());
        ((TextView) view.findViewById(R.id.tvMessage)).setText(news.getMessage());
        ViewPager pager = (ViewPager) view.findViewById(R.id.vpFiles);
        // The adapter uses the child fragment manager, so the file pages belong to this fragment,
        // which receives their clicks.
        pager.setAdapter(new SaleSkyFilePagerAdapter(getChildFragmentManager(), news.getFiles(), this));
        // With no files the pager is hidden instead of left as an empty area.
        pager.setVisibility(news.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the file in the app that shows its kind. */
    @Override
    public void onFileClick(SaleSkyFile file) {
        // The link given to the viewing app is the file's thumbnail address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file.getThumbnail())));
    }

    @Override
    public String getFragmentTag() {
        return "doit.com.salesky.news.FragmentNewsInfo";
    }
}
