/*
 * Shows the stored messages of one work log and records how many have been seen. showForWorkLog
 * passes the id as an argument, and onCreateView reads it and builds the list. refreshMessages can
 * be called again later; it rebuilds the rows from the store and saves the count as read.
 */
package doit.com.salesky.discuss;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.BaseDialogFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.utils.DateUtils;
import io.realm.RealmResults;

/** The discussion of one work log: its stored messages, which count as read once shown. */
public class DiscussMessagesDialog extends BaseDialogFragment {

    private long workId;
    private ListView messageList;

    public static void showForWorkLog(FragmentManager manager, long workId) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than only in a field, so the id survives the system
        // recreating the dialog.
        args.putLong("workId", workId);
        DiscussMessagesDialog dialog = new DiscussMessagesDialog();
        dialog.setArguments(args);
        dialog.show(manager, "DialogDiscussMessages");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_discuss_messages, container, false);
        // Must be read before refreshMessages below, which queries by it.
        workId = getArguments().getLong("workId");
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.Message_262));
        messageList = (ListView) view.findViewById(R.id.lvMessages);
        Button okButton = (Button) view.findViewById(R.id.btOK);
        okButton.setText(Translation.getTranslation(Translation.Key.OK_177));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes; reading was already recorded when the rows were shown.
                dismiss();
            }
        });
        refreshMessages();
        return view;
    }

    /** Shows the messages stored now and marks that many read. */
    public void refreshMessages() {
        // Before onCreateView has run there is no list to fill and workId isn't read yet, so
        // nothing is marked read.
        if (messageList == null) {
            return;
        }
        RealmResults<WorkLogMessages> messages = realm.where(WorkLogMessages.class).equalTo("work_id", workId).findAll();
        List<String> rows = new ArrayList<>();
        for (WorkLogMessages message : messages) {
            // Each row is the formatted date, two spaces and the message text.
            rows.add(DateUtils.formatDateTime(new DateTime(message.getDate())) + "  " + message.getMessage());
        }
        // A new adapter each time replaces all rows, so a second call doesn't repeat them.
        messageList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_spinner_with_search_popup_row, android.R.id.text1, rows));
        // The count stored is the total shown now: 5 messages store 5, not the number added since
        // the last call.
        WorklogMessagesRead.updateNumMessagesForId(workId, messages.size());
    }
}
