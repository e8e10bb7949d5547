/*
 * Shows a form for a new contact of a company, optionally tied to a factory, and reports the new
 * id to a ContactCreatedListener. The two show overloads fill the arguments. Whether those
 * arguments hold factoryId decides, on the create click, between Api.createContact and
 * Api.createFactoryContact. The request kind in onSuccess then decides whether a Contact or a
 * CustomerFactoryContact is parsed and stored through the inherited realm. Only the contact name
 * is required; phones and email are sent as typed.
 */
package doit.com.salesky.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

import java.util.ArrayList;

public class NewContactDialog extends BaseDialogFragment implements Api.ApiCallback {

    TextView companyTitleView;
    EditText contactNameField;

    EditText workPhoneField;
    EditText cellPhoneField;
    EditText emailField;

    Button createButton;
    Button cancelButton;

    long companyId;
    String companyName;
    long factoryId;
    ContactCreatedListener contactCreatedListener;

    /**
     * Plain company contact: the id and name come from company, and no factoryId key is written,
     * which later selects Api.createContact.
     */
    public static void show(FragmentManager manager, Company company, ContactCreatedListener contactCreatedListener){
        Bundle args = new Bundle();
        args.putLong("companyId", company.getId());
        args.putString("companyName", company.getName());
        NewContactDialog dialog = new NewContactDialog();
        dialog.setArguments(args);
        dialog.setListener(contactCreatedListener);
        dialog.show(manager, "DialogNewCompany");
    }

