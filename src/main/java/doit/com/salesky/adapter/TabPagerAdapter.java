package doit.com.salesky.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.p;

import java.util.ArrayList;

/**
 * Adapter for tab fragments
 */
public class TabPagerAdapter extends p {

    private String[] titles;
    private ArrayList<Fragment> fragments;

    /**
     * titles[i] labels fragments.get(i). The page count comes only from fragments, so titles must
     * have at least as many entries.
     */
    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);

        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return titles[position];
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }
}
