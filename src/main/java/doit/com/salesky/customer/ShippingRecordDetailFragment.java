/*
 * Shows one shipping record and lets the user share it as a PDF. newInstance stores only the
 * delivery number. fillDetails and the share click each look the record up again by
 * delivery_number in the realm this fragment inherits. Labels are translated once when the view is
 * created and values are refilled on every resume. Sharing shows a progress dialog until
 * DeliveryOrderPdfTask reports back, then opens a PDF preview on success.
 */
package doit.com.salesky.customer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.Translation;
import doit.com.salesky.BaseFragment;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.utils.DateUtils;

import java.io.File;

/**
 * Shipping Record Detail Fragment
 */
public class ShippingRecordDetailFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "doit.com.salesky.b.g";
    private ProgressDialog progressDialog;

    /**
     * Creates an instance of the Shipping Record Detail Fragment.
     */
    public static ShippingRecordDetailFragment newInstance(DeliveryOrderRealm record) {
        Bundle bundle = new Bundle();
        // Only the key goes into the arguments, so the record is re-read from Realm each time it
        // is needed.
        bundle.putString("shipping_record_id", record.getDeliveryNumber());

        ShippingRecordDetailFragment fragment = new ShippingRecordDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindShareButton(View view) {
        view.findViewById(R.id.ibtnShare).setOnClickListener(this);
    }

    private void bindLabels(View view) {
        TextView label = (TextView) view.findViewById(R.id.tvTitle);
        label.setText(Translation.getTranslation(Translation.Key.Shipping_Record_136));

        label = (TextView) view.findViewById(R.id.tvShippingNumber);
        label.setText(Translation.getTranslation(Translation.Key.PO_Number_291));

        label = (TextView) view.findViewById(R.id.tvSerialNumber);
        label.setText(Translation.getTranslation(Translation.Key.Serial_Number_134));

        label = (TextView) view.findViewById(R.id.tvProduct);
        label.setText(Translation.getTranslation(Translation.Key.Product_Model_105));

        label = (TextView) view.findViewById(R.id.tvShippingDate);
        label.setText(Translation.getTranslation(Translation.Key.Shipping_Date_135));

        label = (TextView) view.findViewById(R.id.tvWarrantyExpirationDate);
        label.setText(Translation.getTranslation(Translation.Key.Warranty_Expires_138));

        label = (TextView) view.findViewById(R.id.tvGuarantee);
        label.setText(Translation.getTranslation(Translation.Key.Guarantee_131));
    }

    private void fillDetails() {
        String id = getArguments().getString("shipping_record_id");
        DeliveryOrderRealm delivery = realm.where(DeliveryOrderRealm.class).equalTo("delivery_number", id).findFirst();

        TextView value = (TextView) getView().findViewById(R.id.tvShippingNumberValue);
        value.setText(delivery.getDeliveryNumber() == null ? "" : delivery.getDeliveryNumber());

        value = (TextView) getView().findViewById(R.id.tvSerialNumberValue);
        value.setText(delivery.getSerialNumber() == null ? "" : delivery.getSerialNumber());

        value = (TextView) getView().findViewById(R.id.tvProductValue);
        value.setText(delivery.getModelName() == null ? "" : delivery.getModelName());

        value = (TextView) getView().findViewById(R.id.tvShippingDateValue);
        // Stored as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd", so the time of day is
        // dropped. A missing date shows two spaces, while missing text fields above show an empty
        // string.
        String shippingDate = delivery.getDeliveryDate() == null ? "  " :DateUtils.convertDateFormat(delivery.getDeliveryDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        value.setText(shippingDate);

        value = (TextView) getView().findViewById(R.id.tvWarrantyExpirationDateValue);
        String expireDate = delivery.getWarrantyDate() == null ? "  " :DateUtils.convertDateFormat(delivery.getWarrantyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        value.setText(expireDate);

        value = (TextView) getView().findViewById(R.id.tvGuaranteeValue);
        value.setText(null);
    }

    private void showProgress() {
        // A new dialog is made on each share click, and hideProgress dismisses whichever one was
        // made last.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    private void hideProgress() {
        // Dismissing can throw when the dialog's window is no longer attached, for example after
        // the activity has gone.
        try{
            if(progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            /* Failures while dismissing the dialog are ignored */
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info_shipping_record_detail, container, false);
        bindLabels(view);
        bindShareButton(view);

        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so values reflect the current Realm data. It runs after
        // onCreateView, so getView() already returns the inflated layout.
        fillDetails();
        super.onResume();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ibtnShare) {
            showProgress();
            // The record is fetched again by the stored delivery number. The listener's two paths
            // both end by hiding the progress dialog.
            new DeliveryOrderPdfTask(getContext(), realm.where(DeliveryOrderRealm.class).equalTo("delivery_number", getArguments().getString("shipping_record_id")).findFirst(), new DeliveryOrderPdfTask.DeliveryOrderPdfListener() {
                @Override
                public void onSuccess(File file) {
                    // The preview is started before the dialog is dismissed.
                    startActivity(ActivityPreviewPdfs.newIntent(getContext(), file, true));
                    hideProgress();
                }

                @Override
                public void onFailure() {
                    hideProgress();
                }
            });
        }
    }
}
