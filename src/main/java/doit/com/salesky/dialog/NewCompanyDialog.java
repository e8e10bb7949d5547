/*
 * Shows a form for a new company with name, address and tax number, all three required, and
 * reports the new company's id to a CompanyCreatedListener. The shared textWatcher turns the
 * create button on only while every field has text. A create click locks the dialog, calls
 * Api.createCompany with the dialog as callback and shows the progress bar. onSuccess stores the
 * returned companies through the inherited realm and reports the first id, while onError unlocks
 * the form for another try.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

import java.util.ArrayList;

public class NewCompanyDialog extends BaseDialogFragment implements Api.ApiCallback {
    EditText companyNameField;
    EditText addressField;
    EditText taxNumberField;
    Button createButton;
    Button cancelButton;
    ProgressBar progressBar;
    CompanyCreatedListener companyCreatedListener;

    /**
     * The listener lives only in a field, never in the arguments, and setListener is private, so
     * this method is the only way to get a dialog that can report a result.
     */
    public static void show(FragmentManager manager, CompanyCreatedListener companyCreatedListener){
        NewCompanyDialog dialog = new NewCompanyDialog();
        dialog.setListener(companyCreatedListener);
        dialog.show(manager, "doit.com.salesky.dialogs.DialogNewCompany");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener: it closes, and the form's
        // new company button opens it again.
        if (companyCreatedListener == null) {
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
        View view =  inflater.inflate(R.layout.dialog_new_company, container, false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        companyNameField = (EditText) view.findViewById(R.id.etCompanyName);
        addressField = (EditText) view.findViewById(R.id.etCompanyAddress);
        taxNumberField = (EditText) view.findViewById(R.id.etTaxNumber);
        createButton = (Button) view.findViewById(R.id.btn_create);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        progressBar = (ProgressBar) view.findViewById(R.id.pbLoading);

        ((TextView) view.findViewById(R.id.tvCompanyName)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) view.findViewById(R.id.tvAddress)).setText(Translation.getTranslation(Translation.Key.Address_1));
        ((TextView) view.findViewById(R.id.tvTaxNumber)).setText(Translation.getTranslation(Translation.Key.Tax_Number_28));

        companyNameField.setHint(Translation.getTranslation(Translation.Key.Required_228));
        addressField.setHint(Translation.getTranslation(Translation.Key.Required_228));
        taxNumberField.setHint(Translation.getTranslation(Translation.Key.Required_228));

        createButton.setText(Translation.getTranslation(Translation.Key.Save_76));
        cancelButton.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        // Starts disabled because all three fields are empty when first shown; textWatcher turns
        // it on.
        createButton.setEnabled(false);

        companyNameField.addTextChangedListener(textWatcher);
        addressField.addTextChangedListener(textWatcher);
        taxNumberField.addTextChangedListener(textWatcher);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCompanyDialog.this.dismiss();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off cancel and both buttons stops the user from closing or resubmitting
                // while the request runs; onError reverses these steps and onSuccess dismisses.
                NewCompanyDialog.this.getDialog().setCancelable(false);
                cancelButton.setEnabled(false);
                createButton.setEnabled(false);
                Api.createCompany(companyNameField.getText().toString(), addressField.getText().toString(), taxNumberField.getText().toString(), NewCompanyDialog.this);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Any character counts, so a field holding only spaces is not empty and can still enable the
     * create button.
     */
    public boolean isEmpty(EditText etText) {
        if (etText.getText().toString().length() > 0)
            return false;
        else
            return true;
    }

    /**
     * One watcher serves all three fields and rechecks every field on each edit, so clearing any
     * one of them disables the button again.
     */
    TextWatcher textWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            if (isEmpty(companyNameField) || isEmpty(addressField)|| isEmpty(taxNumberField) ) {
                createButton.setEnabled(false);
            }
            else {
                createButton.setEnabled(true);
            }
        }
    };

    @Override
    public void onSuccess(Object sender, Api.REQUEST request, String responseString) {
        // Responses to other request kinds that reach this callback are ignored.
        if(request == Api.REQUEST.COMPANY_CREATE) {
            progressBar.setVisibility(View.INVISIBLE);
            ArrayList<Company> companies =  AppUtils.parseJsonArray(responseString, Company[].class);
            // The whole parsed list is inserted in one transaction before the listener runs, so
            // the listener can already find the new company through realm.
            realm.beginTransaction();
            realm.insert(companies);
            realm.commitTransaction();
            // At least one parsed company is expected. The first one's id goes to the listener
            // before dismiss() is called.
            companyCreatedListener.onCompanyCreated(companies.get(0).getId());
            dismiss();
        }
    }

    @Override
    public void onError(Object sender, Api.REQUEST request, Api.Error error) {
        // Undoes what the create click locked: back-press or outside-touch cancel, both buttons
        // and the hidden progress bar return, so the user can edit and retry.
        AppUtils.showMessageDialog(getChildFragmentManager(), "Error", "Already exists", "OK");
        getDialog().setCancelable(true);
        cancelButton.setEnabled(true);
        createButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);

    }

    /**
     * Receives the id of the first company parsed from the create response.
     */
    public interface CompanyCreatedListener{
        public void onCompanyCreated(long id);
    }

    private void setListener(CompanyCreatedListener companyCreatedListener){
        this.companyCreatedListener = companyCreatedListener;
    }
}
