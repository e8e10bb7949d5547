package doit.com.salesky.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.adapters.NewsAdapter;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.News;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The stored news, latest first, in the main menu's left column. It fetches them again when it
 * is created; a tap on an item goes to the listener.
 */
public class NewsListFragment extends BaseFragment {

    public interface NewsListListener {
        void onNewsSelected(News news, int position);
    }

    private NewsListListener listener;
    private RealmResults<News> news;
    private NewsAdapter adapter;
    private int selectedPosition = -1;

    public static NewsListFragment newInstance(NewsListListener listener) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the list has lost its listener: the main menu holding it is that.
        if (listener == null) {
            listener = (NewsListListener) getParentFragment();
        }
        news = realm.where(News.class).findAll().sort("start_time", Sort.DESCENDING);
        // Api stores the answer, and the list follows the stored news
        Api.getNews(Api.getNewsQuery(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.lvNews);
        adapter = new NewsAdapter(getContext(), news);
        adapter.setSelectedPosition(selectedPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onNewsSelected(news.get(position), position);
            }
        });
        return rootView;
    }

    /** Highlights the row at the position; -1 highlights none. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    /** @return the position of the news with this id, or -1 */
    public int findPositionById(long id) {
        for (int i = 0; i < news.size(); i++) {
            if (news.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public News getNewsAt(int position) {
        return news.get(position);
    }

    @Override
    public String getFragmentTag() {
        return "doit.com.salesky.news.FragmentNewsList";
    }
}
