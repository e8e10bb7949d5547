/*
 * Shows work-log records as rows in a RecyclerView and reports which row was tapped.
 * inflateViewHolder creates a row view, makes the adapter its click listener and caches the row's
 * text views in a ViewHolder. bindWorkLog then fills those views from the record at the given
 * position and stores that position in the view's tag. onClick reads the tag back and forwards the
 * position to the registered listener. setWorkLogs swaps in new results and redraws every row.
 */
package doit.com.salesky.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmResults;

import java.util.List;

/**
 * This class is used to hold worklog list view data
 */
public class WorkLogAdapter extends RecyclerView.Adapter<WorkLogAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * getItemCount and bindWorkLog read this list directly, so the row count follows its current
     * size.
     */
    RealmResults<WorkLog> workLogs;

    private OnItemClickListener itemClickListener;

    public WorkLogAdapter(RealmResults<WorkLog> workLogs) {
        this.workLogs = workLogs;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindWorkLog(holder, position);
    }

    @Override
    public int getItemCount() {
        return workLogs.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_report_listview_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself handles clicks for every row, and onClick finds out which row was
        // tapped from the tag that bindWorkLog sets.
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void bindWorkLog(ViewHolder holder, int position) {
        WorkLog workLog = workLogs.get(position);

        // A null end date clears the text, so a recycled holder does not keep showing a date from
        // an earlier record.
        if(workLog.getVisit_end_date() == null) {
            holder.visitDate.setText(null);
        } else {
            holder.visitDate.setText(DateUtils.formatDate(workLog.getVisit_end_date()));
        }
        holder.company.setText(workLog.getCompany_name());
        holder.workNature.setText(workLog.getNature_name());
        String modelNames = joinModelNames(workLog.getModelNameList());
        holder.product.setText(modelNames);
        holder.content.setText(workLog.getContent());
        holder.creator.setText(workLog.getWork_owner_name());
        holder.workProgress.setText(workLog.getWorkProgress_name());
        holder.projectStatus.setText(workLog.getProjectStatusName());
        // Row colours alternate by position: positions 0 and 2 are transparent, and positions 1
        // and 3 use the munsell background.
        if(position % 2 == 0) {
            holder.rowLayout.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
        } else {
            holder.rowLayout.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
        }

        // The tag is written again on every bind, so a recycled view always reports the position
        // it currently shows.
        holder.itemView.setTag(position);
    }

    /**
     * Joins names with a comma and a space, for example ["A", "B", "C"] gives "A, B, C", while an
     * empty list gives "".
     */
    private String joinModelNames(List<String> modelNameList) {
        String result = "";

        for(int i=0; i< modelNameList.size(); i++) {
            if(i==0) {
                result = result.concat(modelNameList.get(i));
            } else {
                result = result.concat(", " + modelNameList.get(i));
            }
        }

        return result;
    }

    public void setWorkLogs(RealmResults<WorkLog> workLogs) {
        this.workLogs = workLogs;
        // notifyDataSetChanged rebinds all visible rows, because the old and new results are not
        // compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View view) {
        // The tag holds the boxed position that bindWorkLog stored, and it is unboxed here.
        final int position = (int) view.getTag();

        // A click with no listener registered is ignored.
        if(itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView visitDate;
        TextView company;
        TextView workNature;
        TextView content;
        TextView product;
        TextView creator;
        TextView workProgress;
        TextView projectStatus;
        LinearLayout rowLayout;

        /**
         * The child views are looked up once per holder, so binding does not repeat findViewById
         * each time a row is shown.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            visitDate = (TextView) itemView.findViewById(R.id.tvVisitDate);
            company = (TextView) itemView.findViewById(R.id.tv_company);
            workNature = (TextView) itemView.findViewById(R.id.tvWorkNature);
            product = (TextView) itemView.findViewById(R.id.tvProduct);
            content = (TextView) itemView.findViewById(R.id.tvContent);
            creator = (TextView) itemView.findViewById(R.id.tvCreators);
            workProgress = (TextView) itemView.findViewById(R.id.tvWorkProgress);
            projectStatus = (TextView) itemView.findViewById(R.id.tvProjectStatus);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.mv);
        }
    }
}
