/*
 * Shows one company's profile as translated label and value pairs, and offers PDF export, a map of
 * the address and copying of phone numbers. newInstance stores the CompanyInfo in a field, and
 * onCreateView looks up every view and attaches the map and copy listeners. onResume then fills
 * the views from that field, so binding needs both of the earlier steps to have run. exportPdf
 * shows a progress dialog and hands the data to CustomerInfoPdfTask. On success it opens the PDF
 * preview, and either callback closes the dialog.
 */
package doit.com.salesky.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.CompanyInfo;
import doit.com.salesky.helper.ClipboardHelper;
import doit.com.salesky.helper.ViewHelper;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import java.io.File;

public class CompanyInfoFragment extends BaseFragment {
    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    private static final String TAG = "doit.com.salesky.b.e";

    /**
     * Set only through newInstance. bindCompanyInfo and exportPdf both read it, so it must be
     * non-null before onResume or before an export starts.
     */
    private CompanyInfo companyInfo;
    /**
     * Created anew by each showProgress call; hideProgress dismisses whichever dialog this field
     * refers to at that moment.
     */
    private ProgressDialog progressDialog;

    private TextView capitalValue;
    private TextView industryLabel;
    private TextView industryValue;
    private TextView tradeLabel;
    private TextView tradeValue;
    private TextView addressLabel;
    private TextView addressValue;
    private TextView phone1Label;
    private TextView phone1Value;
    private TextView phone2Label;
    private TextView phone2Value;
    private TextView emailLabel;
    private TextView emailValue;
    private TextView websiteLabel;
    private TextView websiteValue;
    private TextView fax1Label;
    private TextView fax1Value;
    private TextView fax2Label;
    private TextView fax2Value;
    private TextView notesLabel;
    private TextView notesValue;
    private ImageButton mapButton;
    private TextView companyNameLabel;
    private TextView companyNameValue;
    private TextView taxNumberLabel;
    private TextView taxNumberValue;
    private TextView presidentLabel;
    private TextView presidentValue;
    private TextView capitalLabel;

    /**
     * Hands the company data straight to the new instance, before any lifecycle method runs.
     */
    public static CompanyInfoFragment newInstance(CompanyInfo companyInfo) {
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        fragment.setCompanyInfo(companyInfo);
        return fragment;
    }

