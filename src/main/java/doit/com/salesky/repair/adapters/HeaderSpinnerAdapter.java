package doit.com.salesky.repair.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The column names of the repair list's sort spinner, closed and dropped down in one row layout. */
public class HeaderSpinnerAdapter extends ArrayAdapter<String> {

    public HeaderSpinnerAdapter(Context context, int layout, int textViewId, String[] columns) {
        super(context, layout, textViewId, columns);
        setDropDownViewResource(layout);
    }
}
