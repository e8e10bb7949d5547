/*
 * Fills the dialog's four view fields by id and connects the close and new buttons to its close
 * and createNewEvent methods through debouncing click listeners. It keeps the target and both
 * button views so that unbind can clear the fields and detach the listeners. unbind works once;
 * the second call throws.
 */
package doit.com.salesky.calendar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.doit.salesky.R;

public class DialogEventList_ViewBinding implements Unbinder {
  private DialogEventList target;

  private View btCloseView;
  private View btNewView;

  public DialogEventList_ViewBinding(final DialogEventList target, View source) {
    this.target = target;

    View view;
    // The message passed here names the field and method that need this view, for use when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'close'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", ImageButton.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNew, "field 'btNew' and method 'createNewEvent'");
    target.btNew = Utils.castView(view, R.id.btNew, "field 'btNew'", ImageButton.class);
    btNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewEvent(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.lvEvents = Utils.findRequiredViewAsType(source, R.id.lvEvents, "field 'lvEvents'", ListView.class);
  }

  @Override
  public void unbind() {
    DialogEventList target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btClose = null;
    target.btNew = null;
    target.tvToday = null;
    target.lvEvents = null;

    // Detaching the listeners drops their reference to the dialog along with the fields.
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    btNewView.setOnClickListener(null);
    btNewView = null;
  }
}
