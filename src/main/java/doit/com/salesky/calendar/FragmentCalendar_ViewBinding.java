/*
 * Binds FragmentCalendar's views from a root view. Each of the six clickable views is found, cast
 * into its target field and given a debouncing click listener that calls the matching target
 * method. The year-month text and the loading bar are only stored. The clickable views are also
 * kept here, so unbind can detach their listeners after it has nulled the target's fields. A
 * binding can be unbound only once.
 */
package doit.com.salesky.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.doit.salesky.R;

/**
 * Binds the calendar's views and routes the clicks of its six buttons. unbind() clears them again.
 */
public class FragmentCalendar_ViewBinding implements Unbinder {
  private FragmentCalendar target;

  /**
   * These duplicate the target's fields because unbind nulls the fields first and still needs the
   * views to remove their listeners.
   */
  private View btNewView;
  private View btRefreshView;
  private View btTodayView;
  private View cbSelectGroupsView;
  private View btPersonalView;
  private View btGroupView;

  public FragmentCalendar_ViewBinding(final FragmentCalendar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout, and castView does the same when the view has a different type.
    view = Utils.findRequiredView(source, R.id.btNew, "field 'btNew' and method 'createNewEvent'");
    target.btNew = Utils.castView(view, R.id.btNew, "field 'btNew'", ImageButton.class);
    btNewView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap starts only one new event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRefresh, "field 'btRefresh' and method 'refresh'");
    target.btRefresh = Utils.castView(view, R.id.btRefresh, "field 'btRefresh'", ImageButton.class);
    btRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, refresh takes no view argument.
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.btToday, "field 'btToday' and method 'goToday'");
    target.btToday = Utils.castView(view, R.id.btToday, "field 'btToday'", Button.class);
    btTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToday(p0);
      }
    });
    // A CheckBox toggles itself before its click listener runs, so selectGroups sees the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.cbSelectGroups, "field 'cbSelectGroups' and method 'selectGroups'");
    target.cbSelectGroups = Utils.castView(view, R.id.cbSelectGroups, "field 'cbSelectGroups'", CheckBox.class);
    cbSelectGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGroups(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPersonal, "field 'btPersonal' and method 'filterPersonal'");
    target.btPersonal = Utils.castView(view, R.id.btPersonal, "field 'btPersonal'", Button.class);
    btPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterPersonal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGroup, "field 'btGroup' and method 'filterGroup'");
    target.btGroup = Utils.castView(view, R.id.btGroup, "field 'btGroup'", Button.class);
    btGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterGroup(p0);
      }
    });
    // These two views get no listeners, so no view reference is kept for them.
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tvYearMonth, "field 'tvYearMonth'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentCalendar target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNew = null;
    target.btRefresh = null;
    target.btToday = null;
    target.cbSelectGroups = null;
    target.btPersonal = null;
    target.btGroup = null;
    target.tvYearMonth = null;
    target.pbLoading = null;

    // Listeners are removed through the kept references because the target's fields were already
    // nulled above.
    btNewView.setOnClickListener(null);
    btNewView = null;
    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
    btTodayView.setOnClickListener(null);
    btTodayView = null;
    cbSelectGroupsView.setOnClickListener(null);
    cbSelectGroupsView = null;
    btPersonalView.setOnClickListener(null);
    btPersonalView = null;
    btGroupView.setOnClickListener(null);
    btGroupView = null;
  }
}
