/*
 * Stand-in for the maker's month-grid widget library doit.com.gridcalendar (not to be had): a plain
 * month grid of six weeks from Sunday, each day showing its number and the entries it is given,
 * with "<" and ">" in place of the real widget's swipe to the previous and next month.
 */
package doit.com.gridcalendar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

import java.util.List;
import java.util.Map;

import doit.com.gridcalendar.listener.OnDayClickListener;
import doit.com.gridcalendar.listener.OnMonthChangeListener;

public class GridCalendarFragment extends Fragment {

    private YearMonth month = YearMonth.now();
    private Map<LocalDate, ? extends List<CalendarDay>> events;
    private OnDayClickListener dayClickListener;
    private OnMonthChangeListener monthChangeListener;
    private LinearLayout grid;

    public void setOnDayClickListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setEvents(Map<LocalDate, ? extends List<CalendarDay>> events) {
        this.events = events;
    }

    /** Draws the entries given by setEvents again. */
    public void notifyEventsChanged() {
        draw();
    }

    public YearMonth getCurrentMonth() {
        return month;
    }

    public void showToday() {
        showMonth(YearMonth.now());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.addView(button("<", -1));
        bar.addView(button(">", 1));
        root.addView(bar);
        grid = new LinearLayout(getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        draw();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(month);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        grid = null;
    }

    private Button button(String text, final int months) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.plusMonths(months));
            }
        });
        return button;
    }

    private void showMonth(YearMonth shown) {
        boolean changed = !shown.equals(month);
        month = shown;
        draw();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(month);
        }
    }

    /** Each day cell carries its LocalDate as tag; days outside the month are grey. */
    private void draw() {
        if (grid == null) {
            return;
        }
        grid.removeAllViews();
        LocalDate first = month.toLocalDate(1);
        LocalDate day = first.minusDays(first.getDayOfWeek() % 7);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                row.addView(cell(day), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private View cell(final LocalDate day) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setTag(day);
        cell.setBackgroundColor(day.equals(LocalDate.now()) ? 0xFFFFF3E0 : Color.WHITE);
        TextView number = new TextView(getContext());
        number.setText(String.valueOf(day.getDayOfMonth()));
        number.setGravity(Gravity.END);
        number.setTextColor(day.getYear() == month.getYear() && day.getMonthOfYear() == month.getMonthOfYear() ? Color.BLACK : Color.GRAY);
        cell.addView(number);
        List<CalendarDay> entries = events == null ? null : events.get(day);
        if (entries != null) {
            for (CalendarDay entry : entries) {
                TextView label = new TextView(getContext());
                label.setText(entry.getText());
                label.setSingleLine();
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(entry.getColorCode() == null ? Color.DKGRAY : Color.parseColor(entry.getColorCode()));
                cell.addView(label);
            }
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayClickListener != null) {
                    dayClickListener.onDayClick(day);
                }
            }
        });
        return cell;
    }
}
