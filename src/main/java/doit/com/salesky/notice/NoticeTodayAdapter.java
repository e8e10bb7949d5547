/*
 * Lists items that have start and end times for today and the next two days: the constructor
 * expands the given items into one row per item for each of those days it covers, with a date
 * label and a time range worked out for that day. The expanded list is built once and not changed
 * afterwards. getView fills each row's date, time and subject on alternating backgrounds and
 * passes the tapped item to TodayItemListener.
 */
package doit.com.salesky.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.notice.model.NoticeTodayItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NoticeTodayAdapter extends BaseAdapter {

    private Context context;
    private TodayItemListener listener;
    private ArrayList<NoticeTodayItem> items;

    public interface TodayItemListener {
        void onTodayItemClick(NoticeTodayItem todayItem);
    }

    public NoticeTodayAdapter(Context context, ArrayList<NoticeTodayItem> items, TodayItemListener listener) {
        this.context = context;
        // The source list is not kept; only the copies made by buildTodayList are shown, so later
        // changes to the source do not appear.
        this.items = buildTodayList(items);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTodayItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public NoticeTodayItem getTodayItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TodayViewHolder todayViewHolder;
        if (convertView == null) {
            todayViewHolder = new TodayViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_today_list, null);
            todayViewHolder.layout = convertView.findViewById(R.id.layout_row);
            todayViewHolder.dateText = convertView.findViewById(R.id.tv_date);
            todayViewHolder.timeText = convertView.findViewById(R.id.tv_time);
            todayViewHolder.subjectText = convertView.findViewById(R.id.tv_subject);
            convertView.setTag(todayViewHolder);
        } else {
            todayViewHolder = (TodayViewHolder) convertView.getTag();
        }

        // Even positions use munsell and odd ones white; it is set on every bind so a recycled row
        // takes the colour of its new position.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.munsell : R.color.white);

        // item is final so the click listener below hands back this row's own object.
        final NoticeTodayItem item = items.get(position);
        if (item != null) {
            todayViewHolder.dateText.setText(item.getDateText());
            todayViewHolder.timeText.setText(item.getTimeText());
            todayViewHolder.subjectText.setText(item.getSubject());
            todayViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTodayItemClick(item);
                }
            });
        }

        return convertView;
    }

    private class TodayViewHolder {
        private LinearLayout layout;
        private TextView dateText;
        private TextView timeText;
        private TextView subjectText;
    }

    /**
     * Each pass handles one day starting from today's midnight, and start and end are cut to
     * midnight before comparing. An item is kept for a day when it starts on or before that day
     * and ends after it, or when it ends on that day. Each kept item is a fresh copy, so an item
     * covering two days gives two rows with their own labels.
     */
    private ArrayList<NoticeTodayItem> buildTodayList(ArrayList<NoticeTodayItem> source) {
        ArrayList<NoticeTodayItem> results = new ArrayList<>();
        if (source != null) {
            // Current date.
            Calendar todayCal = Calendar.getInstance();
            todayCal.set(Calendar.HOUR_OF_DAY, 0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.SECOND, 0);
            todayCal.set(Calendar.MILLISECOND, 0);

            // Three passes cover today and the next two days; todayCal moves forward one day at
            // the end of each pass.
            for (int i = 0; i < 3; i++) {
                boolean isFirstDay = true;
                for (NoticeTodayItem todayItem : source) {
                    NoticeTodayItem filterItem = new NoticeTodayItem(
                            todayItem.getEventId(), todayItem.getType(), todayItem.getStartTime(),
                            todayItem.getEndTime(), todayItem.getSubject(), todayItem.getDateText(), todayItem.getTimeText());

                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();
                    startCal.setTime(parseDate(filterItem.getStartTime()));
                    startCal.set(Calendar.HOUR_OF_DAY, 0);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.SECOND, 0);
                    startCal.set(Calendar.MILLISECOND, 0);
                    endCal.setTime(parseDate(filterItem.getEndTime()));
                    endCal.set(Calendar.HOUR_OF_DAY, 0);
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.SECOND, 0);
                    endCal.set(Calendar.MILLISECOND, 0);
                    // An item from 09:30 today to 14:00 tomorrow gives a row with 09:30-23:59
                    // today and 00:00-14:00 tomorrow; an item that starts and ends on the same day
                    // shows its real hours.
                    if (((startCal.before(todayCal) || startCal.equals(todayCal)) && endCal.after(todayCal))
                            || endCal.equals(todayCal)) {
                        // Set date text.
                        // If iterating first event of day, set date text.
                        String currentDate = isFirstDay ? String.format("%tm-%<td", todayCal.getTime()) : null;
                        filterItem.setDateText(currentDate);
                        // Set time text.
                        String startTime = startCal.equals(todayCal)
                                ? formatDate(parseDate(filterItem.getStartTime()), "HH:mm") : "00:00";
                        startTime += "-";
                        startTime += endCal.equals(todayCal) ? formatDate(parseDate(filterItem.getEndTime()), "HH:mm") : "23:59";
                        filterItem.setTimeText(startTime);
                        results.add(filterItem);

                        isFirstDay = false;
                    }
                }
                todayCal.add(Calendar.DATE, 1);
            }
        }
        return results;
    }

    // Parse String to Date Class.
    private Date parseDate(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns null when the text does not match the pattern.
        Date date = null;

        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    // Format Date Class to String.
    private String formatDate(Date date, String format) {
        // A new formatter is made on each call, as in parseDate, so no SimpleDateFormat instance
        // is shared.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
}
