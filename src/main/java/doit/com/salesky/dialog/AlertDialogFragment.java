package doit.com.salesky.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.doit.salesky.R;

/**
 * Dialog showing a title, a message and a single button
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * The title, message and button label are read under the three keys below. A caller has to
     * supply them under exactly these names.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        builder.setView(view);

        String title = this.getArguments().getString("DIALOG_ALERT_TITLE_TAG");
        String content = this.getArguments().getString("DIALOG_ALERT_CONTENT_TAG");
        String buttonText = this.getArguments().getString("DIALOG_ALERT_BTTEXT_TAG");

        Button btOK = (Button) view.findViewById(R.id.btOK);
        // Get the UI elements
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);

        // Setting the texts
        tvTitle.setText(title);
        tvDescription.setText(content);
        btOK.setText(buttonText);

        // The only button does nothing but call dismiss(). No result or choice is reported back to the
        // caller.
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /*
     * Transparent window background for the dialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so the dialog window already exists when its
        // background is changed here.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
