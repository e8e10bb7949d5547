/*
 * Lists a customer's contacts with three text filters, two dropdown filters and a spinner that
 * picks the sort column. newInstance stores the full contact list. onCreateView builds the
 * adapters in initData, binds them to the views in bindViews, and only then registers this
 * fragment as the listener for every control. Each text change or spinner selection runs
 * filterAndSort over the stored list and hands the result to ContactAdapter, so the code in this
 * class never filters or reorders the stored list itself. Tapping a row pushes a
 * ContactDetailFragment with a slide transition.
 */
package doit.com.salesky.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.adapter.ContactAdapter;
import doit.com.salesky.adapter.SortSpinnerAdapter;
import doit.com.salesky.utils.transition.SlideTransition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class ContactListFragment extends BaseFragment
        implements TextWatcher, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    private static final String TAG = "doit.com.salesky.b.d";

    private NDSpinner sortSpinner;
    private Spinner jobTitleSpinner;
    private Spinner departmentSpinner;
    private EdittextRightDrawable nameField;
    private EdittextRightDrawable phoneField;
    private EdittextRightDrawable emailField;
    private ListView contactList;

    /**
     * Index 0 holds the translated placeholder, and the remaining entries are the distinct job
     * titles in sorted order.
     */
    private ArrayList<String> jobTitles;
    private ArrayAdapter<String> jobTitleAdapter;

    /**
     * Same layout as jobTitles: the placeholder at index 0, followed by the distinct departments
     * in sorted order.
     */
    private ArrayList<String> departments;
    private ArrayAdapter<String> departmentAdapter;

    /**
     * Order matters here, because the selected spinner position becomes sortMode. compareContacts
     * maps 0 to name, 1 to job title, 2 to department, 3 to phone and 4 to email.
     */
    private String[] sortOptions;

    private List<Contact> contacts;
    private ContactAdapter contactAdapter;

    /**
     * False means descending; compareContacts swaps its operands in that case.
     */
    private boolean sortAscending;
    /**
     * Position in sortOptions of the column currently used for sorting.
     */
    private int sortMode;

    public static ContactListFragment newInstance(List<Contact> contacts) {
        ContactListFragment fragment = new ContactListFragment();
        fragment.setContacts(contacts);
        return fragment;
    }

    /**
     * Must run before bindViews, which installs these adapters and sortOptions. It also needs
     * contacts to have been set by newInstance, since it loops over that list.
     */
    private void initData() {
        sortOptions = new String[]{
                Translation.getTranslation(Translation.Key.Name_315),
                Translation.getTranslation(Translation.Key.Job_Title_36),
                Translation.getTranslation(Translation.Key.Department_40),
                Translation.getTranslation(Translation.Key.Phone_41),
                Translation.getTranslation(Translation.Key.Email_61)
        };

        // Starting state is the name column in descending order. Selecting the name entry again
        // flips it to ascending.
        sortMode = 0;
        sortAscending = false;

        jobTitles = new ArrayList<>();
        jobTitles.addAll(collectJobTitles(contacts));
        jobTitleAdapter = new ArrayAdapter<>(
                getContext(), R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview, jobTitles
        );

        jobTitleAdapter.setDropDownViewResource(
                R.layout.fragment_customer_info_listview_header_spinner_row
        );

        departments = new ArrayList<>();
        departments.addAll(collectDepartments(contacts));
        departmentAdapter = new ArrayAdapter<>(
                getContext(), R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview, departments
        );

        departmentAdapter.setDropDownViewResource(
                R.layout.fragment_customer_info_listview_header_spinner_row
        );

        contactAdapter = new ContactAdapter(contacts);
    }

    /**
     * The TreeSet removes duplicates and sorts by String natural order, which is case-sensitive. A
     * null job title makes TreeSet.add throw. Example: titles Sales, Admin, Sales give the list
     * placeholder, Admin, Sales.
     */
    private List<String> collectJobTitles(List<Contact> contacts) {
        List<String> jobTitles = new ArrayList<>();
        TreeSet<String> titleSet = new TreeSet<>();

        for (Contact contact : contacts) {
            titleSet.add(contact.getJob_title());
        }

        // The placeholder goes first so that position 0 means no filter in filterContacts.
        jobTitles.add(Translation.getTranslation(Translation.Key.Job_Title_36));
        jobTitles.addAll(titleSet);
        return jobTitles;
    }

    /**
     * Same scheme as collectJobTitles, applied to departments; a null department also makes
     * TreeSet.add throw.
     */
    private List<String> collectDepartments(List<Contact> contacts) {
        List<String> departments = new ArrayList<>();
        TreeSet<String> deptSet = new TreeSet<>();

        for (Contact contact : contacts) {
            deptSet.add(contact.getDepartment());
        }

        departments.add(Translation.getTranslation(Translation.Key.Department_40));
        departments.addAll(deptSet);
        return departments;
    }

    private void bindViews(View contactPage) {
        sortSpinner = (NDSpinner) contactPage.findViewById(R.id.nsSort);
        jobTitleSpinner = (Spinner) contactPage.findViewById(R.id.spJobTitle);
        departmentSpinner = (Spinner) contactPage.findViewById(R.id.spDepartment);
        nameField = (EdittextRightDrawable) contactPage.findViewById(R.id.etName);
        phoneField = (EdittextRightDrawable) contactPage.findViewById(R.id.etPhone);
        emailField = (EdittextRightDrawable) contactPage.findViewById(R.id.etEmail);
        contactList = (ListView) contactPage.findViewById(R.id.lvContact);

        sortSpinner.setAdapter(
                new SortSpinnerAdapter(
                        getContext(), R.layout.fragment_customer_info_listview_header_spinner_row, R.id.textview, sortOptions
                )
        );

        jobTitleSpinner.setAdapter(jobTitleAdapter);
        departmentSpinner.setAdapter(departmentAdapter);

        nameField.setHint(Translation.getTranslation(Translation.Key.Name_315));
        phoneField.setHint(Translation.getTranslation(Translation.Key.Phone_41));
        emailField.setHint(Translation.getTranslation(Translation.Key.Email_61));

        contactList.setAdapter(contactAdapter);
    }

    /**
     * Must run after bindViews, since every control touched here is null until then. This fragment
     * handles all of the events itself.
     */
    private void setListeners() {
        sortSpinner.setOnItemSelectedListener(this);
        nameField.addTextWatcher(this);
        phoneField.addTextWatcher(this);
        emailField.addTextWatcher(this);
        jobTitleSpinner.setOnItemSelectedListener(this);
        departmentSpinner.setOnItemSelectedListener(this);
        contactList.setOnItemClickListener(this);
    }

    /**
     * The criteria combine with OR: a contact is kept when any one of them matches, and the first
     * match ends its checks, so each contact is added at most once. Name, phone and email match as
     * case-insensitive substrings, while job title and department must equal the selection,
     * ignoring case. Example: with name "an" and department "Sales", Anna from IT is kept by name
     * and Bob from Sales is kept by department.
     */
    private List<Contact> filterContacts(List<Contact> contacts) {
        List<Contact> list = new ArrayList<>();

        String txtName = nameField.getText().toString().length() > 0 ? nameField.getText().toString() : "";
        // Position 0 is the placeholder, so it maps to null, which makes matchAndAdd skip this
        // criterion.
        String txtJobTitle = jobTitleSpinner.getSelectedItemPosition() != 0 ? (String) jobTitleSpinner.getSelectedItem() : null;
        String txtDepartment = departmentSpinner.getSelectedItemPosition() != 0 ? (String) departmentSpinner.getSelectedItem() : null;
        String txtPhone = phoneField.getText().toString().length() > 0 ? phoneField.getText().toString() : "";
        String txtEmail = emailField.getText().toString().length() > 0 ? emailField.getText().toString() : "";

        // This shortcut is needed because, without it, no contact would be kept: every matchAndAdd
        // call returns false when its search is empty or null.
        boolean emptySearch = txtName.isEmpty() && txtJobTitle == null && txtDepartment == null &&
                txtPhone.isEmpty() && txtEmail.isEmpty();

        for (Contact contact : contacts) {

            if (emptySearch){
                list.add(contact);
            } else {

                if (matchAndAdd(txtName, contact.getName(), contact, list, false)) {
                    continue;
                }

                if (matchAndAdd(txtJobTitle, contact.getJob_title(), contact, list, true)) {
                    continue;
                }

                if (matchAndAdd(txtDepartment, contact.getDepartment(), contact, list, true)) {
                    continue;
                }

                if (matchAndAdd(txtPhone, contact.getWork_phone(), contact, list, false)) {
                    continue;
                }

                if (matchAndAdd(txtEmail, contact.getEmail(), contact, list, false)) {
                    continue;
                }
            }
        }

        return list;
    }

    /**
     * Returns true only when it added the contact. In substring mode an empty search never
     * matches, and in exact mode a null search never matches. In either mode the target must be
     * non-null, or toLowerCase throws.
     */
    private boolean matchAndAdd(String search, String target, Contact contact, List<Contact> list, boolean exactMatch) {
        if (exactMatch) {
            if (search != null && target.toLowerCase().equals(search.toLowerCase())) {
                list.add(contact);
                return true;
            }
        } else {
            if (!search.isEmpty() && target.toLowerCase().contains(search.toLowerCase())) {
                list.add(contact);
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts in place. Callers pass the fresh list built by filterContacts, so the stored contacts
     * keep their order.
     */
    private void sortContacts(List<Contact> contacts) {
        Collections.sort(contacts, (contact1, contact2) -> compareContacts(contact1, contact2));
    }

    /**
     * Compares the column chosen by sortMode with String.compareTo, so uppercase sorts before
     * lowercase. Example: ascending puts Bob before alice, because 'B' (66) precedes 'a' (97). A
     * null value in the chosen column throws.
     */
    private int compareContacts(Contact contact1, Contact contact2) {
        String compareTarget1;
        String compareTarget2;
        switch (sortMode) {
            case 1:
                compareTarget1 = contact1.getJob_title();
                compareTarget2 = contact2.getJob_title();
                break;
            case 2:
                compareTarget1 = contact1.getDepartment();
                compareTarget2 = contact2.getDepartment();
                break;
            case 3:
                compareTarget1 = contact1.getWork_phone();
                compareTarget2 = contact2.getWork_phone();
                break;
            case 4:
                compareTarget1 = contact1.getEmail();
                compareTarget2 = contact2.getEmail();
                break;
            default:
                compareTarget1 = contact1.getName();
                compareTarget2 = contact2.getName();
                break;
        }

        if (sortAscending) {
            return compareTarget1.compareTo(compareTarget2);
        } else {
            return compareTarget2.compareTo(compareTarget1);
        }
    }

    /**
     * Always starts from the full list it is given, so clearing a filter brings back the contacts
     * that filter hid.
     */
    private List<Contact> filterAndSort(List<Contact> contacts) {
        List<Contact> filtered = filterContacts(contacts);
        sortContacts(filtered);
        return filtered;
    }

    /**
     * Opens the detail view for the tapped contact through pushFragment, using a slide transition.
     */
    private void openContact(Contact contact) {
        ContactDetailFragment fragment = ContactDetailFragment.newInstance(contact);
        pushFragment(fragment, true, new SlideTransition());
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    private void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: data and adapters are built first, then the views that use them, then
        // the listeners that can trigger filtering.
        View rootView = inflater.inflate(R.layout.fragment_customer_info_contact, container, false);
        initData();
        bindViews(rootView);
        setListeners();
        return rootView;
    }

    // Listeners

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit in any of the three text fields reruns filtering and sorting over the full
        // stored list.
        contactAdapter.setContacts(filterAndSort(contacts));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved through contactAdapter, which was last given the filtered and
        // sorted list, not the stored contacts.
        Contact contact = contactAdapter.getContact(position);
        openContact(contact);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of the spinner that fired, because all three spinners share this
        // listener; any other id is ignored.
        switch (parent.getId()) {
            case R.id.nsSort:
                // Selecting the current sort column again flips the order
                if (sortMode != position) {
                    // A newly chosen column always starts descending. Example: while sorting by
                    // name, choosing email gives email descending, and choosing email again gives
                    // email ascending.
                    sortAscending = false;
                } else {
                    sortAscending = !sortAscending;
                }
                sortMode = position;
                contactAdapter.setContacts(filterAndSort(contacts));
                break;

            // A dropdown change only refilters and resorts the list; sortMode and sortAscending
            // stay as they are.
            case R.id.spJobTitle:
            case R.id.spDepartment:
                contactAdapter.setContacts(filterAndSort(contacts));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
