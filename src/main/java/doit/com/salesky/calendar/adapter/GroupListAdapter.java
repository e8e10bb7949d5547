/*
 * Lists UserGroups as checkboxes, with an extra "All" row at the top. Each row's check is worked
 * out from the caller's selectedIds list on every bind. A tap reports the group, whether it was
 * "All", and the new check state to the listener, then rebinds all rows, so the checks shown
 * follow whatever the listener did to selectedIds.
 */
package doit.com.salesky.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.doit.salesky.R;

import java.util.List;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.UserGroup;

/** The checkable rows of the group popup: "All" first, then each group, checked when selected. */
public class GroupListAdapter extends BaseAdapter {

    public interface GroupSelectionListener {
        /** userGroup is null for "All". */
        void onGroupSelectionChanged(UserGroup userGroup, boolean isAll, boolean check);
    }

    private final Context context;
    private final List<UserGroup> groups;
    private final List<Long> selectedIds;
    private final GroupSelectionListener listener;

    public GroupListAdapter(Context context, List<UserGroup> groups, List<Long> selectedIds, GroupSelectionListener listener) {
        this.context = context;
        this.groups = groups;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Position 0 is "All" and group i sits at position i + 1. For example, three groups give
        // four rows.
        return groups.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : groups.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox row = (CheckBox) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_group_check, parent, false));
        final UserGroup group = (UserGroup) getItem(position);
        // "All" is checked only when every group's id is in selectedIds. For example, with ids [1,
        // 2] selected and groups 1, 2 and 3, it stays unchecked. With no groups the loop never
        // runs, and it stays checked.
        boolean checked = true;
        if (group == null) {
            row.setText(Translation.getTranslation(Translation.Key.All_52));
            for (UserGroup each : groups) {
                checked &= selectedIds.contains(each.getId());
            }
        } else {
            row.setText(group.toString());
            checked = selectedIds.contains(group.getId());
        }
        row.setChecked(checked);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when this runs, so isChecked gives the new
                // state. notifyDataSetChanged then redraws every row, so "All" follows changes
                // made through single groups and the reverse.
                listener.onGroupSelectionChanged(group, group == null, ((CheckBox) v).isChecked());
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
