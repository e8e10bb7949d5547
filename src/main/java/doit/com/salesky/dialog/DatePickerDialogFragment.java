/*
 * Picks a date, and optionally a time of day, and passes the result or a clear request to a
 * DateSelectionListener. newInstance stores the starting date, the time flag and the listener.
 * onCreateView inflates the pickers, and setupPickers loads them from the starting date or from
 * the current moment when none is given. The chosen hour and minute are kept in fields updated by
 * the time listener, which can also pull the time back to maxDate or minDate. getSelectedDate
 * builds the final Date from the date picker's day and those fields.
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
import android.widget.TimePicker;

import com.doit.salesky.R;

import doit.com.salesky.Translation;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog to pick a date, with or without time, and to allow
 * clearing the current selection
 */
public class DatePickerDialogFragment extends DialogFragment {

    /**
     * When null, setupPickers replaces it with the current time, so the pickers always start from
     * a real value.
     */
    private Date selectedDate;
    /**
     * Milliseconds since the epoch; null means no bound, so no limit is set on the date picker and
     * the time is not clamped.
     */
    private Long minDate, maxDate;
    private boolean timeEnabled, clampEnabled = true;
    private DateSelectionListener listener;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button okButton, clearButton;

    /**
     * Updated only through timeChangedListener; getSelectedDate reads these rather than the
     * TimePicker itself.
     */
    private int selectedHour = 0,
            selectedMinute = 0;


    /**
     * The listener lives only in a field and is not stored in arguments, so it is gone after a
     * system recreation, which onCreate handles.
     */
    public static DatePickerDialogFragment newInstance(Date selectedDate,
                                                       boolean timeEnabled, DateSelectionListener listener) {

        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.selectedDate = selectedDate;
        fragment.minDate = null;
        fragment.maxDate = null;
        fragment.timeEnabled = timeEnabled;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener: it closes, and a tap on the
        // date chooser opens it again.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature has to be requested before the content view is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_date_chooser, container);

        datePicker = (DatePicker) view.findViewById(R.id.dpDatePicker);
        timePicker = (TimePicker) view.findViewById(R.id.tpTimePicker);
        okButton = (Button) view.findViewById(R.id.btnOK);
        clearButton = (Button) view.findViewById(R.id.btnClean);

        setupPickers();

        okButton.setText(Translation.getTranslation(Translation.Key.OK_177));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read from the pickers first, then the dialog closes, then the
                // listener receives the date.
                Date date = getSelectedDate(datePicker, timePicker);
                dismiss();
                listener.onDateSelected(DatePickerDialogFragment.this, date);
            }
        });

        clearButton.setText(Translation.getTranslation(Translation.Key.Clear_801));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing passes no date; the listener decides what an empty selection means.
                dismiss();
                listener.onCleared();
            }
        });

        return view;
    }

    DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        }
    };

    TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener() {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            selectedHour = hourOfDay;
            selectedMinute = minute;

            Date date = getSelectedDate(datePicker, timePicker);

            // The full date and time is compared, so the time is clamped only when the picked day
            // is the bound's day or beyond. With maxDate at 17:45 on the picked day, choosing
            // 18:10 resets the picker and the fields to 17:45.
            if (clampEnabled && maxDate != null && date.getTime() > maxDate) {
                // selected date is after the max date; reset time to it
                Calendar maxDateCalendar = Calendar.getInstance();
                maxDateCalendar.setTimeInMillis(maxDate);
                // Setting the hour or minute fires the time listener again, so it is detached
                // while the picker is reset and attached again afterwards.
                timePicker.setOnTimeChangedListener(null);
                timePicker.setCurrentHour(maxDateCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(maxDateCalendar.get(Calendar.MINUTE));
                timePicker.setOnTimeChangedListener(timeChangedListener);

                selectedHour = maxDateCalendar.get(Calendar.HOUR_OF_DAY);
                selectedMinute = maxDateCalendar.get(Calendar.MINUTE);
            } else if (clampEnabled && minDate != null && date.getTime() < minDate) {
                // selected date is before the min date; reset time to it
                Calendar minDateCalendar = Calendar.getInstance();
                minDateCalendar.setTimeInMillis(minDate);
                timePicker.setOnTimeChangedListener(null);
                timePicker.setCurrentHour(minDateCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(minDateCalendar.get(Calendar.MINUTE));
                timePicker.setOnTimeChangedListener(timeChangedListener);

                selectedHour = minDateCalendar.get(Calendar.HOUR_OF_DAY);
                selectedMinute = minDateCalendar.get(Calendar.MINUTE);
            }
        }
    };


    private void setupPickers() {
        if (selectedDate == null)
            selectedDate = new Date(System.currentTimeMillis());

        if (minDate != null)
            datePicker.setMinDate(minDate);

        if (maxDate != null)
            datePicker.setMaxDate(maxDate);

        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(selectedDate);

        datePicker.init(selectedCal.get(Calendar.YEAR), selectedCal.get(Calendar.MONTH),
                selectedCal.get(Calendar.DAY_OF_MONTH), dateChangedListener);

        if (timeEnabled) {
            timePicker.setVisibility(View.VISIBLE);
            // Only the display is in 12-hour form; the hour values stay HOUR_OF_DAY, from 0 to 23.
            timePicker.setIs24HourView(false);

            timePicker.setCurrentHour(selectedCal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(selectedCal.get(Calendar.MINUTE));

            // The listener is attached after the initial hour and minute are set, so those calls
            // leave selectedHour and selectedMinute at 0; the manual call below sets them.
            timePicker.setOnTimeChangedListener(timeChangedListener);

            // apply the min/max check to the initial time as well
            timeChangedListener.onTimeChanged(timePicker,
                    selectedCal.get(Calendar.HOUR_OF_DAY),
                    selectedCal.get(Calendar.MINUTE));
        } else {
            timePicker.setVisibility(View.GONE);
        }
    }


    private Date getSelectedDate(DatePicker datePicker, TimePicker timePicker) {
        // The Calendar starts at the current moment, so if datePicker is null the current time is
        // returned with its milliseconds unchanged.
        Calendar cal = Calendar.getInstance();

        if (datePicker != null) {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();

            if (timeEnabled && timePicker != null) {
                // The month from the picker is zero-based, as Calendar.set expects. With time
                // enabled, hour 14 and minute 30 give 14:30:00.000 on the picked day; without it,
                // the result is midnight.
                cal.set(year, month, day, selectedHour, selectedMinute, 0);
            } else {
                cal.set(year, month, day, 0, 0, 0);
            }
            cal.set(Calendar.MILLISECOND, 0);
        }

        return cal.getTime();
    }


    /**
     * The caller's hooks: onDateSelected receives this dialog and the built Date, and onCleared is
     * called when the clear button is pressed.
     */
    public interface DateSelectionListener {

        public void onDateSelected(DialogFragment dialog, Date date);

        public void onCleared();
    }
}
