/*
 * Shows a title, a message and two buttons, and reports which button was pressed to an optional
 * ButtonClickListener before the dialog closes. newInstance puts all four texts and the cancelable
 * flag into the arguments. onCreateView reads them back, applies them to the inflated layout with
 * one shared typeface, and makes this dialog the click handler of both buttons. The listener is
 * set separately through setListener and is not part of the arguments.
 */
package doit.com.salesky.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.utils.FontLoader;

public class TwoButtonDialog extends DialogFragment implements View.OnClickListener {

    private ButtonClickListener buttonListener;

    public static TwoButtonDialog newInstance(String title,
                                              String message,
                                              String cancelText,
                                              String confirmText) {
        // The short form always makes the dialog cancelable by back press or outside touch.
        return newInstance(title, message, cancelText, confirmText, true);
    }

    public static TwoButtonDialog newInstance(String title,
                                              String message,
                                              String cancelText,
                                              String confirmText,
                                              boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_MESSAGE", message);
        args.putString("KEY_CANCEL_BUTTON_TEXT", cancelText);
        args.putString("KEY_CONFIRM_BUTTON_TEXT", confirmText);
        args.putBoolean("KEY_CANCELABLE", cancelable);
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ButtonClickListener listener) {
        buttonListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content view is set, and DialogFragment sets
        // it only after onCreateView returns, so this call comes first.
        setWindowFeatures();
        setCancelableFromArgs();
        View root = inflater.inflate(R.layout.dialog_two_button, container, false);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView message = (TextView) root.findViewById(R.id.tv_message);
        Button cancel = (Button) root.findViewById(R.id.btn_cancel);
        Button confirm = (Button) root.findViewById(R.id.btn_confirm);

        Bundle args = getArguments();
        // The two-argument getString returns the default for a missing key or a null value, so a
        // null text shows as an empty view.
        title.setText(args.getString("KEY_TITLE", ""));
        message.setText(args.getString("KEY_MESSAGE", ""));
        cancel.setText(args.getString("KEY_CANCEL_BUTTON_TEXT", ""));
        confirm.setText(args.getString("KEY_CONFIRM_BUTTON_TEXT", ""));

        Typeface regular = FontLoader.getTypeface(getContext(), "fonts/PingFang-TC-Light.ttf");
        title.setTypeface(regular);
        message.setTypeface(regular);
        cancel.setTypeface(regular);
        confirm.setTypeface(regular);

        // One handler serves both buttons; onClick tells them apart by view id.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a click still reaches dismiss(). With one, the callback runs first.
        if (buttonListener != null) {
            // Any other view id runs no callback and only dismisses.
            switch (view.getId()) {
                case R.id.btn_cancel:
                    buttonListener.onCancel();
                    break;
                case R.id.btn_confirm:
                    buttonListener.onConfirm();
                    break;
            }
        }
        dismiss();
    }

    private void setWindowFeatures() {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, and
        // then the window step is skipped.
        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                w.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    private void setCancelableFromArgs() {
        // getBoolean gives false for a missing key, but both newInstance overloads always write
        // this key.
        setCancelable(getArguments().getBoolean("KEY_CANCELABLE"));
    }


    /**
     * onConfirm and onCancel each run before the dialog is dismissed.
     */
    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();
    }
}
