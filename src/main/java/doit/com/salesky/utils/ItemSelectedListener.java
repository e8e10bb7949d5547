package doit.com.salesky.utils;

import android.widget.AdapterView;

/** An OnItemSelectedListener whose onNothingSelected does nothing: override onItemSelected. */
public abstract class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
