package doit.com.salesky.google_map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The map of an address. A map is a renderer that can't run here: this is a plain stand-in view
 * that says so and shows the address it was given.
 */
public class ActivityGoogleMap extends AppCompatActivity {
    private static final String EXTRA_ADDRESS = "address";

    public static Intent newIntent(Context context, String address) {
        return new Intent(context, ActivityGoogleMap.class).putExtra(EXTRA_ADDRESS, address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView map = new TextView(this);
        map.setGravity(Gravity.CENTER);
        map.setBackgroundColor(0xFFE0F2F1);
        map.setTextColor(0xFF263238);
        map.setText("Map stand-in (no map renderer here)\n\n" + getIntent().getStringExtra(EXTRA_ADDRESS));
        setContentView(map);
    }
}
