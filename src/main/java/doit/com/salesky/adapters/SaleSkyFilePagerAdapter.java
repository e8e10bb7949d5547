package doit.com.salesky.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.news.SaleSkyFileFragment;

import io.realm.RealmList;

/**
 * Simple Pageradapter that just shows {@link SaleSkyFileFragment} for each row in a {@link io.realm.RealmList<SaleSkyFile>},
 * after binding their data.
 */
public class SaleSkyFilePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount reads this collection's size on every call, so changes to it show after
     * notifyDataSetChanged.
     */
    private RealmList<SaleSkyFile> files;
    private SaleSkyFileFragment.FileActionListener fileListener;

    /**
     * Create a new Adapter with the given data and fileListener
     *
     * @param fm SupportFragmentManager
     * @param files Data to use for each SaleSkyFileFragment
     * @param fileListener Callback for file actions
     */
    public SaleSkyFilePagerAdapter(FragmentManager fm, RealmList<SaleSkyFile> files, SaleSkyFileFragment.FileActionListener fileListener) {
        super(fm);
        this.files = files;
        this.fileListener = fileListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Every call builds a new fragment for that row, and all pages share the same listener.
        return SaleSkyFileFragment.newInstance(files.get(position), fileListener);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    /**
     * Reports every page as changed, so all pages are recreated on notifyDataSetChanged().
     * @param object any page object
     * @return POSITION_NONE
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
