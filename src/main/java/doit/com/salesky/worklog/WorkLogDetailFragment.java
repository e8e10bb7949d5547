/*
 * Builds the work-log form and saves it. onCreateView picks the form's source (an unsent local log
 * read through Gson, a copy of a stored log, or a fresh WorkLog). It then fills the spinners, date
 * choosers and product rows from that source and, unless offline, sends the list requests whose
 * answers reach onSuccess and refill the choices from Realm. save copies the widgets back into
 * form, then either rewrites the user's unsent list in one Realm transaction or posts to the
 * server. The server's answer is stored before finish notifies the listener and pops the back
 * stack.
 */
package doit.com.salesky.worklog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.doit.salesky.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.dialog.NewCompanyDialog;
import doit.com.salesky.dialog.NewContactDialog;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.worklog.adapter.ProductSelectionAdapter;
import doit.com.salesky.worklog.adapter.SaleSkyFileAdapter;
import doit.com.salesky.worklog.model.ProductSelection;
import io.realm.RealmList;

/**
 * The form of one work log: a new one, a stored one (read-only unless its can_edit) or an unsent
 * one. Online a save posts it; offline, and for an unsent log, it is kept in the user's unsent list.
 */
public class WorkLogDetailFragment extends BaseFragment implements Api.ApiCallback {

    public interface OnWorkLogActionListener {
        void onWorkLogChanged();
    }

    /** The mode of a new work log. */
    private static final int MODE_NEW = 2;

    /**
     * Read only when mode is not MODE_NEW; whether it is null also decides whether the post
     * carries a work id.
     */
    private WorkLog workLog;
    /**
     * When set, the form edits an unsent log and save always writes it locally, even while online.
     */
    private WorkLogLocal localLog;
    /**
     * Only compared with MODE_NEW; the newInstance overload without a mode passes 0, which counts
     * as an existing log.
     */
    private int mode;
    /** Opened from a customer's page, which keeps the toolbar as it set it. */
    private boolean fromCustomer;
    private OnWorkLogActionListener listener;

    /** The form's values, detached from the store. */
    private WorkLog form;
    /**
     * Shared with productAdapter, which edits the rows in place; save reads the chosen products
     * back from this same list.
     */
    private final List<ProductSelection> products = new ArrayList<>();
    private ProductSelectionAdapter productAdapter;
    private CustomSpinnerWithSearch companySpinner, contactSpinner, natureSpinner, progressSpinner, projectSpinner;
    private TextviewTimeChooser visitStart, visitEnd, nextStart, nextEnd;
    private EditText contentEdit;

    /**
     * With a null log and MODE_NEW, onCreateView starts from a blank WorkLog.
     */
    public static WorkLogDetailFragment newCreateInstance(boolean fromCustomer, OnWorkLogActionListener listener) {
        return newInstance(null, MODE_NEW, fromCustomer, listener);
    }

    public static WorkLogDetailFragment newInstance(WorkLog workLog, boolean fromCustomer, OnWorkLogActionListener listener) {
        return newInstance(workLog, 0, fromCustomer, listener);
    }

