/*
 * Drives the customer-info screen end to end under Robolectric, against the test server that
 * AppRule provides. Each test signs in and opens the screen through `openCustomerInfo`, which must
 * run first because it sets the shared `activity` field that `list()` and `page()` read. A row tap
 * opens a `CustomerDetailFragment`, whose six tabs are child fragments found with `tab` and
 * switched with `showTab`. Progress is awaited by polling with `waitFor`, often on
 * `Api.getRunningCount`, instead of fixed sleeps. Shared PDFs are checked by catching the intent
 * that starts the preview activity and extracting the PDF's text.
 */
package doit.com.salesky;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.doit.salesky.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.adapter.CompanyCiAdapter;
import doit.com.salesky.adapter.CompanyViewedCiAdapter;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.CompanyInfo;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.customer.CompanyInfoFragment;
import doit.com.salesky.customer.ContactDetailFragment;
import doit.com.salesky.customer.ContactListFragment;
import doit.com.salesky.customer.CustomerDetailFragment;
import doit.com.salesky.customer.CustomerInfoFragment;
import doit.com.salesky.customer.ShippingRecordDetailFragment;
import doit.com.salesky.customer.ShippingRecordListFragment;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.repair.RepairDetailFragment;
import doit.com.salesky.repair.RepairListFragment;
import doit.com.salesky.salescase.ProductCompareFragment;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogDetailFragment;
import doit.com.salesky.worklog.WorkLogFragment;
import io.realm.Realm;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.openFromMenu;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {

    @Rule
    public AppRule app = new AppRule();

    private MainActivity activity;

    /**
     * Launches a fresh MainActivity through AppRule and delegates to the overload below.
     */
    private ListView openCustomerInfo() throws Exception {
        return openCustomerInfo(launch());
    }

    /**
     * Signs in as amy and opens Customer info; waits for her two viewed customers as the server
     * orders them, not as an earlier test left them in the store.
     */
    private ListView openCustomerInfo(MainActivity started) throws Exception {
        // Set before any helper runs, since every view and fragment lookup in this class goes
        // through this field.
        activity = started;
        signIn(activity, "amy", "amy123");
        openFromMenu(activity, R.id.clBtCustomerInfo);
        // `list() != null` is checked first because the list view may not be inflated yet.
        // Requiring `CompanyViewedCiAdapter` rules out a search-result adapter, and requiring zero
        // running viewed-list requests ensures the list is not about to be replaced.
        waitFor(() -> list() != null && list().getAdapter() instanceof CompanyViewedCiAdapter && list().getCount() == 2
                && Api.getRunningCount(Api.REQUEST.VIEWED_CUSTOMER_INFO_GET) == 0
                && "Bright Tools".equals(text(list().getAdapter().getView(0, null, list()), R.id.tv_company)));
        return list();
    }

    /**
     * Looks the view up on each call, so after a recreate it finds the new activity's list once
     * `activity` has been reassigned.
     */
    private ListView list() {
        return (ListView) activity.findViewById(R.id.lvCustomerInfo);
    }

    /**
     * Returns whichever fragment the container holds now; navigation replaces it, which is why
     * callers test it with `instanceof` inside their waits.
     */
    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Builds a fresh row view from the adapter and passes the position as both position and id, so
     * the list's item-click listener fires as if the row were touched.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a customer row and waits for the company's six tabs. */
    private CustomerDetailFragment openCompany(int position) throws Exception {
        tap(list(), position);
        waitForTabs();
        return (CustomerDetailFragment) page();
    }

    /**
     * Reads the tab strip from the page's view, so the page's view must already exist; callers
     * wait for `getView() != null` before calling it.
     */
    private static int tabCount(Fragment page) {
        return ((SlidingTabLayout) page.getView().findViewById(R.id.tabTitle)).getTabCount();
    }

    /**
     * Zero means that none of the three requests the company page sends is in flight, whether they
     * ended in success or in failure.
     */
    private static int chainRunning() {
        return Api.getRunningCount(Api.REQUEST.COMPANYINFO_BY_COMPANYID_GET) + Api.getRunningCount(Api.REQUEST.DELIVERY_ORDER_GET)
                + Api.getRunningCount(Api.REQUEST.SALES_CASE_DATA_GET);
    }

    @Test
    public void theCompanyPageStopsAskingWhenItsAnswersCannotCome() throws Exception {
        // The JSON gives a `CompanyForCi` with only its id set, so the page asks the server for a
        // company it cannot find.
        openCustomerInfo();
        // a company that the server no longer has: no tabs, and no crash on the empty answer
        activity.openFragment(CustomerDetailFragment.newInstance(
                doit.com.salesky.utils.AppUtils.getGson().fromJson("{\"id\": 99}", CompanyForCi.class)), new SlideTransition());
        // Waits for both the page view and the request chain to settle before counting tabs, so
        // zero is a final answer rather than an unfinished load.
        waitFor(() -> page() instanceof CustomerDetailFragment && page().getView() != null && chainRunning() == 0);
        assertEquals(0, tabCount(page()));
        activity.onBackPressed();

        // left before its answers come, the page builds no tabs on a view that has gone
        tap(list(), 1);
        // Goes back without waiting, so the answers arrive after the detail view is gone; the test
        // passes if nothing throws while the chain finishes.
        activity.onBackPressed();
        waitFor(() -> page() instanceof CustomerInfoFragment && chainRunning() == 0);

        // with the server down, the page resends a few times and then stops
        app.server.stop();
        // Lets a second pass between stopping the server and the next tap.
        Thread.sleep(1000);
        tap(list(), 1);
        // With no server, the chain only reaches zero once the page has given up resending; the
        // tab strip is still empty at that point.
        waitFor(() -> page() instanceof CustomerDetailFragment && page().getView() != null && chainRunning() == 0);
        assertEquals(0, tabCount(page()));
    }

    @Test
    public void theCompanyPageAndAContactComeBackWhenTheSystemRecreatesThem() throws Exception {
        // A controller is needed here, rather than `launch()`, because only it can recreate the
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openCustomerInfo(controller.get());
        openCompany(1);
        controller.recreate();
        // The old activity is destroyed by the recreate, so the field is re-pointed before
        // `page()` is used again.
        activity = controller.get();
        waitForTabs();
        CustomerDetailFragment detail = (CustomerDetailFragment) page();
        // Index 1 is the contacts tab, whose `ContactListFragment` is looked up next.
        showTab(detail, 1);
        ListView contacts = (ListView) tab(detail, ContactListFragment.class).getView().findViewById(R.id.lvContact);
        assertEquals(3, contacts.getCount());

        // Captured before the tap, so the check after the second recreate compares against the row
        // that was actually opened.
        String name = ((Contact) contacts.getAdapter().getItem(0)).getName();
        tap(contacts, 0);
        waitFor(() -> page() instanceof ContactDetailFragment && page().getView() != null);
        controller.recreate();
        activity = controller.get();
        waitFor(() -> page() instanceof ContactDetailFragment && page().getView() != null);
        assertEquals(name, text(page().getView(), R.id.tvNameValue));
    }

    /**
     * Returns the first child fragment of the wanted type. If there is none, it throws an
     * `AssertionError` naming the type, so a missing tab fails the test with a readable message.
     */
    private static <T extends Fragment> T tab(CustomerDetailFragment detail, Class<T> type) {
        for (Fragment fragment : detail.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private void showTab(CustomerDetailFragment detail, int index) {
        ((SlidingTabLayout) detail.getView().findViewById(R.id.tabTitle)).getTitleView(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's item as its drop-down does; the spinner reports it on its next layout. */
    private static void pick(Spinner spinner, int position) {
        // Passing `false` skips the animation. Idling for 100 ms lets the layout pass run, and
        // that pass delivers the selection to the listener.
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Throws if the id is missing or the view is not a `TextView`, which makes a wrong screen fail
     * loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the share button and returns the text of the PDF that the preview is opened with. */
    private String sharedPdf(View shareButton) throws Exception {
        shareButton.performClick();
        // A one-element array, because the lambda cannot assign a local variable; each poll takes
        // the next started intent until one appears.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ActivityPreviewPdfs.class.getName(), started[0].getComponent().getClassName());
        // The preview receives a file path in the "pdf" extra; only the text of page 1 is
        // extracted, so later pages are not checked.
        return PdfTextExtractor.getTextFromPage(new PdfReader(started[0].getStringExtra("pdf")), 1);
    }

    @Test
    public void theViewedListShowsTheUsersViewedCustomers() throws Exception {
        // `openCustomerInfo` already waited for the expected first row, and this test also pins
        // the second row to the server's order.
        ListView list = openCustomerInfo();

        assertEquals("Bright Tools", text(list.getAdapter().getView(0, null, list), R.id.tv_company));
        assertEquals("Acme Machinery", text(list.getAdapter().getView(1, null, list), R.id.tv_company));
    }

    /**
     * Sets the keyword and fires the keyboard's search action, which is the only way a search
     * starts here.
     */
    private void search(String keyword) {
        EditText edit = (EditText) activity.findViewById(R.id.etKeyword);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aFoundCompanyOpensWithNoShippingRecordsAndJoinsTheViewedList() throws Exception {
        openCustomerInfo();
        search("cedar");
        // `CompanyCiAdapter` replaces the viewed-list adapter once search results arrive.
        waitFor(() -> list().getAdapter() instanceof CompanyCiAdapter && list().getCount() == 1);
        // a search with no hits shows none, not the last search's hits
        search("Zephyrus");
        // Waiting for the request to finish first prevents a count of zero taken before the answer
        // from passing.
        waitFor(() -> Api.getRunningCount(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME) == 0 && list().getCount() == 0);
        // A longer keyword must still match the same single company.
        search("cedar plas");
        waitFor(() -> list().getCount() == 1);

        // Cedar Plastics has no shipping records: its tabs still come, with an empty list
        CustomerDetailFragment detail = openCompany(0);
        assertEquals(0, ((ListView) tab(detail, ShippingRecordListFragment.class).getView()
                .findViewById(R.id.lvShippingRecord)).getCount());

        activity.onBackPressed();
        waitFor(() -> page() instanceof CustomerInfoFragment && page().getView() != null);
        // back on the viewed list, a row opens its own company
        Thread.sleep(1000);
        assertEquals("Bright Tools", text(tab(openCompany(0), CompanyInfoFragment.class).getView(), R.id.tvCompanyNameValue));
        activity.onBackPressed();
        waitFor(() -> page() instanceof CustomerInfoFragment && page().getView() != null);
        ((CustomerInfoFragment) page()).onRefresh();
        Realm realm = Realm.getDefaultInstance();
        // Polls the Realm store directly: three viewed companies means the searched one was added
        // to the two it started with.
        waitFor(() -> realm.where(CompanyForViewedCi.class).findAll().size() == 3);
        // the last opened first: Bright Tools, then Cedar Plastics
        assertEquals(Long.valueOf(3), realm.where(CompanyForViewedCi.class).findAll().get(1).getCompanyId());
        // The test thread opened this Realm instance, so it has to close it.
        realm.close();
    }

    @Test
    public void theCompanyTabShowsTheCompanyCopiesAPhoneAndOpensTheMap() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);
        View company = tab(detail, CompanyInfoFragment.class).getView();
        assertEquals("Acme Machinery", text(company, R.id.tvCompanyNameValue));
        assertEquals("12 Harbor Road, Taipei", text(company, R.id.tvAddressValue));

        // Tapping the first phone value copies it; the clipboard's first clip item holds the
        // number.
        company.findViewById(R.id.tvPhone1Value).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("02-2345-6789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        company.findViewById(R.id.btMap).performClick();
        // Read immediately after the click, with no wait, so the map activity must be started
        // synchronously by the click.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGoogleMap.class.getName(), map.getComponent().getClassName());
        // Builds the map activity from the captured intent so its content can be checked; the
        // first child of the content view must show the address.
        ActivityGoogleMap shown = org.robolectric.Robolectric.buildActivity(ActivityGoogleMap.class, map).setup().get();
        String shownText = ((TextView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shownText, shownText.contains("12 Harbor Road, Taipei"));
    }

    @Test
    public void theShareButtonMakesTheCompanyPdf() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);

        String pdf = sharedPdf(detail.getView().findViewById(R.id.btnShare));
        // The PDF must hold the company name and a phone number, both read as plain text.
        assertTrue(pdf, pdf.contains("Acme Machinery") && pdf.contains("02-2345-6780"));
    }

    @Test
    public void contactsFilterSortAndOpenWithTheirPdf() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);
        showTab(detail, 1);
        View contacts = tab(detail, ContactListFragment.class).getView();
        ListView list = (ListView) contacts.findViewById(R.id.lvContact);
        assertEquals(3, list.getCount());

        ((EditText) contacts.findViewById(R.id.etName)).setText("an");
        assertEquals(1, list.getCount());
        assertEquals("Ann Chen", ((Contact) list.getAdapter().getItem(0)).getName());
        ((EditText) contacts.findViewById(R.id.etName)).setText("");

        // a new column sorts descending; the same column again flips the order
        Spinner sort = (Spinner) contacts.findViewById(R.id.nsSort);
        // Sort option 1 picked once puts the "Manager" row first; picking it again flips the order
        // so that "Buyer" leads.
        pick(sort, 1);
        assertEquals("Manager", ((Contact) list.getAdapter().getItem(0)).getJob_title());
        pick(sort, 1);
        assertEquals("Buyer", ((Contact) list.getAdapter().getItem(0)).getJob_title());

        // After the flipped sort, the contact matched by the earlier filter sits in the third row.
        tap(list, 2);
        waitFor(() -> page() instanceof ContactDetailFragment && page().getView() != null);
        assertEquals("Ann Chen", text(page().getView(), R.id.tvNameValue));
        String pdf = sharedPdf(page().getView().findViewById(R.id.ibtnShare));
        assertTrue(pdf, pdf.contains("Ann Chen"));
    }

    /**
     * Lists delivery numbers in adapter order, so a single `equals` checks both the filter and the
     * sort.
     */
    private static List<String> numbers(ListView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            numbers.add(((DeliveryOrderRealm) list.getAdapter().getItem(i)).getDeliveryNumber());
        }
        return numbers;
    }

    @Test
    public void shippingRecordsFilterSortAndOpenWithTheirPdf() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);
        showTab(detail, 4);
        View records = tab(detail, ShippingRecordListFragment.class).getView();
        ListView list = (ListView) records.findViewById(R.id.lvShippingRecord);
        // The records load after the tab is shown, so the count is polled rather than read once.
        waitFor(() -> list.getCount() == 3);

        ((EditText) records.findViewById(R.id.etSerialNumber)).setText("sn-1");
        waitFor(() -> numbers(list).equals(java.util.Arrays.asList("D18001")));
        ((EditText) records.findViewById(R.id.etSerialNumber)).setText("");

        records.findViewById(R.id.tcShippingDate).performClick();
        // The date chooser opens the picker as a dialog fragment tagged "DatePicker" in the
        // activity's manager.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePicker") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker");
        ((DatePicker) picker.getView().findViewById(R.id.dpDatePicker)).updateDate(2026, 11, 15);
        // Confirming filters the list to the one record shipped on that day.
        picker.getView().findViewById(R.id.btnOK).performClick();
        waitFor(() -> numbers(list).equals(java.util.Arrays.asList("D26011")));

        // clearing the date brings all back; serial number and guarantee sort their own fields
        records.findViewById(R.id.tcShippingDate).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePicker") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker")).getView()
                .findViewById(R.id.btnClean).performClick();
        Spinner sort = (Spinner) records.findViewById(R.id.nsSort);
        pick(sort, 2);
        // Sort options 2 and 4 each give a different order of the same three records, so each
        // option sorts on a different field.
        waitFor(() -> numbers(list).equals(java.util.Arrays.asList("D18002", "D18001", "D26011")));
        pick(sort, 4);
        waitFor(() -> numbers(list).equals(java.util.Arrays.asList("D26011", "D18001", "D18002")));

        tap(list, 0);
        waitFor(() -> page() instanceof ShippingRecordDetailFragment && page().getView() != null);
        // The first row after the last sort is the record filtered by date earlier, and its detail
        // shows the month restored from the zero-based index.
        assertEquals("D26011", text(page().getView(), R.id.tvShippingNumberValue));
        assertEquals("2026/12/15", text(page().getView(), R.id.tvShippingDateValue));
        String pdf = sharedPdf(page().getView().findViewById(R.id.ibtnShare));
        assertTrue(pdf, pdf.contains("D26011"));
    }

    @Test
    public void theSalesCaseTabListsTheCompanysCases() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);
        // Index 5 is the last of the six tabs, the company's sales cases.
        showTab(detail, 5);

        ListView cases = (ListView) tab(detail, ProductCompareFragment.class).getView().findViewById(R.id.lvItems);
        assertEquals(2, cases.getCount());
        // Each row's `toString` begins with the case title.
        assertTrue(cases.getItemAtPosition(0).toString().startsWith("Second lathe line"));
    }

    /** The company's info as the server now gives it. */
    private static CompanyInfo serverInfo(String companyId) throws Exception {
        // The callback writes into this array, and the wait polls it until a response arrives.
        // `onError` stores nothing, so a failed request never ends the wait.
        String[] answer = new String[1];
        Api.getCompanyInfoByCompanyId(companyId, new Api.ApiCallback() {
            public void onSuccess(Object src, Api.REQUEST request, String response) {
                answer[0] = response;
            }

            public void onError(Object src, Api.REQUEST request, Api.Error error) {
            }
        });
        waitFor(() -> answer[0] != null);
        // The response is parsed as an array of `CompanyInfo` and the first entry is returned; an
        // empty array would throw here.
        return doit.com.salesky.utils.AppUtils.getGson().fromJson(answer[0], CompanyInfo[].class)[0];
    }

    private void waitForTabs() throws Exception {
        // Six tabs is the sign used throughout this class that the detail page has finished
        // building.
        waitFor(() -> page() instanceof CustomerDetailFragment && page().getView() != null && tabCount(page()) == 6);
    }

    @Test
    public void theAddButtonSavesANewRepairAndANewWorkLogForTheCompany() throws Exception {
        openCustomerInfo();
        CustomerDetailFragment detail = openCompany(1);
        View add = detail.getView().findViewById(R.id.btnAdd);
        // On the company tab the add button is present but invisible; it only serves the tabs
        // below.
        assertEquals(View.INVISIBLE, add.getVisibility());

        showTab(detail, 3);
        // The repair tab at index 3 starts with one repair, so the new repair should become the
        // second entry.
        assertEquals(1, ((ListView) tab(detail, RepairListFragment.class).getView().findViewById(R.id.lvRepair)).getCount());
        add.performClick();
        // Waits until the company spinner holds its three choices, since selecting earlier would
        // pick from an empty list.
        waitFor(() -> page() instanceof RepairDetailFragment && page().getView() != null
                && ((Spinner) page().getView().findViewById(R.id.sCompany)).getCount() == 3);
        assertEquals("", text(page().getView(), R.id.etContent));
        ((Spinner) page().getView().findViewById(R.id.sCompany)).setSelection(0);
        ((EditText) page().getView().findViewById(R.id.etContent)).setText("Belt slipping");
        page().getView().findViewById(R.id.btSave).performClick();

        // Saving returns to a rebuilt detail page, so `page()` is fetched again rather than
        // reusing `detail`.
        waitForTabs();
        showTab((CustomerDetailFragment) page(), 2);
        page().getView().findViewById(R.id.btnAdd).performClick();
        // Waiting for `COMPANY_GET` to finish keeps the company name set next from being
        // overwritten by the list loading.
        waitFor(() -> page() instanceof WorkLogDetailFragment && page().getView() != null
                && Api.getRunningCount(Api.REQUEST.COMPANY_GET) == 0);
        View form = page().getView();
        ((CustomSpinnerWithSearch) form.findViewById(R.id.csCompany)).setText("Acme Machinery");
        ((EditText) form.findViewById(R.id.etContent)).setText("Brought samples");
        ((TextviewTimeChooser) form.findViewById(R.id.tcVisitStart)).setSelectedTime(DateTime.now().minusHours(2));
        ((TextviewTimeChooser) form.findViewById(R.id.tcVisitEnd)).setSelectedTime(DateTime.now().minusHours(1));
        form.findViewById(R.id.btnSave).performClick();

        waitForTabs();
        // Reads the company back from the server, so the check covers what was sent, not only what
        // the screen shows.
        CompanyInfo acme = serverInfo("1");
        assertEquals("Belt slipping", acme.getRepairs().get(1).getContent());
        assertEquals(3, acme.getWorkLogs().size());
        assertEquals("Brought samples", acme.getWorkLogs().get(2).getContent());
    }

    @Test
    public void aWorkLogTabRowOpensItsOwnLogWhileUnsentLogsAreStored() throws Exception {
        openCustomerInfo();
        Realm realm = Realm.getDefaultInstance();
        // Stores one unsent local work log under a `UserLocalFile` whose key is 1, so the tab has
        // local logs in its data while rows are clicked.
        realm.executeTransaction(r -> r.createObject(UserLocalFile.class, 1L).getWorklogLocalList().add(r.createObject(WorkLogLocal.class)));
        try {
            CustomerDetailFragment detail = openCompany(1);
            showTab(detail, 2);
            ListView logs = (ListView) tab(detail, WorkLogFragment.class).getView().findViewById(R.id.lvWorkLog);
            // Two rows means the local log added no row of its own.
            waitFor(() -> logs.getAdapter().getCount() == 2);
            String last = ((WorkLog) logs.getAdapter().getItem(1)).getContent();
            // Row 1 must open its own log, with its content unchanged by the stored local one.
            shadowOf(logs).performItemClick(1);
            waitFor(() -> page() instanceof WorkLogDetailFragment && page().getView() != null);
            assertEquals(last, text(page().getView(), R.id.etContent));
        } finally {
            // Deletes both classes so later tests start without the local log.
            realm.executeTransaction(r -> {
                r.delete(UserLocalFile.class);
                r.delete(WorkLogLocal.class);
            });
            realm.close();
        }
    }
}
