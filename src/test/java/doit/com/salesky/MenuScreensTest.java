/*
 * Robolectric tests that sign the test account in, open one menu screen as a fragment and drive
 * its widgets against the data served through the app rule. Most tests go through open, then list,
 * which waits for the shared lvItems ListView to reach a row count, then tap to pick a row by
 * position, so each drill-down step waits again on the same view id. The media cloud test walks
 * one RecyclerView through entering a category, sorting, switching to a grid, previewing a PDF and
 * going back. A separate test binds an adapter by hand to check that rebinding a row beats a
 * thumbnail load still in flight.
 */
package doit.com.salesky;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.request.Request;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.mediacloud.MediaCloudFragment;
import doit.com.salesky.mediacloud.adapter.MediaCloudFileAdapter;
import doit.com.salesky.model3d.Model3DFragment;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.product_info.ProductInfoFragment;
import doit.com.salesky.salescase.ProductCompareFragment;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.SlideTransition;
import io.realm.RealmModel;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's media cloud, product information, sales case and 3D model screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule; its server
     * supplies the base URL that the thumbnail JSON below points at.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Launches, signs in and only then opens the fragment, so the screen starts as the signed-in
     * user; callers keep the activity to find the fragment's views.
     */
    private static MainActivity open(BaseFragment fragment) throws Exception {
        MainActivity activity = launch();
        signIn(activity, "amy", "amy123");
        activity.openFragment(fragment, new SlideTransition());
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out yet, so this
     * throws unless the caller has first waited for the row.
     */
    private static String name(RecyclerView files, int position) {
        return ((TextView) files.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvFileName)).getText().toString();
    }

    /** Waits until the shown list has the count of rows, and returns it. */
    private static ListView list(MainActivity activity, int rows) throws Exception {
        // The adapter null check must come first: && stops there, so getCount is never called
        // while the list has no adapter yet.
        waitFor(() -> ((ListView) activity.findViewById(R.id.lvItems)).getAdapter() != null
                && ((ListView) activity.findViewById(R.id.lvItems)).getAdapter().getCount() == rows);
        return (ListView) activity.findViewById(R.id.lvItems);
    }

    private static void tap(ListView list, int position) {
        // The position doubles as the row id, and getChildAt counts visible children, so the index
        // matches the position only while the list is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void mediaCloudGoesIntoACategoryAndBackSortsSwitchesLayoutAndOpensAPdf() throws Exception {
        MainActivity activity = open(new MediaCloudFragment());
        // The root level shows two entries, with the Brochures category first.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvFiles)).getAdapter().getItemCount() == 2);
        assertEquals("Brochures", name((RecyclerView) activity.findViewById(R.id.rvFiles), 0));

        ((RecyclerView) activity.findViewById(R.id.rvFiles)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the Brochures row enters that category, whose listing grows to three rows.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvFiles)).getAdapter().getItemCount() == 3);
        RecyclerView files = (RecyclerView) activity.findViewById(R.id.rvFiles);
        assertEquals("Lathes", name(files, 0));
        assertEquals("Company profile.pdf", name(files, 1));
        // In the list layout each row shows the current category's path; the grid rows checked
        // further down have no such view.
        assertEquals("/Brochures/", ((TextView) files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPath)).getText().toString());

        Spinner sort = (Spinner) activity.findViewById(R.id.spSort);
        // The label is read from the spinner adapter's own view for position 1 before that entry
        // is selected.
        assertEquals("Update Time", ((TextView) sort.getAdapter().getView(1, null, sort).findViewById(R.id.tvSortName)).getText().toString());
        sort.setSelection(1);
        // Sorting by update time brings the other PDF to position 1 while the first row stays
        // where it was; the RecyclerView is looked up again inside the condition.
        waitFor(() -> "Price list.pdf".equals(name((RecyclerView) activity.findViewById(R.id.rvFiles), 1)));
        assertEquals("Lathes", name(files, 0));

        // Switching layout rebuilds the row holders, so the wait for position 1's holder has to
        // come before it is used.
        activity.findViewById(R.id.btnLayout).performClick();
        waitFor(() -> files.findViewHolderForAdapterPosition(1) != null);
        assertTrue(files.getLayoutManager() instanceof GridLayoutManager);
        // The grid row layout has no tvPath view, so the lookup yields null instead of an empty
        // text.
        assertEquals(null, files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPath));

        // Robolectric records the started intent instead of running the activity, so the test
        // builds ActivityPreviewPdfs itself from that intent and runs it through setup.
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPreviewPdfs.class.getName(), preview.getComponent().getClassName());
        ActivityPreviewPdfs pdfs = Robolectric.buildActivity(ActivityPreviewPdfs.class, preview).setup().get();
        assertEquals("Price list.pdf", ((TextView) pdfs.findViewById(R.id.tvPdfName)).getText().toString());
        // The file saved in the cache directory under its display name has the same byte length as
        // the one on the test server's disk, so the whole download was written.
        assertEquals(new File(activity.getCacheDir(), "Price list.pdf").length(), new File("stubs/server/files/brochure.pdf").length());
        assertEquals(1, ((ViewGroup) pdfs.findViewById(R.id.llPages)).getChildCount());

        // Back leaves the category; the root listing returns with its two entries.
        activity.onBackPressed();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvFiles)).getAdapter().getItemCount() == 2);
        assertEquals("Videos", name((RecyclerView) activity.findViewById(R.id.rvFiles), 1));
    }

    @Test
    public void aFileRowReboundToAFolderKeepsTheFolderIcon() throws Exception {
        // One file and one category in a single RealmModel list, at positions 0 and 1, so one
        // holder can be bound to each in turn.
        ArrayList<RealmModel> items = new ArrayList<>();
        // Gson's fromJson(String) parses leniently, which accepts the single quotes; the thumbnail
        // URL points at the rule's server, so the load is a real request that can still be running
        // when the row is rebound.
        items.add(AppUtils.getGson().fromJson("{'file_name': 'M-200', 'url': {'thumbnail_path': '"
                + app.server.baseUrl() + "files/m200.png'}}", MediaCloudFile.class));
        items.add(AppUtils.getGson().fromJson("{'name': 'Lathes'}", MediaCloudCategory.class));
        // A detached RecyclerView with a layout manager is enough as the parent that
        // createViewHolder inflates into.
        RecyclerView list = new RecyclerView(launch());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        MediaCloudFileAdapter adapter = new MediaCloudFileAdapter(items, null, false, "/");
        MediaCloudFileAdapter.FileViewHolder holder = adapter.createViewHolder(list, 0);
        ImageView thumbnail = holder.itemView.findViewById(R.id.ivFilePreview);
        // the file's thumbnail starts loading, then a scroll rebinds the row to the folder
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Captured right after the folder bind, before the earlier thumbnail request can finish.
        Drawable folder = thumbnail.getDrawable();
        // Glide keeps its request in the view's tag, so this holds once no request is attached or
        // the attached one is no longer running; by then a late file thumbnail would already have
        // replaced the drawable.
        waitFor(() -> !(thumbnail.getTag() instanceof Request) || !((Request) thumbnail.getTag()).isRunning());
        assertSame(folder, thumbnail.getDrawable());
    }

    @Test
    public void productInfoShowsACategorysProductsAndAProductsSpecs() throws Exception {
        MainActivity activity = open(new ProductInfoFragment());
        // The first of two categories is tapped; the same lvItems list then shows that category's
        // products, hence the second wait.
        tap(list(activity, 2), 0);
        ListView products = list(activity, 2);
        assertEquals("Lathe L-100 (L-100)", products.getAdapter().getItem(0));
        tap(products, 0);
        // The specs list has three rows in "name: value" form, and the description view joins the
        // model and its text on two lines.
        ListView specs = list(activity, 3);
        assertEquals("Spindle speed: 4000 rpm", specs.getAdapter().getItem(1));
        assertEquals("L-100\nA compact CNC lathe for small shafts.", ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void salesCasesFromTheMenuAreTheUsersOwn() throws Exception {
        // Each row joins a title and a second line of fields separated by " · "; the second row is
        // checked only by its prefix.
        ListView cases = list(open(new ProductCompareFragment()), 2);
        assertEquals("Second lathe line\nAcme Machinery · Quotation · 2027/01/15", cases.getAdapter().getItem(0));
        assertTrue(String.valueOf(cases.getAdapter().getItem(1)).startsWith("Mould press upgrade\nCedar Plastics"));
    }

    @Test
    public void a3DModelShowsInTheStandInView() throws Exception {
        MainActivity activity = open(new Model3DFragment());
        // Each model row reads product name, newline, part name.
        ListView models = list(activity, 3);
        assertEquals("Lathe L-100\nL-100 chuck", models.getAdapter().getItem(1));
        tap(models, 1);
        // vModel3D is a TextView here; after the tap it lists the chosen part and its model file
        // name.
        assertEquals("3D view stand-in\nL-100 chuck\nl100-chuck.obj", ((TextView) activity.findViewById(R.id.vModel3D)).getText().toString());
    }
}
