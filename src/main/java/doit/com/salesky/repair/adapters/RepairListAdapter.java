/*
 * Adapts a list of repairs to rows built from row_online_repair, reusing a recycled row when the
 * list passes one in. Each row's status name is looked up among all statuses. The message count is
 * highlighted by comparing it with the count recorded as read for that repair. A tap on the count
 * passes the row position to the listener and redraws the list, so every highlight is worked out
 * again.
 */
package doit.com.salesky.repair.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.ArrayList;

import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.utils.DateUtils;

/**
 * Rows of the repair list: status, repair date, company, product, content, creator and the
 * message count, marked while the repair has messages the user hasn't read. A tap on the count
 * tells the listener, which shows and marks them read.
 */
public class RepairListAdapter extends ArrayAdapter<Repair> {

    public interface MessageReadListener {
        void onMessagesRead(int position);
    }

    private final MessageReadListener listener;

    public RepairListAdapter(Context context, ArrayList<Repair> repairs, MessageReadListener listener) {
        super(context, R.layout.row_online_repair, repairs);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.row_online_repair, parent, false);
        }
        Repair repair = getItem(position);
        String status = "";
        // The loop keeps the name of the last status whose id equals the repair's; with no match
        // the status text stays empty.
        for (RepairSkyStatus s : RepairSkyStatus.getAllRepairSkyStatus()) {
            status = s.getId() == repair.getStatus() ? s.toString() : status;
        }
        ((TextView) row.findViewById(R.id.tvStatus)).setText(status);
        ((TextView) row.findViewById(R.id.tvRepairDate)).setText(
                repair.getRequest_date() == null ? "" : DateUtils.formatDate(repair.getRequest_date()));
        ((TextView) row.findViewById(R.id.tvCompany)).setText(repair.getCompany_name());
        ((TextView) row.findViewById(R.id.tvProduct)).setText(repair.getProduct_model());
        ((TextView) row.findViewById(R.id.tvContent)).setText(repair.getContent());
        ((TextView) row.findViewById(R.id.tvCreator)).setText(repair.getCreate_user());
        TextView messages = row.findViewById(R.id.tvMessages);
        messages.setText(String.valueOf(repair.getMessage_count()));
        // The count is activated while fewer messages are recorded as read than the repair has: 3
        // read of 5 marks it, 5 of 5 does not.
        messages.setActivated(RepairMessagesRead.getNumMessagesForId(repair) < repair.getMessage_count());
        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recycled row gets a new listener on each call, so the tap reports the position
                // of the repair the row shows now.
                listener.onMessagesRead(position);
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
