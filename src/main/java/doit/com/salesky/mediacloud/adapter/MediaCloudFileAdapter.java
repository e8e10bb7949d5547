/*
 * Feeds a RecyclerView with a mixed list of Realm models. MediaCloudCategory items are drawn as
 * folders, and MediaCloudFile items get a thumbnail loaded by Glide. One flag, fixed at
 * construction, chooses between a compact cell layout and a row layout that also shows the shared
 * path, the update time and the size. Each holder records the position it was last bound to, and a
 * click hands that position to the listener.
 */
package doit.com.salesky.mediacloud.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.doit.salesky.R;

import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmModel;

import java.util.ArrayList;

public class MediaCloudFileAdapter extends RecyclerView.Adapter<MediaCloudFileAdapter.FileViewHolder> {
    FileClickListener listener;
    private ArrayList<RealmModel> items;
    /**
     * Fixed for the adapter's life. createHolder and bindItem both read it, so the inflated layout
     * and the row-only fields set in bindItem always agree.
     */
    boolean cellLayout;
    /**
     * One path string, shown on every row rather than per item.
     */
    String path;

    public MediaCloudFileAdapter(ArrayList<RealmModel> items, FileClickListener listener, boolean cellLayout, String path) {
        this.listener = listener;
        this.items = items;
        this.cellLayout = cellLayout;
        this.path = path;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FileViewHolder viewHolder, int position){
        bindItem(viewHolder, position);
    }

    /**
     * viewType plays no part here; only cellLayout picks the layout.
     */
    public FileViewHolder createHolder(ViewGroup parent, int viewType){
        int layout = R.layout.fragment_media_cloud_file_row;
        if(cellLayout) layout = R.layout.fragment_media_cloud_file_cell;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent,false);
        return new FileViewHolder(view);}

    public void bindItem(FileViewHolder holder, int position){
        // Stored so that the holder's click can report which item it was bound to.
        holder.position = position;
        RealmModel item = items.get(position);
        boolean isCategory = (item instanceof MediaCloudCategory);

        if(isCategory) {
            MediaCloudCategory category = (MediaCloudCategory)item;
            holder.nameText.setText(category.getName());
            // A file's thumbnail still loading into this reused holder must not replace the icon.
            Glide.clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.ic_folder);
        }
        else if(item instanceof MediaCloudFile) {
            MediaCloudFile file = (MediaCloudFile)item;
            holder.nameText.setText(file.getFile_name());
            // Both placeholder and error use image_default, so a thumbnail that is still loading
            // or has failed still shows an image.
            Glide.with(holder.thumbnail.getContext()).load(file.getUrl().getThumbnail_path()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(holder.thumbnail);
        }

        // Row layout only: path, alternating background, time and size
        if(!cellLayout){
            holder.pathText.setText(path);

            // Even positions get the transparent background and odd ones the munsell one, e.g.
            // position 0 is transparent and 3 is munsell. It is set on every bind because holders
            // are reused across positions.
            if(position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
            }
            else {
                holder.itemView.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
            }

            if(isCategory){
                // Cleared so that a holder last bound to a file doesn't keep that file's time and
                // size.
                holder.timeText.setText(null);
                holder.sizeText.setText(null);
            }else if(item instanceof MediaCloudFile){
                MediaCloudFile file = (MediaCloudFile)item;
                holder.timeText.setText(DateUtils.formatDateTime(file.getUpdate_timeAsDateTime()));
                holder.sizeText.setText(file.getFile_size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        ImageView thumbnail;
        TextView nameText;

        TextView pathText;
        TextView timeText;
        TextView sizeText;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView)itemView.findViewById(R.id.ivFilePreview);
            nameText = (TextView)itemView.findViewById(R.id.tvFileName);

            pathText = (TextView)itemView.findViewById(R.id.tvPath);
            timeText = (TextView)itemView.findViewById(R.id.tvTime);
            sizeText = (TextView)itemView.findViewById(R.id.tvFileSize);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (MediaCloudFileAdapter.this.listener != null) {
                MediaCloudFileAdapter.this.listener.onItemClick(position);
            }
        }
    }

    public interface FileClickListener {
        void onItemClick(int position);
    }
}
