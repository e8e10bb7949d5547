/*
 * Shows delivery orders from a Realm ordered collection as shipping record rows in customer info.
 * getView inflates the shipping record row only when none is recycled, and tags it with a holder
 * of five text views. Each bind then sets the striped background and fills the delivery number,
 * model, serial number and a reformatted delivery date.
 */
package doit.com.salesky.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class DeliveryOrderAdapter extends RealmBaseAdapter<DeliveryOrderRealm> implements ListAdapter {

    /**
     * RealmBaseAdapter stores the collection as adapterData, which is indexed by position in
     * getView.
     */
    public DeliveryOrderAdapter(OrderedRealmCollection<DeliveryOrderRealm> data) {
        super(data);
    }

    @Override
    public View getView(final int position, View row, ViewGroup parentView) {
        DeliveryOrderViewHolder holder;

        // row pt reusing
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parentView
                    .getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.fragment_customer_info_shipping_record_listview_row, null, false);

            holder = new DeliveryOrderViewHolder();

            holder.shippingNumberView = (TextView) row.findViewById(R.id.tvShippingNumber);
            holder.productView = (TextView) row.findViewById(R.id.tvProduct);
            holder.serialNumberView = (TextView) row.findViewById(R.id.tvSerialNumber);
            holder.shippingDateView = (TextView) row.findViewById(R.id.tvShippingDate);
            holder.guaranteeView = (TextView) row.findViewById(R.id.tvGuarantee);


            // Tagging the holder lets the cast after this block recover it both for new rows and
            // for recycled ones.
            row.setTag(holder);

        }

        holder = (DeliveryOrderViewHolder) row.getTag();

        // Position parity alternates the two backgrounds, so rows 0 and 1 get double and single;
        // every bind sets one because recycled rows keep the old one.
        if (position % 2 == 0) {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_double);
        } else {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_single);
        }

        DeliveryOrderRealm deliveryOrder = adapterData.get(position);

        // The number is checked for null before String.valueOf turns it into text, so a missing
        // number shows empty.
        holder.shippingNumberView.setText(deliveryOrder.getDeliveryNumber() == null ? "" : String.valueOf(deliveryOrder.getDeliveryNumber()));
        holder.productView.setText(deliveryOrder.getModelName() == null ? "" : deliveryOrder.getModelName());
        holder.serialNumberView.setText(deliveryOrder.getSerialNumber() == null ? "" : deliveryOrder.getSerialNumber());
        // DateUtils converts the stored "yyyy-MM-dd HH:mm:ss" text to "yyyy/MM/dd", dropping the
        // time of day; a null date becomes an empty string and is not converted.
        String shippingDate = deliveryOrder.getDeliveryDate() == null ? "" : DateUtils.convertDateFormat(deliveryOrder.getDeliveryDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        holder.shippingDateView.setText(shippingDate);
        holder.guaranteeView.setText(null);

        return row;
    }

    // the object that keeps all the views needed for each row
    static class DeliveryOrderViewHolder {
        TextView shippingNumberView;
        TextView productView;
        TextView serialNumberView;
        TextView shippingDateView;
        TextView guaranteeView;

    }
}
