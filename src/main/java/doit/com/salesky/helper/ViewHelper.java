package doit.com.salesky.helper;

import android.graphics.Paint;
import android.widget.TextView;

/** Looks shared by the app's views. */
public class ViewHelper {

    /** Shows the text as a link: underlined, in the link colour. */
    public static void markClickable(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setTextColor(0xFF1565C0);
    }
}
