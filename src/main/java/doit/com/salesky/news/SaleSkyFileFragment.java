/*
 * Builds one page for a news item's file. The page shows the file's thumbnail through Glide, hides
 * the name line for image files and passes a tap on the page to the listener. newInstance sets the
 * file and the listener before the view exists, and onCreateView reads both.
 */
package doit.com.salesky.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.doit.salesky.R;

import doit.com.salesky.api.Model.SaleSkyFile;

/** One page of a news item's files: an image fills it; another file shows its name under its thumbnail. */
public class SaleSkyFileFragment extends Fragment {

    public interface FileActionListener {
        void onFileClick(SaleSkyFile file);
    }

    private SaleSkyFile file;
    private FileActionListener listener;

    public static SaleSkyFileFragment newInstance(SaleSkyFile file, FileActionListener listener) {
        SaleSkyFileFragment fragment = new SaleSkyFileFragment();
        fragment.file = file;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saleskyfile, container, false);
        ImageView image = (ImageView) rootView.findViewById(R.id.ivFile);
        TextView name = (TextView) rootView.findViewById(R.id.tvFileName);
        // The name is lowercased before the match, so "Photo.JPG" counts as an image and its name
        // is hidden, while "plan.pdf" keeps its name visible under the thumbnail.
        boolean isImage = file.getFile_name().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif)");
        name.setText(file.getFile_name());
        name.setVisibility(isImage ? View.GONE : View.VISIBLE);
        Glide.with(this).load(file.getThumbnail()).placeholder(R.drawable.news_file_default).into(image);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFileClick(file);
            }
        });
        return rootView;
    }
}
