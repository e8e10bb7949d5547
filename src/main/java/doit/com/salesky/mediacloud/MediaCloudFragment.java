/*
 * Shows one level of the media cloud and lets the user move down it. onCreateView reads the
 * level's arguments, wires the sort spinner and the layout button, shows what is held and asks the
 * server for the category. onSuccess replaces the category and file lists and redraws. Every
 * redraw goes through showItems, which sorts both lists and rebuilds items, the list that adapter
 * positions and onItemClick both index. A tapped sub-category opens a new page carrying the longer
 * path, the layout and the sort; a tapped PDF downloads on a worker thread before it opens.
 */
package doit.com.salesky.mediacloud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.doit.salesky.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.mediacloud.adapter.MediaCloudFileAdapter;
import doit.com.salesky.mediacloud.adapter.SortSelectionAdapter;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.SlideTransition;
import io.realm.RealmModel;

/**
 * The media cloud, one category a page (the top level when opened with no arguments): its
 * sub-categories, then its files, in cells or in rows with the path, sorted by name or by newest
 * update. A sub-category opens as a new page, so back goes up a level; a PDF is downloaded and
 * opens in the preview, another file in the app that views its link.
 */
public class MediaCloudFragment extends BaseFragment implements Api.ApiCallback, MediaCloudFileAdapter.FileClickListener {
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_PATH = "path";
    private static final String ARG_CELL = "cell";
    private static final String ARG_SORT = "sort";
    /**
     * Matches the second spinner entry, update time; 0, the first entry, sorts by name.
     */
    private static final int SORT_BY_TIME = 1;
    /**
     * The last server answer is kept in fields that outlive the view, so a page rebuilt after back
     * shows it before the new answer arrives.
     */
    private final List<MediaCloudCategory> categories = new ArrayList<>();
    private final List<MediaCloudFile> files = new ArrayList<>();
    /**
     * Categories followed by files, rebuilt by each showItems; a position from the adapter is an
     * index into this list.
     */
    private final ArrayList<RealmModel> items = new ArrayList<>();
    private RecyclerView fileList;
    /**
     * The path shown for this level, ending in "/"; each level down appends a name and a slash.
     */
    private String path = "/";
    private boolean cellLayout;
    private int sort;

