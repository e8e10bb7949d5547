package doit.com.salesky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.doit.salesky.R;

/**
 * Adapter for spinner in Customer Info fragment
 */
public class SortSpinnerAdapter extends ArrayAdapter {

    Context context;

    public SortSpinnerAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }


    /**
     * Every call inflates a new selection layout and does not reuse convertView. The closed
     * spinner always shows this fixed layout, while dropdown rows come from the superclass.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // only the layout pt selected item needs to be set up
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.fragment_customer_info_listview_header_spinner_sort_selection, null, false);
    }
}
