/*
 * Shows file thumbnails in RecyclerView rows, loaded with Glide, and marks one file type with a
 * video icon. Each holder remembers the position it was last bound to. A tap on the row passes
 * that position to an optional OnFileClickListener, and with a null listener taps do nothing.
 */
package doit.com.salesky.worklog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.doit.salesky.R;

import doit.com.salesky.api.Model.SaleSkyFile;

import java.util.ArrayList;

public class SaleSkyFileAdapter extends RecyclerView.Adapter {
    private ArrayList<SaleSkyFile> files;
    /**
     * May be null, which FileViewHolder.onClick checks for.
     */
    OnFileClickListener listener;

    public SaleSkyFileAdapter(ArrayList<SaleSkyFile> files, OnFileClickListener listener){
        this.listener = listener;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FileViewHolder)holder, position);
    }

    public FileViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_imageview_row, parent, false);
        return new FileViewHolder(view);
    }

    public void bindHolder(FileViewHolder holder, int position) {
        SaleSkyFile file = files.get(position);
        // Saved so the click handler reports the index bound here. It is overwritten every time
        // the holder is rebound.
        holder.position = position;
        // File type 1 shows the video icon
        if (file.getFileType() == 1){
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.INVISIBLE);
        }

        // image_default is shown while the thumbnail loads and again if loading fails.
        Glide.with(holder.thumbnail.getContext())
                .load(file.getThumbnail())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public interface OnFileClickListener {
        void onFileClick(int position);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView thumbnail;
        ImageView videoIcon;
        public int position;

        public FileViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.ivImage);
            videoIcon = (ImageView) view.findViewById(R.id.ivVideo);
            // The whole row view is the click target, not only the thumbnail.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(listener != null){
                listener.onFileClick(position);
            }
        }
    }

}