    /**
     * Private: pages below the top level are made only by onItemClick.
     */
    private static MediaCloudFragment newInstance(long categoryId, String path, boolean cellLayout, int sort) {
        Bundle args = new Bundle();
        // The id travels as a string, the form that onCreateView passes on to the request.
        args.putString(ARG_CATEGORY_ID, String.valueOf(categoryId));
        args.putString(ARG_PATH, path);
        args.putBoolean(ARG_CELL, cellLayout);
        args.putInt(ARG_SORT, sort);
        MediaCloudFragment fragment = new MediaCloudFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "MediaCloudFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_cloud, container, false);
        // The top-level page has no arguments; an empty Bundle gives path "/", rows instead of
        // cells, sort 0 and a null category id.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        path = args.getString(ARG_PATH, path);
        cellLayout = args.getBoolean(ARG_CELL);
        sort = args.getInt(ARG_SORT);
        fileList = (RecyclerView) view.findViewById(R.id.rvFiles);

        Spinner sortChoice = (Spinner) view.findViewById(R.id.spSort);
        sortChoice.setAdapter(new SortSelectionAdapter(getContext(), R.layout.fragment_media_cloud_sort_selection,
                R.id.tvSortName, new Object[]{Translation.getTranslation(Translation.Key.Name_37),
                Translation.getTranslation(Translation.Key.Update_Time)}));
        // The sort from the arguments picks the spinner entry, so it must be 0 or 1.
        sortChoice.setSelection(sort, false);
        sortChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                sort = position;
                // Each change of sort or layout re-sorts and rebuilds the adapter from the lists
                // already held, without a new request.
                showItems();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button layoutButton = (Button) view.findViewById(R.id.btnLayout);
        layoutButton.setText(Translation.getTranslation(Translation.Key.Layout));
        layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cellLayout = !cellLayout;
                showItems();
            }
        });
        // Draws what is held now, which is empty on a new page, so the list is set up before the
        // answer.
        showItems();
        // The id is null for the top-level page.
        Api.getMediaCloud(args.getString(ARG_CATEGORY_ID), this);
        return view;
    }

    /** The sub-categories by name, then the files by the sort chosen. */
    private void showItems() {
        Collections.sort(categories, new Comparator<MediaCloudCategory>() {
            @Override
            public int compare(MediaCloudCategory a, MediaCloudCategory b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        Collections.sort(files, new Comparator<MediaCloudFile>() {
            @Override
            public int compare(MediaCloudFile a, MediaCloudFile b) {
                // Time sorts newest first, since b is compared with a; name sorts A to Z ignoring
                // case, so "apple" and "Apple" tie.
                return sort == SORT_BY_TIME ? b.getUpdate_timeAsDateTime().compareTo(a.getUpdate_timeAsDateTime())
                        : a.getFile_name().compareToIgnoreCase(b.getFile_name());
            }
        });
        items.clear();
        items.addAll(categories);
        items.addAll(files);
        // A new layout manager each time: three columns in cell layout, otherwise one row per
        // item.
        fileList.setLayoutManager(cellLayout ? new GridLayoutManager(getContext(), 3) : new LinearLayoutManager(getContext()));
        fileList.setAdapter(new MediaCloudFileAdapter(items, this, cellLayout, path));
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // A null context means the fragment left its activity while the request ran, so the answer
        // is dropped.
        if (getContext() == null) {
            return;
        }
        // The answer is an object with arrays under "categories" and "files"; each array is turned
        // back into text for parseJsonArray.
        JsonObject answer = new JsonParser().parse(response).getAsJsonObject();
        // Cleared first, so a repeated answer replaces the lists instead of adding to them.
        categories.clear();
        files.clear();
        categories.addAll(AppUtils.parseJsonArray(answer.get("categories").toString(), MediaCloudCategory[].class));
        files.addAll(AppUtils.parseJsonArray(answer.get("files").toString(), MediaCloudFile[].class));
        showItems();
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
    }

    @Override
    public void onItemClick(int position) {
        RealmModel item = items.get(position);
        if (item instanceof MediaCloudCategory) {
            MediaCloudCategory category = (MediaCloudCategory) item;
            // From path "/" and a category named "Manuals", the new page gets "/Manuals/"; the
            // current layout and sort carry over.
            pushFragment(newInstance(category.getId(), path + category.getName() + "/", cellLayout, sort), true, new SlideTransition());
            return;
        }
        MediaCloudFile file = (MediaCloudFile) item;
        String url = file.getUrl().getFile_path();
        // The check ignores case, so "Spec.PDF" downloads too; any other file goes to whichever
        // app handles its URL.
        if (!file.getFile_name().toLowerCase().endsWith(".pdf")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        // Cached under the file's own name, so a later file with the same name overwrites it.
        download(url, new File(getContext().getCacheDir(), file.getFile_name()));
    }

    /** Fetches the file on a worker thread, then opens it in the PDF preview. */
    private void download(final String url, final File target) {
        // Network reads aren't allowed on the main thread, so the copy runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both streams close when the block ends, also when the copy fails.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // read gives -1 at the end of the stream, which stops the loop; each round
                    // writes the n bytes just read.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // A failed download ends quietly, and the preview isn't opened.
                    return;
                }
                // The activity has to be started on the main thread, so the step after the
                // download is posted back to it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have left its activity during the download.
                        if (getContext() != null) {
                            startActivity(ActivityPreviewPdfs.newIntent(getContext(), target, false));
                        }
                    }
                });
            }
        }).start();
    }
}
