/*
 * Base adapter for a searchable pop-up list whose rows come from a Realm collection. Each row
 * shows one object's toString() in a single text view. Subclasses supply queryCollection, which
 * turns the typed text into new results. The filter runs that query in its publish step and swaps
 * the shown data in with updateData. The Realm passed in is used only to check whether it is
 * closed before a query runs.
 */
package doit.com.salesky.worklog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.doit.salesky.R;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmModel;
import io.realm.RealmResults;

public abstract class RealmSpinnerAdapter extends RealmBaseAdapter<RealmModel> implements Filterable {
    private Context context;
    private Realm realmHelper;

    public RealmSpinnerAdapter(Context context, Realm realmHelper, OrderedRealmCollection<RealmModel> data) {
        super(data);
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its holder is kept in the
        // view's tag for reuse.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_spinner_with_search_popup_row, null, false);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RealmModel model = adapterData.get(position);
        holder.text.setText(model.toString());
        return convertView;
    }

    private SearchFilter filter;

    @Override
    public Filter getFilter() {
        // Created on first use and kept, so every call returns the same filter.
        if (filter == null) {
            filter = new SearchFilter();
        }
        return filter;
    }

    protected abstract RealmResults queryCollection(CharSequence constraint);

    /**
     * Filtering is done on the UI thread in publishResults, since the query has to run there.
     */
    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Nothing is queried here. The count is simply set to 1, and the real query waits for
            // publishResults.
            results.count = 1;
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // While realmHelper.isClosed() is true, nothing is queried and the shown items stay as they
            // are.
            if (realmHelper.isClosed()) return;
            RealmResults new_data = queryCollection(constraint);
            FilterResults filterResults = new FilterResults();
            // A null result from the subclass leaves the current items in place.
            if (new_data == null) {
                return;
            } else {
                filterResults.values = new_data;
                filterResults.count = new_data.size();
                updateData((RealmResults) filterResults.values);
            }
        }
    }

    private static class ViewHolder {
        TextView text;
    }
}
