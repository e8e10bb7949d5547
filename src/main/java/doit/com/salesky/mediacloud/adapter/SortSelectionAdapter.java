/*
 * Shows each element of an object array as a sort option, rendering it with String.valueOf into
 * the tvSortName view of its own row layout.
 */
package doit.com.salesky.mediacloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

public class SortSelectionAdapter extends ArrayAdapter<Object> {
    Context context;

    public SortSelectionAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call from fragment_media_cloud_sort_selection, whatever
        // convertView or constructor resource ids are given.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.fragment_media_cloud_sort_selection, null, false);
        ((TextView) row.findViewById(R.id.tvSortName)).setText(String.valueOf(getItem(position)));
        return row;
    }
}
