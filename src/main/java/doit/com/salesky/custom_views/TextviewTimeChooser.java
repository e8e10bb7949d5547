package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import org.joda.time.DateTime;

import java.util.Date;

import doit.com.salesky.dialog.DatePickerDialogFragment;
import doit.com.salesky.utils.DateUtils;

/**
 * A text field that shows a chosen date (and time, when enabled); a tap opens
 * DatePickerDialogFragment, whose OK sets the date and whose Clear empties it.
 */
public class TextviewTimeChooser extends AppCompatTextView {

    public interface DateTimeChangeListener {
        void onDateTimeChanged(TextviewTimeChooser chooser, DateTime time);
    }

    private DateTime selectedTime;
    private boolean timeEnabled;
    private DateTimeChangeListener listener;

    public TextviewTimeChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker();
            }
        });
    }

    public void setOnTimeChooseListener(DateTimeChangeListener listener) {
        this.listener = listener;
    }

    /** Whether the picker asks for the time of day too. */
    public void setTimeEnabled(boolean timeEnabled) {
        this.timeEnabled = timeEnabled;
    }

    public DateTime getSelectedDateTime() {
        return selectedTime;
    }

    /** Shows the time (null: none, the hint shows); the listener isn't told. */
    public void setSelectedTime(DateTime time) {
        selectedTime = time;
        setText(time == null ? "" : timeEnabled ? DateUtils.formatDateTime(time) : DateUtils.formatDate(time));
    }

    private void openPicker() {
        DatePickerDialogFragment.newInstance(selectedTime == null ? null : selectedTime.toDate(), timeEnabled,
                new DatePickerDialogFragment.DateSelectionListener() {
                    @Override
                    public void onDateSelected(DialogFragment dialog, Date date) {
                        choose(new DateTime(date));
                    }

                    @Override
                    public void onCleared() {
                        choose(null);
                    }
                }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "DatePicker");
    }

    private void choose(DateTime time) {
        setSelectedTime(time);
        if (listener != null) {
            listener.onDateTimeChanged(this, time);
        }
    }
}
