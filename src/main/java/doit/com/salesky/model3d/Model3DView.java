package doit.com.salesky.model3d;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for a 3D renderer, which can't run here: a plain view that shows the chosen model's
 * name and file in place of the model itself.
 */
public class Model3DView extends TextView {

    public Model3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#263238"));
        setTextColor(Color.WHITE);
    }

    public void showModel(String name, String file) {
        setText("3D view stand-in\n" + name + "\n" + file);
    }
}