    public static WorkLogDetailFragment newInstance(WorkLog workLog, int mode, boolean fromCustomer, OnWorkLogActionListener listener) {
        WorkLogDetailFragment fragment = new WorkLogDetailFragment();
        fragment.workLog = workLog;
        fragment.mode = mode;
        fragment.fromCustomer = fromCustomer;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * fromCustomer is false here, so onResume always sets the toolbar for an unsent log.
     */
    public static WorkLogDetailFragment newLocalInstance(WorkLogLocal localLog, int mode, OnWorkLogActionListener listener) {
        WorkLogDetailFragment fragment = newInstance(null, mode, false, listener);
        fragment.localLog = localLog;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worklog_new_or_edit, container, false);
        boolean editable = true;
        if (localLog != null) {
            // copyFromRealm detaches the unsent log, and convert then reads it as a WorkLog;
            // editable stays true, so unsent logs can always be changed.
            form = convert(realm.copyFromRealm(localLog), WorkLog.class);
        } else if (mode != MODE_NEW && workLog != null) {
            // A managed log is copied so that edits to form need no transaction and never touch
            // the stored row; an unmanaged log is edited as it is.
            form = workLog.isManaged() ? realm.copyFromRealm(workLog) : workLog;
            editable = form.isCan_edit();
        } else {
            form = new WorkLog();
        }

        companySpinner = spinner(view, R.id.csCompany, Translation.Key.Company_21, form.getCompany_name());
        contactSpinner = spinner(view, R.id.csContact, Translation.Key.Contact_33, form.getContact_name());
        natureSpinner = spinner(view, R.id.csWorkNature, Translation.Key.Work_Nature_124, form.getNature_name());
        progressSpinner = spinner(view, R.id.csWorkProgress, Translation.Key.Work_Status_120, form.getWorkProgress_name());
        projectSpinner = spinner(view, R.id.csProjectStatus, Translation.Key.Project_Status_173, form.getProjectStatusName());
        // Choosing another company clears the contact, which belonged to the old company, and
        // reloads the contacts filtered by the new one.
        companySpinner.setOnItemClickListener(new CustomSpinnerWithSearch.OnItemClickListener() {
            @Override
            public void onItemClick(String item, Object actualObject) {
                contactSpinner.clearSelection();
                refreshLoadingState();
            }

            @Override
            public void onSearchChanged(boolean doSearchWasClicked, String searchText) {
            }
        });

        contentEdit = (EditText) view.findViewById(R.id.etContent);
        contentEdit.setHint(Translation.getTranslation(Translation.Key.Content_58));
        contentEdit.setText(form.getContent());
        visitStart = chooser(view, R.id.tcVisitStart, Translation.Key.Start_Date_99, form.getVisit_start_date());
        visitEnd = chooser(view, R.id.tcVisitEnd, Translation.Key.End_Date_98, form.getVisit_end_date());
        nextStart = chooser(view, R.id.tcNextStart, Translation.Key.Start_Date_99, form.getNext_start_date());
        nextEnd = chooser(view, R.id.tcNextEnd, Translation.Key.End_Date_98, form.getNext_end_date());

        // one product row per product of the log, and at least one
        List<String> names = form.getModelNameList();
        // Model_id holds comma-separated ids, and names are paired with them by position. Example:
        // ids "4,,7" with names [Lathe] give rows (4, Lathe) and (7, ""): the empty piece is
        // skipped, and the second row has no name because names.get would need index 1.
        String ids = form.getModel_id() == null ? "" : form.getModel_id();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                ProductSelection selection = new ProductSelection();
                selection.setProductId(id);
                selection.setProductName(products.size() < names.size() ? names.get(products.size()) : "");
                products.add(selection);
            }
        }
        // One empty row is added so a new log, or one without products, always has a place to pick
        // a product.
        if (products.isEmpty()) {
            products.add(new ProductSelection());
        }
        RecyclerView productList = (RecyclerView) view.findViewById(R.id.rvProducts);
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter = new ProductSelectionAdapter(products, editable);
        productList.setAdapter(productAdapter);

        ArrayList<SaleSkyFile> files = new ArrayList<>();
        // Images, PDFs and videos appear in that order in one horizontal strip; a null list is
        // skipped.
        for (RealmList<SaleSkyFile> list : new RealmList[]{form.getImages(), form.getPdfs(), form.getVideos()}) {
            if (list != null) {
                files.addAll(list);
            }
        }
        RecyclerView fileList = (RecyclerView) view.findViewById(R.id.rvFiles);
        fileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fileList.setAdapter(new SaleSkyFileAdapter(files, null));

        Button newCompany = (Button) view.findViewById(R.id.btnNewCompany);
        newCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCompanyDialog.show(getFragmentManager(), new NewCompanyDialog.CompanyCreatedListener() {
                    @Override
                    public void onCompanyCreated(long id) {
                        // refreshLoadingState first reloads the companies so the new one is among
                        // the items, then its name is read back from Realm by id and put in the
                        // spinner.
                        refreshLoadingState();
                        companySpinner.setText(realm.where(Company.class).equalTo("id", id).findFirst().getName());
                        contactSpinner.clearSelection();
                    }
                });
            }
        });
        Button newContact = (Button) view.findViewById(R.id.btnNewContact);
        newContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Company company = (Company) companySpinner.getSelection();
                // Without a chosen company there is nothing to attach a contact to, so the button
                // does nothing.
                if (company == null) {
                    return;
                }
                NewContactDialog.show(getFragmentManager(), company, new NewContactDialog.ContactCreatedListener() {
                    @Override
                    public void onContactCreated(long id) {
                        refreshLoadingState();
                        // As with a new company, the lists are reloaded before the contact's name
                        // is looked up by its id.
                        contactSpinner.setText(realm.where(Contact.class).equalTo("id", id).findFirst().getName());
                    }
                });
            }
        });
        Button save = (Button) view.findViewById(R.id.btnSave);
        save.setText(Translation.getTranslation(Translation.Key.Save_76));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // In read-only mode every input and both create buttons are disabled and Save is hidden;
        // the product rows get the same flag through their adapter.
        for (View field : new View[]{companySpinner, contactSpinner, natureSpinner, progressSpinner, projectSpinner,
                contentEdit, visitStart, visitEnd, nextStart, nextEnd, newCompany, newContact}) {
            field.setEnabled(editable);
        }
        save.setVisibility(editable ? View.VISIBLE : View.GONE);

        // Fills the choices from what Realm already holds, so the form works offline and before
        // any answer arrives.
        refreshLoadingState();
        // Each of these answers arrives in onSuccess, whose non-post branch calls
        // refreshLoadingState again; offline, nothing is fetched and the stored lists are used.
        if (!((MainActivity) getActivity()).isOfflineMode()) {
            Api.getCompanies(this);
            Api.getContacts(this);
            Api.getWorkNatures(this);
            Api.getProducts(this, false);
            Api.requestRepairInfo(this);
            Api.getWorkProgress(this);
            Api.getProjectProgress(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the title and back button are set
        // again each time this page returns to the front.
        if (!fromCustomer) {
            ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Work_Log_80));
            ((MainActivity) getActivity()).showBackButton(true, Translation.getTranslation(Translation.Key.Work_Log_80));
        }
    }

    @Override
    public String getFragmentTag() {
        return "FragmentWorkLogNE";
    }

    /** Offers the stored choices again: the lists have been fetched or a row was created. */
    public void refreshLoadingState() {
        // This method is public and does nothing until onCreateView has created the spinners.
        if (companySpinner == null) {
            return;
        }
        // copyFromRealm gives unmanaged copies, so the spinner items are plain objects that later
        // transactions do not change.
        companySpinner.setItems(realm.copyFromRealm(realm.where(Company.class).findAll()).toArray());
        Company company = (Company) companySpinner.getSelection();
        // Contacts are limited to the selected company's id; with no company selected the list is
        // empty.
        contactSpinner.setItems(company == null ? new Object[0] : realm.copyFromRealm(
                realm.where(Contact.class).equalTo("company_id", company.getId()).findAll()).toArray());
        natureSpinner.setItems(WorkNature.getWorkNature().toArray());
        progressSpinner.setItems(WorkProgress.getWorkProgress().toArray());
        projectSpinner.setItems(ProjectProgress.getProjectProgress().toArray());
        productAdapter.notifyDataSetChanged();
    }

    private void save() {
        Company company = (Company) companySpinner.getSelection();
        Contact contact = (Contact) contactSpinner.getSelection();
        WorkNature nature = (WorkNature) natureSpinner.getSelection();
        WorkProgress progress = (WorkProgress) progressSpinner.getSelection();
        ProjectProgress project = (ProjectProgress) projectSpinner.getSelection();
        // An unselected spinner saves id 0, while its text still goes into the matching name, so
        // typed text is kept even without an id.
        form.setCompany_id(company == null ? 0 : company.getId());
        form.setCompany_name(companySpinner.getText());
        form.setContact_id(contact == null ? 0 : contact.getId());
        form.setContact_name(contactSpinner.getText());
        form.setNature_id(nature == null ? 0 : nature.getId());
        form.setNature_name(natureSpinner.getText());
        form.setProgress_id(progress == null ? 0 : progress.getId());
        form.setProgress_name(progressSpinner.getText());
        form.setProject_progress_id(project == null ? 0 : project.getId());
        form.setProject_progress_name(projectSpinner.getText());
        form.setContent(contentEdit.getText().toString());
        form.setVisit_start_date(date(visitStart));
        form.setVisit_end_date(date(visitEnd));
        form.setNext_start_date(date(nextStart));
        form.setNext_end_date(date(nextEnd));
        // Only rows with a product id are kept, and the names list stays parallel to the ids; an
        // id that is not a number makes Long.parseLong throw NumberFormatException.
        List<Long> modelIds = new ArrayList<>();
        List<String> modelNames = new ArrayList<>();
        for (ProductSelection selection : products) {
            if (selection.getProductId() != null && !selection.getProductId().isEmpty()) {
                modelIds.add(Long.parseLong(selection.getProductId()));
                modelNames.add(selection.getProductName());
            }
        }
        form.setModel_id(modelIds);
        form.setModel_name(modelNames);

        // An unsent log is always saved locally again, even online; for any other log, offline
        // mode decides.
        if (localLog != null || ((MainActivity) getActivity()).isOfflineMode()) {
            // Logs saved locally carry the signed-in user's name as their owner.
            form.setWork_owner_name(Login.getLogin().getName());
            final WorkLogLocal saved = convert(form, WorkLogLocal.class);
            final long userId = Login.getLogin().getUser_id();
            realm.beginTransaction();
            // Each user has one UserLocalFile keyed by user id; it is created on the first local
            // save, inside the same transaction.
            UserLocalFile file = realm.where(UserLocalFile.class).equalTo("user_id", userId).findFirst();
            if (file == null) {
                file = realm.createObject(UserLocalFile.class, userId);
            }
            // The old index is read before the removal so the new copy takes the same place.
            // Example: an unsent log at position 2 is removed, and the new copy is inserted at 2.
            // A new log goes to the front, and an indexOf result of -1 is clamped to 0.
            int index = localLog == null ? 0 : Math.max(0, file.getWorklogLocalList().indexOf(localLog));
            // isValid covers an unsent row that was deleted while the form was open; then only the
            // insert happens.
            if (localLog != null && localLog.isValid()) {
                file.getWorklogLocalList().remove(localLog);
                localLog.deleteFromRealm();
            }
            file.getWorklogLocalList().add(index, saved);
            realm.commitTransaction();
            // finish runs after the commit, so the listener already sees the updated list.
            finish();
        } else {
            // The work id is null for a new log or when no stored log was passed, and is the
            // stored log's id otherwise; the factory id passes through from the loaded log
            // unchanged.
            Api.postWorkLog(form.getCompany_id(), form.getFactory_id(), form.getContact_id(), form.getNature_id(),
                    form.getContent(), modelIds, form.getProgress_id(), form.getProject_progress_id(),
                    form.getVisit_start_date(), form.getVisit_end_date(), form.getNext_start_date(), form.getNext_end_date(),
                    workLog == null || mode == MODE_NEW ? null : form.getWork_id(), this);
        }
    }

    /**
     * The listener is told before the page is popped, so it can refresh while the back stack
     * changes.
     */
    private void finish() {
        if (listener != null) {
            listener.onWorkLogChanged();
        }
        getFragmentManager().popBackStack();
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // Answers can arrive after the page has left; then there is no fragment manager or view
        // left to use.
        if (!isAdded()) {
            return;
        }
        if (request == Api.REQUEST.WORK_LOG_POST) {
            // The post answers with a JSON array of logs; copyToRealmOrUpdate replaces any stored
            // rows with the same primary key.
            List<WorkLog> saved = AppUtils.parseJsonArray(response, WorkLog[].class);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(saved);
            realm.commitTransaction();
            finish();
        } else {
            // Every other answer belongs to one of the list requests sent from onCreateView.
            refreshLoadingState();
        }
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
        // Only a failed save is reported; a failed list request leaves the choices that Realm
        // already holds.
        if (isAdded() && request == Api.REQUEST.WORK_LOG_POST) {
            AppUtils.showMessageDialog(getFragmentManager(), Translation.getTranslation(Translation.Key.Message_262),
                    error.toString(), Translation.getTranslation(Translation.Key.OK_177));
        }
    }

    /**
     * Sets the translated hint and the saved text; the items come later from refreshLoadingState.
     */
    private CustomSpinnerWithSearch spinner(View view, int id, Translation.Key hint, String text) {
        CustomSpinnerWithSearch spinner = (CustomSpinnerWithSearch) view.findViewById(id);
        spinner.setHint(Translation.getTranslation(hint));
        spinner.setText(text);
        return spinner;
    }

    private TextviewTimeChooser chooser(View view, int id, Translation.Key hint, Date date) {
        TextviewTimeChooser chooser = (TextviewTimeChooser) view.findViewById(id);
        chooser.setHint(Translation.getTranslation(hint));
        // Time is enabled so each chooser holds a full date and time; a null date leaves the
        // chooser empty.
        chooser.setTimeEnabled(true);
        chooser.setSelectedTime(date == null ? null : new DateTime(date));
        return chooser;
    }

    private static Date date(TextviewTimeChooser chooser) {
        // An empty chooser saves null rather than a default time.
        return chooser.getSelectedDateTime() == null ? null : chooser.getSelectedDateTime().toDate();
    }

    /** A work log and an unsent one share their field names: one is read as the other. */
    private static <T> T convert(Object from, Class<T> to) {
        // The object goes through a Gson JSON tree and back, so the result is a new unmanaged
        // object, and any fields the target type lacks are dropped.
        return AppUtils.getGson().fromJson(AppUtils.getGson().toJsonTree(from), to);
    }
}
