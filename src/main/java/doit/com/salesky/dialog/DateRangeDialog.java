/*
 * Lets the user pick a start and an end date no more than maxDays apart and passes them to a
 * DateRangeListener. onCreate copies the limit and both dates from the arguments bundle into
 * fields. onCreateView then inflates the layout and calls initDatePickers to seed both pickers
 * from those fields. Each picker's change listener reads the other picker and moves it, so the
 * start never passes the end and the span never exceeds maxDays. The OK button reads both pickers
 * again, measures the span with daysBetween and calls the listener only when the span is within
 * the limit.
 */
package doit.com.salesky.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.doit.salesky.R;

import doit.com.salesky.Translation;

import java.util.Calendar;
import java.util.Date;

public class DateRangeDialog extends DialogFragment{
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private Button okButton;

    private DateRangeListener listener;
    /**
     * Largest allowed span in days, read live by both change listeners and by the OK check.
     */
    private int maxDays;
    private Date startDate;
    private Date endDate;

    /**
     * The limit and the dates live in the arguments bundle, the listener only in a field.
     */
    public static DateRangeDialog newInstance(int maxDays, Date startDate, Date endDate, DateRangeListener listener){
        DateRangeDialog dialog = new DateRangeDialog();
        Bundle args = new Bundle();
        args.putInt("maxDays", maxDays);
        args.putSerializable("startDate", startDate);
        args.putSerializable("endDate", endDate);
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the dialog must be built by newInstance;
        // a plain constructor call fails here.
        setMaxDays(getArguments().getInt("maxDays"));
        setStartDate((Date) getArguments().getSerializable("startDate"));
        setEndDate((Date) getArguments().getSerializable("endDate"));
        // Recreated by the system, the dialog has lost its listener: it closes, and a tap on the
        // work log's dates opens it again.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content view is set, and DialogFragment sets
        // it only after onCreateView returns, so these calls come first.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_two_date_chooser, container);

        startDatePicker = (DatePicker) view.findViewById(R.id.dpStartDate);
        endDatePicker = (DatePicker) view.findViewById(R.id.dpEndDate);
        okButton = (Button) view.findViewById(R.id.btnOK);

        // Both pickers must be looked up before this call, because the listeners it attaches read
        // the opposite picker.
        initDatePickers();

        okButton.setText(Translation.getTranslation(Translation.Key.OK_177));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = getSelectedDate(startDatePicker);
                Date endDate = getSelectedDate(endDatePicker);

                // Example with maxDays 7: the 1st and the 8th give 7, so the listener is called;
                // the 1st and the 9th give 8, so the dialog only closes.
                long days = daysBetween(startDate, endDate);
                if (days > maxDays) {
                    dismiss();
                } else {
                    dismiss();
                    listener.onDatesSelected(DateRangeDialog.this, startDate, endDate);
                }
            }
        });
        return view;
    }


    private void initDatePickers(){
        // Calendar.setTime needs a non-null date, so the arguments must carry both startDate and
        // endDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        startDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), startDateChangedListener);

        calendar = Calendar.getInstance();
        calendar.setTime(endDate);

        endDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), endDateChangedListener);

    }

    /**
     * set(year, month, day) leaves hour, minute and second as they are, so the result keeps the
     * current time of day. A null picker yields the current date and time.
     */
    private Date getSelectedDate(DatePicker datePicker){
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null){
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        return calendar.getTime();
    }

    DatePicker.OnDateChangedListener startDateChangedListener = new DatePicker.OnDateChangedListener() {

        @Override
        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.set(Calendar.YEAR, year);
            startDateCal.set(Calendar.MONTH, month);
            startDateCal.set(Calendar.DAY_OF_MONTH, day);

            // This Calendar also carries the current time of day, like startDateCal, so the two
            // millisecond values differ by close to whole days.
            Calendar endDateCal = Calendar.getInstance();
            endDateCal.set(Calendar.YEAR, endDatePicker.getYear());
            endDateCal.set(Calendar.MONTH, endDatePicker.getMonth());
            endDateCal.set(Calendar.DAY_OF_MONTH, endDatePicker.getDayOfMonth());

            Long sd = startDateCal.getTimeInMillis();
            Long ed = endDateCal.getTimeInMillis();

            // check if the range exceeds maxDays
            if (ed - sd > maxDays * 86400000L) {
                startDateCal.add(Calendar.DATE, maxDays);
                endDatePicker.updateDate(startDateCal.get(Calendar.YEAR), startDateCal.get(Calendar.MONTH), startDateCal.get(Calendar.DAY_OF_MONTH));
            }
            // check if start date crosses end date
            else if ( sd > ed){
                // The start was moved past the end but within the limit, so the end picker moves
                // to the same day as the start.
                endDatePicker.updateDate(startDateCal.get(Calendar.YEAR), startDateCal.get(Calendar.MONTH), startDateCal.get(Calendar.DAY_OF_MONTH));
            }
        }
    };

    DatePicker.OnDateChangedListener endDateChangedListener = new DatePicker.OnDateChangedListener() {

        @Override
        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
            Calendar endDateCal = Calendar.getInstance();
            endDateCal.set(Calendar.YEAR, year);
            endDateCal.set(Calendar.MONTH, month);
            endDateCal.set(Calendar.DAY_OF_MONTH, day);

            Calendar startDateCal = Calendar.getInstance();
            startDateCal.set(Calendar.YEAR, startDatePicker.getYear());
            startDateCal.set(Calendar.MONTH, startDatePicker.getMonth());
            startDateCal.set(Calendar.DAY_OF_MONTH, startDatePicker.getDayOfMonth());

            Long sd = startDateCal.getTimeInMillis();
            Long ed = endDateCal.getTimeInMillis();

            // check if the range exceeds maxDays
            if (ed - sd > maxDays * 86400000L) {
                endDateCal.add(Calendar.DATE, -maxDays);
                startDatePicker.updateDate(endDateCal.get(Calendar.YEAR), endDateCal.get(Calendar.MONTH), endDateCal.get(Calendar.DAY_OF_MONTH));
            }
            // check if end date crosses start date
            else if ( sd > ed){
                // The end was moved before the start, so the start picker moves to the same day as
                // the end.
                startDatePicker.updateDate(endDateCal.get(Calendar.YEAR), endDateCal.get(Calendar.MONTH), endDateCal.get(Calendar.DAY_OF_MONTH));
            }
        }
    };

    /**
     * Returns (two - one) in whole days, truncated toward zero. For example, 1.9 days gives 1 and
     * -1.9 gives -1. A day across a daylight-saving change has 23 or 25 hours.
     */
    public static long daysBetween(Date one, Date two) {
        return (two.getTime()-one.getTime())/86400000;
    }

    /**
     * These setters only update fields. onCreate calls them with the argument values, and a later
     * call does not re-seed pickers that are already initialized.
     */
    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Called only from the OK button, and only when the chosen span is within maxDays.
     */
    public interface DateRangeListener{
        public void onDatesSelected(DialogFragment dialog, Date startDate, Date endDate);
    }

    public void setListener(DateRangeListener listener){
        this.listener = listener;
    }
}
