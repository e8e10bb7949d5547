/*
 * Shows company records from a Realm ordered collection as rows of the customer info list, one
 * company per row. When the list passes in no recycled row, getView inflates the row layout and
 * keeps its five text views in a holder tagged on the row, so later binds skip the view lookups.
 * Every bind then sets the striped background by position and copies the company's fields into the
 * holder's views.
 */
package doit.com.salesky.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.CompanyForCi;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

/**
 * Adapter for company rows of the 'Customer info' section
 */
public class CompanyCiAdapter extends RealmBaseAdapter<CompanyForCi> implements ListAdapter {

    /**
     * The collection goes to RealmBaseAdapter, which makes it available to getView as adapterData.
     */
    public CompanyCiAdapter(OrderedRealmCollection<CompanyForCi> data) {
        super(data);
    }

    @Override
    public View getView(final int position, View row, ViewGroup parentView) {
        CompanyCiViewHolder holder;

        // row pt reusing
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parentView
                    .getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.fragment_customer_info_listview_row, null, false);

            holder = new CompanyCiViewHolder();
            holder.companyNameView = (TextView) row.findViewById(R.id.tv_company);
            holder.phoneView = (TextView) row.findViewById(R.id.tvPhone);
            holder.industryView = (TextView) row.findViewById(R.id.tvIndustry);
            holder.addressView = (TextView) row.findViewById(R.id.tvAddress);
            holder.taxNumberView = (TextView) row.findViewById(R.id.tvTaxNumber);

            // A recycled row finds its holder again only through this tag; without it the cast
            // below yields null and the first setText call fails.
            row.setTag(holder);

        }

        holder = (CompanyCiViewHolder) row.getTag();

        // background pt rows
        if (position % 2 == 0) {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_double);
        } else {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_single);
        }

        CompanyForCi customer = adapterData.get(position);
        // A null name, phone, address or tax number shows the literal text "NULL", while a null
        // industry shows an empty string.
        holder.companyNameView.setText(customer.getName() == null ? "NULL" : customer.getName());
        holder.phoneView.setText(customer.getTelephone() == null ? "NULL" : customer.getTelephone());
        holder.industryView.setText(customer.getIndustry_name() == null ? "" : customer.getIndustry_name());
        holder.addressView.setText(customer.getAddress() == null ? "NULL" : customer.getAddress());
        holder.taxNumberView.setText(customer.getTax_number() == null ? "NULL" : customer.getTax_number());

        return row;
    }

    // the object that keeps all the views needed for each row
    static class CompanyCiViewHolder {
        TextView companyNameView;
        TextView phoneView;
        TextView industryView;
        TextView addressView;
        TextView taxNumberView;
    }
}