    /**
     * The dialog is shown before the task is created, so it is up while the PDF is built; both
     * callbacks end by hiding it.
     */
    public void exportPdf() {
        showProgress();

        new CustomerInfoPdfTask(this.getContext(), companyInfo, new CustomerInfoPdfTask.PdfCallback() {
            @Override
            public void onSuccess(File pdf) {
                // The preview activity is started before the dialog is dismissed, so the dialog
                // stays up until the intent has been sent.
                Intent detailIntent = ActivityPreviewPdfs.newIntent(getContext(), pdf, true);
                startActivity(detailIntent);
                hideProgress();
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        });
    }

    /**
     * Every null value is shown as an empty string. Only the street of the address is shown, and
     * getAddress() itself must not be null. Needs the views assigned in onCreateView.
     */
    private void bindCompanyInfo(CompanyInfo info) {
        companyNameLabel.setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        companyNameValue.setText(info.getCompanyName() == null ? "" : info.getCompanyName());

        taxNumberLabel.setText(Translation.getTranslation(Translation.Key.Tax_Number_28));
        taxNumberValue.setText(info.getTaxNumber() == null ? "" : info.getTaxNumber());

        presidentLabel.setText(Translation.getTranslation(Translation.Key.Responsible_Persons_26));
        presidentValue.setText(info.getPresident() == null ? "" : info.getPresident());

        capitalLabel.setText(Translation.getTranslation(Translation.Key.Capital_19));
        capitalValue.setText(info.getCapital() == null ? "" : info.getCapital());

        industryLabel.setText(Translation.getTranslation(Translation.Key.Industry_29));
        industryValue.setText(info.getIndustry() == null ? "" : info.getIndustry());

        tradeLabel.setText(Translation.getTranslation(Translation.Key.Trade_344));
        tradeValue.setText(info.getTrade() == null ? "" : info.getTrade());

        addressLabel.setText(Translation.getTranslation(Translation.Key.Address_1));
        addressValue.setText(info.getAddress().getStreet() == null ? "" : info.getAddress().getStreet());

        phone1Label.setText(Translation.getTranslation(Translation.Key.Phone1_346));
        phone1Value.setText(info.getPhone1() == null ? "" : info.getPhone1());

        phone2Label.setText(Translation.getTranslation(Translation.Key.Phone2_347));
        phone2Value.setText(info.getPhone2() == null ? "" : info.getPhone2());

        emailLabel.setText(Translation.getTranslation(Translation.Key.Email_61));
        emailValue.setText(info.getEmail() == null ? "" : info.getEmail());

        websiteLabel.setText(Translation.getTranslation(Translation.Key.Website_30));
        websiteValue.setText(info.getWebsite() == null ? "" : info.getWebsite());

        fax1Label.setText(Translation.getTranslation(Translation.Key.Fax_63));
        fax1Value.setText(info.getFax1() == null ? "" : info.getFax1());

        fax2Label.setText(Translation.getTranslation(Translation.Key.Fax2_349));
        fax2Value.setText(info.getFax2() == null ? "" : info.getFax2());

        notesLabel.setText(Translation.getTranslation(Translation.Key.Notes_68));
        notesValue.setText(info.getNotes() == null ? "" : info.getNotes());

        // Only the two phone values get the copy listener in onCreateView, so only they
        // are marked clickable.
        ViewHelper.markClickable(phone1Value);
        ViewHelper.markClickable(phone2Value);
    }

    /**
     * Called only from newInstance.
     */
    private void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Passes the street text that addressValue currently shows, not the address object, so the map
     * gets exactly what bindCompanyInfo displayed; that is an empty string when the street was
     * null.
     */
    private View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id check means the listener acts only for the map button, which is the only view
            // it is attached to.
            if (v.getId() == R.id.btMap) {
                Intent intent = ActivityGoogleMap.newIntent(getContext(), addressValue.getText().toString());
                startActivity(intent);
            }
        }
    };

    /**
     * The message is a fixed English string, unlike the labels, which come from Translation.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    /**
     * The null check covers a call made before any dialog exists; any exception thrown while
     * dismissing is ignored, so the callbacks still finish.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies the tapped view's text to the clipboard. The cast to TextView holds because only
     * phone1Value and phone2Value get this listener.
     */
    private View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClipboardHelper clipboard = new ClipboardHelper(getContext());
            clipboard.copy(((TextView) v).getText().toString());
        }
    };

    // Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from a container are applied to the
        // root here; the returned view is attached by the caller.
        View rootView = inflater.inflate(R.layout.fragment_customer_info_profile, null);

        // Every field looked up here is used by bindCompanyInfo, which runs later in onResume; a
        // lookup that returned null would make that binding throw.
        companyNameValue = (TextView) rootView.findViewById(R.id.tvCompanyNameValue);
        companyNameLabel = (TextView) rootView.findViewById(R.id.tvCompanyName);
        taxNumberValue = (TextView) rootView.findViewById(R.id.tvTaxNumberValue);
        presidentLabel = (TextView) rootView.findViewById(R.id.tvPresident);
        presidentValue = (TextView) rootView.findViewById(R.id.tvPresidentValue);
        taxNumberLabel = (TextView) rootView.findViewById(R.id.tvTaxNumber);
        capitalLabel = (TextView) rootView.findViewById(R.id.tvCapital);
        capitalValue = (TextView) rootView.findViewById(R.id.tvCapitalValue);
        industryLabel = (TextView) rootView.findViewById(R.id.tvIndustry);
        industryValue = (TextView) rootView.findViewById(R.id.tvIndustryValue);
        tradeLabel = (TextView) rootView.findViewById(R.id.tvTrade);
        tradeValue = (TextView) rootView.findViewById(R.id.tvTradeValue);
        addressLabel = (TextView) rootView.findViewById(R.id.tvAddress);
        addressValue = (TextView) rootView.findViewById(R.id.tvAddressValue);
        phone1Label = (TextView) rootView.findViewById(R.id.tvPhone1);
        phone1Value = (TextView) rootView.findViewById(R.id.tvPhone1Value);
        phone2Label = (TextView) rootView.findViewById(R.id.tvPhone2);
        phone2Value = (TextView) rootView.findViewById(R.id.tvPhone2Value);
        emailLabel = (TextView) rootView.findViewById(R.id.tvEmail);
        emailValue = (TextView) rootView.findViewById(R.id.tvEmailValue);
        websiteLabel = (TextView) rootView.findViewById(R.id.tvWebsite);
        websiteValue = (TextView) rootView.findViewById(R.id.tvWebsiteValue);
        fax1Label = (TextView) rootView.findViewById(R.id.tvFax1);
        fax1Value = (TextView) rootView.findViewById(R.id.tvFax1Value);
        fax2Label = (TextView) rootView.findViewById(R.id.tvFax2);
        fax2Value = (TextView) rootView.findViewById(R.id.tvFax2Value);
        notesLabel = (TextView) rootView.findViewById(R.id.tvNotes);
        notesValue = (TextView) rootView.findViewById(R.id.tvNotesValue);
        mapButton = (ImageButton) rootView.findViewById(R.id.btMap);

        // The listeners are attached once per view creation; binding in onResume never touches
        // them.
        mapButton.setOnClickListener(mapClickListener);
        phone1Value.setOnClickListener(copyClickListener);
        phone2Value.setOnClickListener(copyClickListener);
        return rootView;
    }

    @Override
    public void onResume() {
        // Binds the data before calling super. The views are assigned in onCreateView,
        // which must already have run.
        bindCompanyInfo(companyInfo);
        super.onResume();
    }
}
