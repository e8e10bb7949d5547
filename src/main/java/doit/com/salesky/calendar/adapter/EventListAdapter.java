/*
 * Adapts a list of CalendarEvents for a ListView. Each row shows the start and end time, the
 * subject or, when the subject is null, the company name, and a remove button that passes the
 * row's event to the listener. The adapter keeps the list it was given, not a copy, so the
 * caller's changes appear after notifyDataSetChanged.
 */
package doit.com.salesky.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.List;

import doit.com.salesky.api.Model.CalendarEvent;

/** The rows of a day's event list: time, subject (or company) and a remove button. */
public class EventListAdapter extends BaseAdapter {

    public interface OnEventRemovedListener {
        void onEventRemoved(CalendarEvent calendarEvent);
    }

    private final Context context;
    private final List<CalendarEvent> events;
    private final OnEventRemovedListener listener;

    public EventListAdapter(Context context, List<CalendarEvent> events, OnEventRemovedListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    public CalendarEvent getEvent(int position) {
        return events.get(position);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    @Override
    public long getItemId(int position) {
        // The event's id is used as the row id.
        return getEvent(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Every text and the click listener are set again below, so the
        // row shows only the current event.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_calendar_event, parent, false);
        // The "H:mm" format shows hours without a leading zero. For example, times of 9:05 and
        // 10:30 appear as "9:05 - 10:30".
        final CalendarEvent event = getEvent(position);
        ((TextView) row.findViewById(R.id.tvTime)).setText(event.getDate().getFrom_time().toString("H:mm")
                + " - " + event.getDate().getTo_time().toString("H:mm"));
        ((TextView) row.findViewById(R.id.tvSubject)).setText(event.getSubject() != null ? event.getSubject() : event.getCompany_name());
        // Each bind sets a new listener that captures this position's event, replacing the one
        // from the row's earlier use.
        row.findViewById(R.id.btRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the event itself; the listener decides what happens.
                listener.onEventRemoved(event);
            }
        });
        return row;
    }
}
