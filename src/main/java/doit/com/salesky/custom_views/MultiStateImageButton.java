package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.doit.salesky.R;

/**
 * A column title that sorts its column. Each tap moves it Off, Ascending, Descending and back to
 * Off, and tells the listener; the mark after the text shows the state.
 */
public class MultiStateImageButton extends AppCompatTextView {

    public enum SortStateEnum {
        Off, Ascending, Descending
    }

    public interface SortStateChangeListener {
        void onSortStateChanged(View sortBt);
    }

    private SortStateEnum sortState;
    private SortStateChangeListener listener;

    public MultiStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_state, 0);
        setSortState(SortStateEnum.Off);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortState(SortStateEnum.values()[(sortState.ordinal() + 1) % 3]);
                if (listener != null) {
                    listener.onSortStateChanged(MultiStateImageButton.this);
                }
            }
        });
    }

    public void setSortStateChangeListener(SortStateChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setSortState(SortStateEnum sortState) {
        this.sortState = sortState;
        getCompoundDrawables()[2].setLevel(sortState.ordinal());
    }

    public SortStateEnum getSortState() {
        return sortState;
    }
}
