/*
 * Shows one repair's messages in a dialog. show stores the repair and opens the dialog.
 * onCreateDialog builds an empty list and starts the fetch. onSuccess then fills the list from the
 * messages stored for that repair. An empty or failed answer shows the empty text instead of rows.
 */
package doit.com.salesky.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import org.joda.time.DateTime;

import java.util.ArrayList;

import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.utils.DateUtils;

/** Lists the messages of one repair, fetched from the server when it opens. */
public class RepairMessagesDialog extends BaseDialogFragment implements Api.ApiCallback {

    /**
     * Set by show before the dialog opens; onCreateDialog and onSuccess both read its id.
     */
    private Repair repair;
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    public static void show(FragmentManager manager, Repair repair) {
        RepairMessagesDialog dialog = new RepairMessagesDialog();
        dialog.repair = repair;
        dialog.show(manager, "RepairMessagesDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_repair_messages, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.Message_262));
        emptyText = view.findViewById(R.id.tvEmpty);
        // Starts with an empty list so that rows can be added when the answer arrives.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) view.findViewById(R.id.lvMessages)).setAdapter(adapter);
        // The request starts only after adapter and emptyText exist, because both callbacks write
        // to them.
        Api.getRepairMessages(repair.getId(), this);
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // Once the dialog is gone the realm may be closed, and a query would then fail, so a late
        // answer is dropped.
        if (realm.isClosed()) {
            return;
        }
        // The response text isn't parsed; the rows come from the RepairMessages stored under this
        // repair's id.
        for (RepairMessages message : realm.where(RepairMessages.class).equalTo("repair_id", repair.getId()).findAll()) {
            // Each row is the user name, two spaces and the formatted date, then the content on
            // its own line.
            adapter.add(message.getUser_name() + "  " + DateUtils.formatDateTime(new DateTime(message.getCreate_date()))
                    + "\n" + message.getContent());
        }
        emptyText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
        emptyText.setVisibility(View.VISIBLE);
    }
}
