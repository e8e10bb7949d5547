package doit.com.salesky.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.Translation;

/**
 * Asks the user to confirm logging out. The confirm button only calls listener.onConfirm(), and
 * unlike Cancel it does not call dismiss().
 */
public class LogoutDialogFragment extends BaseDialogFragment {

    // Listener for the response of the user with a callback
    LogoutListener listener;

    /**
     * Creates this dialog and shows it
     *
     * @param logoutListener implementation for callback
     */
    public static void show(FragmentManager manager, final LogoutListener logoutListener) {
        // The listener is set before showing, because the confirm button calls it without a null
        // check.
        LogoutDialogFragment dialog = new LogoutDialogFragment();
        dialog.setListener(logoutListener);
        dialog.show(manager, "DIALOGLOGOUT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_logout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        Button btOK = (Button) view.findViewById(R.id.btOK);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // Get the UI elements
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);

        // Setting the texts
        tvTitle.setText(Translation.getTranslation(Translation.Key.Logout_127));
        tvDescription.setText(Translation.getTranslation(Translation.Key.Are_you_sure_you_want_to_log_out_176));

        btOK.setText(Translation.getTranslation(Translation.Key.Logout_127));
        btnCancel.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Private, so show() is the only way to supply the listener. An instance created any other way
     * has no listener.
     */
    private void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    /*
     * Transparent window background for the dialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so the dialog window already exists when its
        // background is cleared.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * onConfirm is the only callback. A cancel tap reports nothing to the listener.
     */
    public interface LogoutListener {
        void onConfirm();
    }
}
