package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.doit.salesky.R;

/** A one-line filter field with a search mark drawn at its right end. */
public class EdittextRightDrawable extends AppCompatEditText {

    public EdittextRightDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_mark, 0);
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }
}
