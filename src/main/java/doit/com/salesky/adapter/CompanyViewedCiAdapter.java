/*
 * Shows records of viewed companies from a Realm ordered collection, one per row, in the customer
 * info row layout that CompanyCiAdapter also uses. getView inflates a row only when the list gives
 * no recycled one, and tags the row with a holder of its five text views so reuse skips the
 * lookups. Every bind sets the alternating background and fills the views from the record's
 * getters.
 */
package doit.com.salesky.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.CompanyForViewedCi;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

/**
 * Adapter for 'Views' tab from 'Customer info' section
 */
public class CompanyViewedCiAdapter extends RealmBaseAdapter<CompanyForViewedCi> implements ListAdapter {

    /**
     * RealmBaseAdapter keeps this collection as adapterData, which getView reads by position.
     */
    public CompanyViewedCiAdapter(OrderedRealmCollection<CompanyForViewedCi> data) {
        super(data);
    }

    @Override
    public View getView(final int position, View row, ViewGroup parentView) {
        CompanyViewedCiViewHolder holder;

        // row pt reusing
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parentView
                    .getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.fragment_customer_info_listview_row, null, false);

            holder = new CompanyViewedCiViewHolder();
            holder.companyNameView = (TextView) row.findViewById(R.id.tv_company);
            holder.phoneView = (TextView) row.findViewById(R.id.tvPhone);
            holder.industryView = (TextView) row.findViewById(R.id.tvIndustry);
            holder.addressView = (TextView) row.findViewById(R.id.tvAddress);
            holder.taxNumberView = (TextView) row.findViewById(R.id.tvTaxNumber);

            // The holder travels with the row through recycling; the getTag cast below depends on
            // it being set here.
            row.setTag(holder);

        }

        holder = (CompanyViewedCiViewHolder) row.getTag();

        // background pt rows
        if (position % 2 == 0) {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_double);
        } else {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_single);
        }

        CompanyForViewedCi customer = adapterData.get(position);
        // Name, phone, address and tax number fall back to the text "NULL" when null; industry
        // falls back to an empty string.
        holder.companyNameView.setText(customer.getCompanyName() == null ? "NULL" : customer.getCompanyName());
        holder.phoneView.setText(customer.getTel() == null ? "NULL" : customer.getTel());
        holder.industryView.setText(customer.getIndustryName() == null ? "" : customer.getIndustryName());
        holder.addressView.setText(customer.getAddress() == null ? "NULL" : customer.getAddress());
        holder.taxNumberView.setText(customer.getTaxNumber() == null ? "NULL" : customer.getTaxNumber());

        return row;
    }

    // the object that keeps all the views needed for each row
    static class CompanyViewedCiViewHolder {
        TextView companyNameView;
        TextView phoneView;
        TextView industryView;
        TextView addressView;
        TextView taxNumberView;
    }
}
