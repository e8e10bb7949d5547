/*
 * Presents two lists of work logs to a ListView as one flat sequence. Positions below the local
 * count map into localLogs, and the rest map into workLogs shifted by that count. getCount and
 * getItem treat a null list as empty, and getView picks how to fill the shared row layout from the
 * runtime type of the item. Synced rows show a discussion-count badge whose color compares the
 * count with the read total that WorklogMessagesRead reports. Taps on the notification area send
 * the flat position to the listener.
 */
package doit.com.salesky.worklog.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.utils.DateUtils;

import java.util.List;

/**
 * Adapter for the WorkLog ListView. Local (offline) logs are listed before the synced ones.
 */
public class WorkLogListAdapter extends BaseAdapter {

    private Context context;
    private List<WorkLog> workLogs;
    private List<WorkLogLocal> localLogs;

    private OnNotificationClickListener notificationClickListener;

    /**
     * Instantiates a new ListViewAdapter for WorkLog ListView.
     *
     * @param context The context that contain this ListView
     */
    public WorkLogListAdapter(Context context, List<WorkLog> workLogs, List<WorkLogLocal> localLogs, OnNotificationClickListener notificationClickListener) {
        this.context = context;
        this.workLogs = workLogs;
        this.localLogs = localLogs;
        this.notificationClickListener = notificationClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        int count = (localLogs == null) ? 0 : localLogs.size();
        count += (workLogs == null) ? 0 : workLogs.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For example, 2 local and 5 synced logs give a count of 7. Position 1 returns
        // localLogs[1], and position 4 returns workLogs[4 - 2], which is workLogs[2].
        int localCount = (localLogs == null) ? 0 : localLogs.size();
        if(position < localCount) {
            return localLogs.get(position);
        } else {
            return workLogs.get(position - localCount);
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is just the flat position, so it changes whenever items shift.
        return position;
    }

    /**
     * Get a WorkLog of this position in the WorkLog ListView.
     *
     * @param position   The position of the WorkLog that need to be displayed on the WorkLog.
     * @param convertView   Optional view to reuse
     * @param parent The parent view that contain this view.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;
        // 0 means a synced WorkLog and 1 means anything else, which with these two lists is a
        // WorkLogLocal.
        int type = (getItem(position) instanceof WorkLog) ? 0 : 1;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_worklog_listview_row, null);

            viewHolder.visitDate = (TextView) convertView
                    .findViewById(R.id.tvVisitDate);
            viewHolder.company = (TextView) convertView
                    .findViewById(R.id.tv_company);
            viewHolder.contact = (TextView) convertView
                    .findViewById(R.id.tvContac);
            viewHolder.nature = (TextView) convertView
                    .findViewById(R.id.tvWorkNature);
            viewHolder.description = (TextView) convertView
                    .findViewById(R.id.tvDescription);
            viewHolder.creator = (TextView) convertView
                    .findViewById(R.id.tvCreator);
            viewHolder.notificationNum = (TextView) convertView
                    .findViewById(R.id.tvNotificationNum);
            viewHolder.notificationLayout = (FrameLayout) convertView
                    .findViewById(R.id.flNotification);
            viewHolder.buttonIcon = (ImageView) convertView
                    .findViewById(R.id.ivButton);
            viewHolder.offlineIcon = (ImageView) convertView
                    .findViewById(R.id.ivOffline);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Backgrounds alternate by flat position: even rows are transparent and odd rows use the
        // munsell drawable.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
        } else {
            convertView
                    .setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
        }
        Object item = getItem(position);
        if (type != 0) {
            WorkLogLocal localLog = (WorkLogLocal) item;
            // A missing end date sets the text to null, so a recycled row doesn't keep the date it
            // showed before.
            if (localLog.getVisit_end_date() == null)
                viewHolder.visitDate.setText(null);
            else
                viewHolder.visitDate.setText(DateUtils
                        .formatDate(localLog.getVisit_end_date()));

            viewHolder.company.setText(localLog.getCompany_name());
            viewHolder.contact.setText(localLog.getContact_name());
            viewHolder.nature.setText(localLog.getNature_name());
            // The null check allows for a row layout that has no description view.
            if (viewHolder.description != null)
                viewHolder.description.setText(localLog.getContent());
            viewHolder.creator.setText(localLog.getWork_owner_name());
            // Local rows hide the count and the button and show the offline icon. The synced
            // branch sets all three back, because rows are recycled between both kinds.
            viewHolder.notificationNum.setVisibility(View.GONE);
            viewHolder.buttonIcon.setVisibility(View.GONE);
            viewHolder.offlineIcon.setVisibility(View.VISIBLE);
            // A tap on it starts the upload of this unsent log.
            viewHolder.notificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the flat position, which for local rows equals the index
                    // in localLogs.
                    notificationClickListener.onNotificationClick(position);
                }
            });

        } else {
            final WorkLog workLog = (WorkLog) item;
            if (workLog.getVisit_end_date() == null)
                viewHolder.visitDate.setText(null);
            else
                viewHolder.visitDate.setText(DateUtils
                        .formatDate(workLog.getVisit_end_date()));

            viewHolder.company.setText(workLog.getCompany_name());
            viewHolder.contact.setText(workLog.getContact_name());
            viewHolder.nature.setText(workLog.getNature_name());
            if (viewHolder.description != null)
                viewHolder.description.setText(workLog.getContent());
            viewHolder.creator.setText(workLog.getWork_owner_name());
            viewHolder.notificationNum.setVisibility(View.VISIBLE);
            viewHolder.buttonIcon.setVisibility(View.VISIBLE);
            viewHolder.offlineIcon.setVisibility(View.GONE);

            // Counts above 9 show as "9+": 12 shows "9+" and 3 shows "3". A zero count hides the
            // badge with INVISIBLE, so its space stays in the layout.
            if (workLog.getWorklog_discuss_count() > 0) {
                styleNotificationBadge(viewHolder.notificationNum, workLog);
                viewHolder.notificationNum.setVisibility(View.VISIBLE);
                viewHolder.notificationNum.setText(
                        workLog.getWorklog_discuss_count() > 9 ? "9+"
                                : String.valueOf(workLog.getWorklog_discuss_count()));
            } else {
                viewHolder.notificationNum.setVisibility(View.INVISIBLE);
            }

            // A final copy lets the click handler restyle this holder's badge.
            final ViewHolder boundHolder = viewHolder;
            viewHolder.notificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("ListviewAdapterWorkLog", "DanaCheck Click on flNotification of WorkLog: " + position);
                    // For synced rows the flat position is the workLogs index plus the local
                    // count.
                    notificationClickListener.onNotificationClick(position);
                    // The badge is restyled after the listener returns, so its color matches the
                    // read count as it stands then.
                    styleNotificationBadge(boundHolder.notificationNum, workLog);

                }
            });
        }
        return convertView;
    }

    /**
     * Blue badge when all messages of the log have been read, red otherwise.
     */
    private void styleNotificationBadge(TextView tvNotificationNum, WorkLog worklog) {
        // The badge is blue only when the read count equals the discussion count exactly: 4
        // messages with 4 read gives blue, and with 3 read gives red.
        if (worklog.getWorklog_discuss_count() == WorklogMessagesRead.getNumMessagesForId(worklog.getWork_id())) {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);
        } else {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_red);
        }
    }

    private class ViewHolder {
        private TextView visitDate;

        private TextView company;

        private TextView contact;

        private TextView nature;

        private TextView description;

        private TextView creator;

        private TextView notificationNum;

        private FrameLayout notificationLayout;

        private ImageView buttonIcon;

        private ImageView offlineIcon;
    }

    /**
     * Gets the flat list position of a tapped notification area, for local and synced rows alike.
     */
    public interface OnNotificationClickListener{
        void onNotificationClick(int position);
    }
}