    /**
     * Factory contact: the company id is taken from customerFactory, while company supplies only
     * the shown name; the factoryId key written here selects Api.createFactoryContact.
     */
    public static void show(FragmentManager manager, Company company, CustomerFactory customerFactory, ContactCreatedListener contactCreatedListener){
        Bundle args = new Bundle();
        args.putLong("companyId", customerFactory.getCompany_id());
        args.putString("companyName", company.getName());
        args.putLong("factoryId", customerFactory.getFactory_id());
        NewContactDialog dialog = new NewContactDialog();
        dialog.setArguments(args);
        dialog.setListener(contactCreatedListener);
        dialog.show(manager, "DialogNewCompany");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener: it closes, and the form's
        // new contact button opens it again.
        if (contactCreatedListener == null) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // A request still running answers no destroyed dialog.
        Api.removeCallback(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.dialog_new_contact, container, false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        companyId = getArguments().getLong("companyId");
        companyName = getArguments().getString("companyName");

        // Without the key, factoryId stays 0. The create click tests the key, not this value, so a
        // factory id of 0 still takes the factory route.
        if (getArguments().containsKey("factoryId"))
            factoryId = getArguments().getLong("factoryId");
        companyTitleView = (TextView) view.findViewById(R.id.tv_company);
        contactNameField = (EditText) view.findViewById(R.id.et_contact);

        workPhoneField = (EditText) view.findViewById(R.id.et_work_phone);
        cellPhoneField = (EditText) view.findViewById(R.id.et_cell_phone);
        emailField = (EditText) view.findViewById(R.id.et_email);

        createButton = (Button) view.findViewById(R.id.btn_create);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        ((TextView) view.findViewById(R.id.tv_company_title)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) view.findViewById(R.id.tv_contact_name)).setText(Translation.getTranslation(Translation.Key.Contact_Name_34));
        ((TextView) view.findViewById(R.id.tv_work_phone)).setText(Translation.getTranslation(Translation.Key.Phone_41));
        ((TextView) view.findViewById(R.id.tv_cell_phone)).setText(Translation.getTranslation(Translation.Key.Mobile_146));
        ((TextView) view.findViewById(R.id.tv_email)).setText(Translation.getTranslation(Translation.Key.Email_61));

        contactNameField.setHint(Translation.getTranslation(Translation.Key.Required_228));
        createButton.setText(Translation.getTranslation(Translation.Key.New_24));
        cancelButton.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        companyTitleView.setText(companyName);
        // Disabled until the contact name has text; the other fields never affect it.
        createButton.setEnabled(false);

        contactNameField.addTextChangedListener(textWatcher);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewContactDialog.this.dismiss();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the dialog against closing and resubmission until onError unlocks it or
                // onSuccess dismisses it. No progress indicator is shown while the request runs.
                NewContactDialog.this.getDialog().setCancelable(false);
                cancelButton.setEnabled(false);
                createButton.setEnabled(false);

                String contactName = contactNameField.getText().toString();
                // Blank optional fields go into the request as empty strings, so the phones and
                // email are always passed as strings.
                String workPhone = workPhoneField.getText().toString().isEmpty()?"":workPhoneField.getText().toString();
                String cellPhone = cellPhoneField.getText().toString().isEmpty()?"" : cellPhoneField.getText().toString();
                String email = emailField.getText().toString().isEmpty()?"" : emailField.getText().toString();

                // Example: opened through the factory overload with factory id 12, this calls
                // createFactoryContact with "12" as the factory id string.
                if (!getArguments().containsKey("factoryId"))
                    Api.createContact(contactName, String.valueOf(companyId), workPhone, cellPhone, email, NewContactDialog.this);
                else
                    Api.createFactoryContact(contactName, String.valueOf(companyId), String.valueOf(factoryId), workPhone, cellPhone, email, NewContactDialog.this);
            }
        });

        return view;
    }

    /**
     * Any character counts, so a name of only spaces passes as filled.
     */
    public boolean isEmpty(EditText etText) {
        if (etText.getText().toString().length() > 0)
            return false;
        return true;
    }

    /**
     * Attached only to the name field, so the phone and email fields never change the button.
     */
    TextWatcher textWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            if (isEmpty(contactNameField))
                createButton.setEnabled(false);
            else
                createButton.setEnabled(true);
        }
    };

    @Override
    public void onSuccess(Object sender, Api.REQUEST request, String responseString) {
        // Response of the plain form: it is parsed as Contact, inserted in one transaction, and
        // the first contact's id goes to the listener before dismiss(). get(0) expects at least
        // one parsed contact.
        if (request == Api.REQUEST.CONTACTS_CREATE) {
            ArrayList<Contact> contacts = AppUtils.parseJsonArray(responseString, Contact[].class);
            realm.beginTransaction();
            realm.insert(contacts);
            realm.commitTransaction();
            contactCreatedListener.onContactCreated(contacts.get(0).getId());
            dismiss();
        }
        // Response of the factory form: the same steps run with CustomerFactoryContact, and its
        // first id is reported. A request kind matches at most one of the two checks.
        if (request == Api.REQUEST.FACTORY_CONTACTS_POST) {
            ArrayList<CustomerFactoryContact> factoryContacts = AppUtils.parseJsonArray(responseString, CustomerFactoryContact[].class);
            realm.beginTransaction();
            realm.insert(factoryContacts);
            realm.commitTransaction();
            contactCreatedListener.onContactCreated(factoryContacts.get(0).getId());
            dismiss();
        }

    }

    @Override
    public void onError(Object sender, Api.REQUEST request, Api.Error error) {
        // Restores back-press cancel and both buttons, which the create click had locked, so the
        // user can change the name and retry.
        AppUtils.showMessageDialog(getChildFragmentManager(), "Error", "Already exists", "OK");
        getDialog().setCancelable(true);
        cancelButton.setEnabled(true);
        createButton.setEnabled(true);
    }

    /**
     * Private, so the show overloads are the only way to attach a listener.
     */
    private void setListener(ContactCreatedListener contactCreatedListener){
        this.contactCreatedListener = contactCreatedListener;
    }

    /**
     * Receives the id of the first contact or factory contact parsed from the create response.
     */
    public interface ContactCreatedListener{
        public void onContactCreated(long id);
    }
}
