/*
 * Shows one contact's details and lets the user copy its phone numbers or turn the contact into a
 * PDF. newInstance stores the contact as Gson JSON in the arguments, and onCreateView parses it
 * back, wires the views and sets the translated captions. onResume then fills the value fields
 * from that contact. The share button runs a ContactPdfTask behind a progress dialog: on success
 * the resulting file opens in the PDF preview activity, and both outcomes close the dialog.
 */
package doit.com.salesky.customer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.helper.ClipboardHelper;
import doit.com.salesky.helper.ViewHelper;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.utils.AppUtils;

import java.io.File;

public class ContactDetailFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "doit.com.salesky.b.a";
    private static final String ARG_CONTACT = "contact";
    /**
     * Parsed again from the JSON argument on every onCreateView, so fillContactValues and the
     * share task always read the copy built from the arguments.
     */
    private Contact contact;
    /**
     * Set by showProgress and read by dismissProgress, which runs from the task's callback; it is
     * null until the share button is first pressed.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept as fields because onCreateView attaches the copy listener to them and fillContactValues
     * marks them clickable on each resume.
     */
    private TextView phoneValueView;
    private TextView mobileValueView;

    private void bindLabels(View parentView) {
        TextView tvLabel = (TextView) parentView.findViewById(R.id.tvTitle);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Contact_33));

        tvLabel = (TextView) parentView.findViewById(R.id.tvName);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Name_37));

        tvLabel = (TextView) parentView.findViewById(R.id.tvJobTitle);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Job_Title_36));


        tvLabel = (TextView) parentView.findViewById(R.id.tvDepartment);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Department_40));

        tvLabel = (TextView) parentView.findViewById(R.id.tvStatus);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Status_264));

        tvLabel = (TextView) parentView.findViewById(R.id.tvPhone);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Phone_41));

        tvLabel = (TextView) parentView.findViewById(R.id.tvMobile);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Mobile_146));

        tvLabel = (TextView) parentView.findViewById(R.id.tvEmail);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Email_61));

        tvLabel = (TextView) parentView.findViewById(R.id.tvNotes);
        tvLabel.setText(Translation.getTranslation(Translation.Key.Notes_68));
    }

    /**
     * Shared by the phone and mobile value views. It casts the clicked view to TextView, so it may
     * only be attached to TextViews. It copies the text as currently shown, which is an empty
     * string when the contact has no such number.
     */
    private View.OnClickListener valueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView)v;

            ClipboardHelper clipboardHelper = new ClipboardHelper(getContext());
            clipboardHelper.copy(tv.getText().toString());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View parentView = inflater.inflate(R.layout.fragment_customer_info_contact_detail, container, false);
        // Needs the arguments written by setContact, so the fragment must come from newInstance.
        contact = AppUtils.getGson().fromJson(getArguments().getString(ARG_CONTACT), Contact.class);

        phoneValueView = (TextView) parentView.findViewById(R.id.tvPhoneValue);
        mobileValueView = (TextView) parentView.findViewById(R.id.tvMobileValue);

        phoneValueView.setOnClickListener(valueClickListener);
        mobileValueView.setOnClickListener(valueClickListener);

        bindLabels(parentView);
        setupShareButton(parentView);

        return parentView;
    }

    private void setupShareButton(View parentView) {
        View shareButton = parentView.findViewById(R.id.ibtnShare);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Filling values here needs getView(), which is available because onCreateView has
        // returned the layout before the fragment resumes.
        fillContactValues();

        super.onResume();
    }

    /**
     * Each null field becomes an empty string, so setText never gets null and every value view is
     * overwritten on each resume.
     */
    private void fillContactValues() {

        ((TextView) getView().findViewById(R.id.tvNameValue)).setText(contact.getName() == null ? "" : contact.getName());
        ((TextView) getView().findViewById(R.id.tvJobTitleValue)).setText(contact.getJob_title() == null ? "" : contact.getJob_title());
        ((TextView) getView().findViewById(R.id.tvDepartmentValue)).setText(contact.getDepartment() == null ? "" : contact.getDepartment());
        ((TextView) getView().findViewById(R.id.tvStatusValue)).setText(contact.getStatus() == null ? "" : contact.getStatus());
        ((TextView) getView().findViewById(R.id.tvPhoneValue)).setText(contact.getWork_phone() == null ? "" : contact.getWork_phone());
        ((TextView) getView().findViewById(R.id.tvMobileValue)).setText(contact.getCell_phone() == null ? "" : contact.getCell_phone());
        ((TextView) getView().findViewById(R.id.tvEmailValue)).setText(contact.getEmail() == null ? "" : contact.getEmail());
        ((TextView) getView().findViewById(R.id.tvNotesValue)).setText(contact.getNotes() == null ? "" : contact.getNotes());

        ViewHelper.markClickable(phoneValueView);
        ViewHelper.markClickable(mobileValueView);

    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * setContact turns the contact into JSON, and onCreateView later builds the fragment's own
     * copy from that JSON.
     */
    public static ContactDetailFragment newInstance(Contact contact) {
        ContactDetailFragment fragment = new ContactDetailFragment();

        fragment.setContact(contact);

        return fragment;
    }

    /** The contact is kept in the arguments, which a fragment that the system recreates gets back. */
    private void setContact(Contact contact) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT, AppUtils.getGson().toJson(contact));
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtnShare) {

            // The dialog is shown before the task is created, so whichever listener method the
            // task calls has a dialog to close.
            showProgress();

            new ContactPdfTask(getContext(), contact, new ContactPdfTask.ContactPdfListener() {
                @Override
                public void onSuccess(File file) {
                    // The preview activity is started first and the dialog closed afterwards;
                    // onFailure only closes the dialog, so a failed export shows no message.
                    startActivity(ActivityPreviewPdfs.newIntent(getContext(), file, true));
                    dismissProgress();
                }

                @Override
                public void onFailure() {
                    dismissProgress();
                }
            });
        }
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown. Any exception from dismiss is swallowed, so it
     * never reaches the task's callback.
     */
    private void dismissProgress() {
        try {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {}
    }
}
