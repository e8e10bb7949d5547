/*
 * Tests the work-log report screen against the WorkLog records that the report downloads into
 * Realm. open empties the stored tables, signs in, opens the report and waits for its loading
 * overlay to hide. Each check compares the rows the adapter binds with a Realm query over the same
 * data, given the same filter and sort order. choose and pick drive the spinners and date choosers
 * through the dialogs they open, and the tests cover group, owner, date, nature, progress and
 * status filters, multi-column sort, opening a row, PDF export and a failed download.
 */
package doit.com.salesky;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.openFromMenu;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * The default order used by the expected lists: visit end date, newest first.
     */
    private static final String[] BY_VISIT = {"visit_end_date"};

    @Rule
    public AppRule app = new AppRule();

    private MainActivity activity;

    /** Signs in (with the server stopped when offline) and opens the report, which downloads afresh. */
    private void open(boolean serverUp) throws Exception {
        activity = launch();
        Realm realm = Realm.getDefaultInstance();
        // Both tables are emptied in one transaction before sign-in, so the rows compared later
        // come only from this open's download.
        realm.beginTransaction();
        realm.delete(WorkLog.class);
        realm.delete(RequestTime.class);
        realm.commitTransaction();
        realm.close();
        signIn(activity, "amy", "amy123");
        // Stopping the server after sign-in lets the sign-in succeed while the report's downloads
        // fail.
        if (!serverUp) {
            app.server.stop();
        }
        openFromMenu(activity, R.id.clBtReport);
        // the overlay hides once none of the nine requests is running
        waitFor(() -> activity.findViewById(R.id.llCreating) != null
                && activity.findViewById(R.id.llCreating).getVisibility() == View.INVISIBLE);
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Content column of the shown rows, top to bottom, as the adapter binds them. */
    private List<String> rows() {
        return cells(R.id.tvContent);
    }

    /**
     * Creates a view holder of type 0 and binds it for each position, so every row is read
     * whatever part of the list is laid out.
     */
    private List<String> cells(int column) {
        RecyclerView list = activity.findViewById(R.id.rcv);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(column)).getText().toString());
        }
        return rows;
    }

    /** The contents of the stored logs the filter keeps, in the given order. */
    private static List<String> expected(Function<RealmQuery<WorkLog>, RealmQuery<WorkLog>> filter, String[] fields, Sort... orders) {
        // The fields and orders are paired by index, as in sort(fields, orders).
        Realm realm = Realm.getDefaultInstance();
        List<String> contents = new ArrayList<>();
        for (WorkLog log : filter.apply(realm.where(WorkLog.class)).findAll().sort(fields, orders)) {
            contents.add(log.getContent());
        }
        // Contents are copied into plain strings before closing, because Realm objects cannot be
        // read once their instance is closed.
        realm.close();
        return contents;
    }

    /**
     * A depth-first search that returns the first matching view in pre-order, the view itself
     * included, or null when nothing matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the spinner's list and taps the item with this text. */
    private void choose(int spinner, String text) {
        activity.findViewById(spinner).performClick();
        // The spinner's dropdown is found as the first ListView inside the most recently shown
        // dialog.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item whose text equals the given text is clicked; when none matches, nothing
            // is clicked and the filter stays as it was.
            if (list.getAdapter().getItem(i).toString().equals(text)) {
                list.performItemClick(null, i, i);
            }
        }
        // Lets the selection's handling and the list refresh run before the caller reads rows.
        idle();
    }

    /** Taps the chooser and picks the day in its date picker. */
    private void pick(int chooser, LocalDate day) {
        activity.findViewById(chooser).performClick();
        idle();
        // Joda months run from 1 to 12 and DatePicker months from 0 to 11, hence the minus one
        // when the date is set.
        View picker = ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker")).getView();
        ((DatePicker) picker.findViewById(R.id.dpDatePicker)).updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        // OK applies the picked day to the chooser and then to the filter.
        picker.findViewById(R.id.btnOK).performClick();
        idle();
    }

    @Test
    public void theReportListsTheLogsNewestFirstAndEachFilterNarrowsThem() throws Exception {
        open(true);
        List<String> all = expected(q -> q, BY_VISIT, Sort.DESCENDING);
        // At least four logs are needed so that the range from the third-newest to the newest day
        // is a proper subset of all logs.
        assertTrue(all.size() >= 4);
        assertEquals(all, rows());

        choose(R.id.sGroupMember, "Agents");
        // The "Agents" group is expected to select work_group_id 2, and "Cara Ho" work_owner_id 3.
        assertEquals(expected(q -> q.equalTo("work_group_id", 2L), BY_VISIT, Sort.DESCENDING), rows());
        choose(R.id.sGroupMember, "Cara Ho");
        assertEquals(expected(q -> q.equalTo("work_owner_id", 3L), BY_VISIT, Sort.DESCENDING), rows());
        choose(R.id.sGroupMember, "All");
        assertEquals(all, rows());

        Realm realm = Realm.getDefaultInstance();
        List<WorkLog> newest = realm.where(WorkLog.class).findAll().sort(BY_VISIT, new Sort[]{Sort.DESCENDING});
        // The range runs from the third-newest log's day to the newest log's day.
        pick(R.id.tcFrom, new LocalDate(newest.get(2).getVisit_end_date()));
        pick(R.id.tcTo, new LocalDate(newest.get(0).getVisit_end_date()));
        realm.close();
        TextviewTimeChooser from = activity.findViewById(R.id.tcFrom);
        TextviewTimeChooser to = activity.findViewById(R.id.tcTo);
        // The upper bound is the day after the To day, so logs from any time on the To day fall
        // inside; for example, a To of 3 June gives a bound of 4 June at midnight.
        List<String> inRange = expected(q -> q.between("visit_end_date", from.getSelectedDateTime().toDate(),
                to.getSelectedDateTime().plusDays(1).toDate()), BY_VISIT, Sort.DESCENDING);
        assertFalse(inRange.isEmpty());
        assertTrue(inRange.size() < all.size());
        assertEquals(inRange, rows());

        choose(R.id.sWorkNature, "Visit");
        // The nature filter "Visit" (nature_id 1) narrows the date range instead of replacing it.
        assertEquals(expected(q -> q.between("visit_end_date", from.getSelectedDateTime().toDate(),
                to.getSelectedDateTime().plusDays(1).toDate()).equalTo("nature_id", 1L), BY_VISIT, Sort.DESCENDING), rows());
        choose(R.id.sWorkNature, "All");
        choose(R.id.sWorkProgress, "In progress");
        choose(R.id.sProjectStatus, "Quotation");
        // With nature back to All, the progress and project status filters both apply together
        // with the date range.
        assertEquals(expected(q -> q.between("visit_end_date", from.getSelectedDateTime().toDate(),
                to.getSelectedDateTime().plusDays(1).toDate()).equalTo("progress_id", 2L).equalTo("project_progress_id", 2L),
                BY_VISIT, Sort.DESCENDING), rows());
    }

    @Test
    public void aWriteAfterAFilterChangeKeepsTheCurrentFilter() throws Exception {
        open(true);
        // The filter is switched twice in a row, so results for "Visit" and for "Demo" may both
        // still be pending.
        choose(R.id.sWorkNature, "Visit");
        choose(R.id.sWorkNature, "Demo");
        List<String> demos = expected(q -> q.equalTo("nature_id", 3L), BY_VISIT, Sort.DESCENDING);
        assertEquals(demos, rows());

        // a download stores a changed visit log: only the current filter's results may answer
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Changing a visit log's content in a committed transaction makes Realm report a change to
        // the results of the queries watching it.
        realm.where(WorkLog.class).equalTo("nature_id", 1L).findFirst().setContent("Changed visit");
        realm.commitTransaction();
        realm.close();
        // Delivers the change notifications; the rows must still be the Demo list, not a visit
        // list.
        idle();
        assertEquals(demos, rows());
    }

    @Test
    public void aSecondSortColumnBreaksTiesAndTheProductColumnSorts() throws Exception {
        open(true);
        activity.findViewById(R.id.btCompany).performClick();
        // One tap on the company header sorts by company ascending, with visit date descending
        // breaking ties.
        assertEquals(expected(q -> q, new String[]{"company_name", "visit_end_date"}, Sort.ASCENDING, Sort.DESCENDING), rows());

        activity.findViewById(R.id.btCompany).performClick();
        activity.findViewById(R.id.btProduct).performClick();
        // After a second company tap and a product tap, the expected order is product ascending,
        // then visit date descending, then company descending.
        assertEquals(expected(q -> q, new String[]{"model_name", "visit_end_date", "company_name"},
                Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING), rows());
    }

    @Test
    public void aRowOpensItsLogsDetail() throws Exception {
        open(true);
        String second = rows().get(1);
        RecyclerView list = activity.findViewById(R.id.rcv);
        // A holder bound to position 1 is clicked directly, which uses the click handling the
        // adapter sets up when it binds a row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLogNE") != null);
        View detail = activity.getSupportFragmentManager().findFragmentByTag("FragmentWorkLogNE").getView();
        // The detail fragment must show a TextView whose text is exactly that row's content.
        assertNotNull(find(detail, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(second)));
    }

    @Test
    public void theExportWritesAPdfWithARowPerLogAndOpensThePreview() throws Exception {
        // The folder where the export is expected to write its single PDF.
        File folder = new File(Environment.getExternalStorageDirectory(), "SaleSky/ReportWorkLog/Pdfs");
        open(true);
        choose(R.id.sGroupMember, "Sales Team");
        List<String> contents = rows();
        List<String> products = cells(R.id.tvProduct);
        // At least one shown log has an empty product cell, so the export is also run over a log
        // with no product.
        assertTrue(products.contains(""));
        View share = activity.findViewById(R.id.btShare);
        assertTrue(share.isEnabled());

        share.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivityPreviewPdfs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The overlay is hidden again once the export has finished.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llCreating).getVisibility());
        File[] pdfs = folder.listFiles();
        assertEquals(1, pdfs.length);
        // ISO-8859-1 turns each byte into one character, so the raw PDF can be searched for the
        // embedded font name, which a subset font carries after a tag and a '+'.
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1).contains("+DejaVuSans"));
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        for (String content : contents) {
            assertTrue(content, text.toString().contains(content));
        }
        // No content from the Agents group may appear, so the export holds only the rows the
        // filter shows; this assumes no Agents log shares a content with a Sales Team log.
        for (String other : expected(q -> q.equalTo("work_group_id", 2L), BY_VISIT, Sort.DESCENDING)) {
            assertFalse(other, text.toString().contains(other));
        }
    }

    @Test
    public void aFailedDownloadHidesTheOverlayAndLeavesExportOff() throws Exception {
        open(false);
        // With the download failed, the list stays empty and the export stays disabled.
        assertEquals(0, rows().size());
        assertFalse(activity.findViewById(R.id.btShare).isEnabled());
    }

    @Test
    public void aFromDayKeepsALogFromItsMidnight() throws Exception {
        open(true);
        Realm realm = Realm.getDefaultInstance();
        WorkLog log = realm.where(WorkLog.class).equalTo("work_id", 3L).findFirst();
        String content = log.getContent();
        realm.beginTransaction();
        // LocalDate.toDate gives midnight at the start of that day in the default time zone, which
        // puts the log exactly on the From boundary.
        log.setVisit_end_date(new LocalDate(2018, 6, 1).toDate());
        realm.commitTransaction();
        realm.close();

        pick(R.id.tcFrom, new LocalDate(2018, 6, 1));
        // The log is still listed, so the From bound includes its own midnight.
        assertTrue(rows().contains(content));
    }
}
