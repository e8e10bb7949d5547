/*
 * Shows a text field with an arrow in a horizontal row. A tap while enabled opens a Dialog with a
 * search EditText, shown only when search is on, above a ListView of the items set by setItems.
 * Items appear by their toString. Typing filters the list through the ArrayAdapter's filter and
 * reports the text. Picking an item writes its text into the field, closes the dialog, then
 * reports the item. No index is stored: getSelection finds the item again by matching the shown
 * text.
 */
package doit.com.salesky.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.Arrays;

import doit.com.salesky.Translation;
import doit.com.salesky.utils.SimpleTextWatcher;

/**
 * A field that shows the chosen item's text; a tap opens a list of the items, with a search field
 * above it when search is on. The selection is the item whose text is shown.
 */
public class CustomSpinnerWithSearch extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(String item, Object actualObject);

        void onSearchChanged(boolean doSearchWasClicked, String searchText);
    }

    private final TextView textView;
    private final ImageView imageView;
    /**
     * An empty array lets getSelection and openList work before setItems. setItems keeps the array
     * it is given.
     */
    private Object[] items = new Object[0];
    private boolean searchEnabled = true;
    private OnItemClickListener listener;

    public CustomSpinnerWithSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        // setPadding takes pixels, so this padding does not scale with screen density.
        textView.setPadding(12, 12, 12, 12);
        // Width 0 with weight 1 lets the text take all the width the arrow, added next at its
        // natural size, leaves over.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_spinner_arrow);
        addView(imageView);
        // A tap anywhere on the layout opens the list.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openList();
            }
        });
    }

    public void setItems(Object[] items) {
        this.items = items;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setHint(String hint) {
        textView.setHint(hint);
    }

    public String getHint() {
        return textView.getHint() == null ? null : textView.getHint().toString();
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The item whose text is shown, or null. */
    public Object getSelection() {
        for (Object item : items) {
            // The first item whose text matches wins, so items with equal text cannot be told
            // apart. After clearSelection the text is empty, and null is returned unless some
            // item's text is empty.
            if (item.toString().equals(getText())) {
                return item;
            }
        }
        return null;
    }

    public void clearSelection() {
        // setText(null) shows empty text, so the hint appears again.
        setText(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner text view is disabled too so its look follows this view. openList checks
        // isEnabled and does nothing while disabled.
        textView.setEnabled(enabled);
    }

    private void openList() {
        if (!isEnabled()) {
            return;
        }
        final Dialog dialog = new Dialog(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        EditText search = new EditText(getContext());
        search.setHint(Translation.getTranslation(Translation.Key.Search_78));
        search.setVisibility(searchEnabled ? VISIBLE : GONE);
        ListView list = new ListView(getContext());
        // The items are copied into an ArrayList, so the adapter gets its own resizable list and
        // the items array is left untouched. Rows come from the custom layout, with the text in
        // android.R.id.text1.
        final ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_with_search_popup_row,
                android.R.id.text1, new ArrayList<>(Arrays.asList(items)));
        list.setAdapter(adapter);
        content.addView(search);
        content.addView(list);
        search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // ArrayAdapter's filter runs asynchronously and keeps items whose lowercased text,
                // or any space-separated word in it, starts with the typed text. The listener
                // hears each change with false as its first argument.
                adapter.getFilter().filter(s);
                if (listener != null) {
                    listener.onSearchChanged(false, s.toString());
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the filtered list on screen, so the item comes from the
                // adapter rather than from the items array.
                Object item = adapter.getItem(position);
                // The text is set before the listener runs, so getSelection already returns this
                // item inside onItemClick.
                setText(item.toString());
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(item.toString(), item);
                }
            }
        });
        dialog.setContentView(content);
        dialog.show();
    }
}
