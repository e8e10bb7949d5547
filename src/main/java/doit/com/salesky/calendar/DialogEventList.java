/*
 * Shows a dialog listing one day's calendar events. From there the user can delete an event, open
 * one for editing, or start a new event on that day. newInstance stores the day's event ids in the
 * arguments as events0, events1 and so on, next to the date, and then shows the dialog. onCreate
 * reads the ids back in order until a key is missing and loads each event from realm into a local
 * list. A removal in the adapter updates that list and reports the event to the
 * EventDeleteListener. Tapping an item or the new button opens the edit screen through
 * MainActivity and dismisses the dialog.
 */
package doit.com.salesky.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.doit.salesky.R;

import doit.com.gridcalendar.CalendarDay;
import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.calendar.adapter.EventListAdapter;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.transition.SlideTransition;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class DialogEventList extends BaseDialogFragment {
    public static final String TAG = DialogEventList.class.getName();

    private Unbinder unbinder;
    @BindView(R.id.btClose)
    ImageButton btClose;
    @BindView(R.id.btNew)
    ImageButton btNew;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.lvEvents)
    ListView lvEvents;

    ArrayList<CalendarEvent> events;
    EventListAdapter adapter;
    LocalDate date;
    EventDeleteListener eventDeleteListener;

    /**
     * Ids go under consecutive keys from 0, because onCreate stops at the first missing index;
     * three entries give events0 to events2. The cast expects getId to return a Long. The listener
     * is set after show(), whose fragment transaction runs later, so onCreate normally finds it in
     * place.
     */
    public static DialogEventList newInstance(FragmentManager childFragmentManager, LocalDate date, ArrayList<CalendarDay> days, EventDeleteListener eventDeleteListener) {
        DialogEventList dialog = new DialogEventList();
        Bundle bundle = new Bundle();
        for (int i = 0; i < days.size(); i++) {
            bundle.putLong("events" + i, (Long) days.get(i).getId());
        }
        bundle.putSerializable("date", date);
        dialog.setArguments(bundle);
        dialog.show(childFragmentManager, TAG);
        dialog.setEventDeleteListener(eventDeleteListener);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener: it closes, and a tap on the day
        // opens it again.
        if (eventDeleteListener == null) {
            dismiss();
        }

        Bundle bundle = getArguments();
        date = (LocalDate) bundle.getSerializable("date");

        events = new ArrayList<>();
        int index = 0;
        // Stops at the first gap in the numbering; an empty days list leaves events empty.
        while (bundle.containsKey("events" + index)) {
            events.add(CalendarEvent.getUnManagedEvent(realm, bundle.getLong("events" + index)));
            index++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_dialog_event_list, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        tvToday.setText(DateUtils.formatDate(date));

        // Removal shrinks the list the adapter shows and redraws it before the fragment behind the
        // listener marks the event for deletion.
        EventListAdapter.OnEventRemovedListener onEventRemovedListener = new EventListAdapter.OnEventRemovedListener() {
            @Override
            public void onEventRemoved(CalendarEvent calendarEvent) {
                events.remove(calendarEvent);
                adapter.notifyDataSetChanged();
                eventDeleteListener.onEventDelete(calendarEvent);
            }
        };
        adapter = new EventListAdapter(getContext(), events, onEventRemovedListener);
        lvEvents.setAdapter(adapter);
        lvEvents.setOnItemClickListener(onItemClickListener);
        return view;
    }

    /**
     * Editing leaves the dialog: the edit screen opens for the tapped event, then the dialog
     * closes.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CalendarEvent event = adapter.getEvent(position);
            ((MainActivity) getActivity()).openFragment(FragmentCalendarNewOrEdit.editEvent(event), new SlideTransition());
            dismiss();
        }
    };

    @OnClick(R.id.btClose)
    public void close(View v) {
        dismiss();
    }

    @OnClick(R.id.btNew)
    public void createNewEvent(View v) {
        ((MainActivity) getActivity()).openFragment(FragmentCalendarNewOrEdit.newEvent(date), new SlideTransition());
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Height stays as the window already has it unless the large-size flag is set; then it
        // becomes 85% of the screen. Width is always 75%, so a 1080-pixel-wide screen gives 810.
        int height = getDialog().getWindow().getAttributes().height;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
        boolean isLargeSize = getResources().getBoolean(R.bool.is_large_size);
        if (isLargeSize) {
            height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Not kept in the arguments, so it is lost when the system recreates the dialog; onCreate
     * checks for that case.
     */
    public void setEventDeleteListener(EventDeleteListener eventDeleteListener) {
        this.eventDeleteListener = eventDeleteListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and button listeners so the views are not held after
        // destruction.
        unbinder.unbind();
    }

    /**
     * Receives each event the user removes from the list.
     */
    public interface EventDeleteListener {
        void onEventDelete(CalendarEvent event);
    }
}
