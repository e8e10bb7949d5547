/*
 * Spinner adapter whose closed view is always a fixed header layout, whatever item is selected.
 */
package doit.com.salesky.worklog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.doit.salesky.R;

public class SortSpinnerAdapter extends ArrayAdapter {
    Context context;

    public SortSpinnerAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and no item data is bound, so each call inflates a fresh copy of
        // the header. Drop-down rows fall back to ArrayAdapter's own handling of the resource ids
        // given.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.fragment_worklog_listview_header_spinner_sort_selection, null, false);
        return convertView;
    }

}
