/*
 * Binds Realm-managed News objects to the rows of a list and highlights one row chosen by the
 * caller. getView reuses row views: the first time, it inflates the row and caches its child views
 * in a ViewHolder kept in the view's tag, and later passes read that tag back. It then fills the
 * row with the flag image, type, formatted start date, title and message. setSelectedPosition
 * stores the index to highlight and asks the list to redraw, so the background colours follow the
 * selection.
 */
package doit.com.salesky.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.News;
import doit.com.salesky.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class NewsAdapter extends RealmBaseAdapter<News> implements ListAdapter {
    static class ViewHolder{
        int position;
        ImageView flagImage;
        TextView typeText;
        TextView dateText;
        TextView titleText;
        TextView messageText;
    }

    /**
     * -1 never equals a row index, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public NewsAdapter(Context context, OrderedRealmCollection<News> data) {
        super(data);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        if(rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.news_listview_row, null, false);
            holder.typeText = (TextView) rowView.findViewById(R.id.tvType);
            holder.dateText = (TextView) rowView.findViewById(R.id.tvDate);
            holder.titleText = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.messageText = (TextView) rowView.findViewById(R.id.tvMessage);
            holder.flagImage = (ImageView) rowView.findViewById(R.id.ivFlag);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // An object deleted from Realm is no longer valid, so every view is blanked instead of
        // being read; otherwise a recycled row would keep the previous item's text and image.
        News news = adapterData.get(position);
        if(news.isValid()) {
            // A flag resource of 0 clears the image instead of being passed to setImageResource.
            if (news.getFlagResource() == 0) {
                holder.flagImage.setImageDrawable(null);
            } else {
                holder.flagImage.setImageResource(news.getFlagResource());
            }
            holder.typeText.setText(news.getType_name());
            holder.dateText.setText(DateUtils.formatDate(news.getStart_time()));
            holder.titleText.setText(news.getTitle());
            holder.messageText.setText(news.getMessage());
        }
        else{
            holder.flagImage.setImageDrawable(null);
            holder.typeText.setText(null);
            holder.dateText.setText(null);
            holder.titleText.setText(null);
            holder.messageText.setText(null);
        }
        holder.position = position;
        // Both colours are set explicitly because a recycled row still carries the background of
        // the row it last showed.
        if(selectedPosition == position)
            rowView.setBackgroundResource(R.color.frenchBlue);
        else
            rowView.setBackgroundResource(R.color.gainsboro_50);
        return rowView;
    }

    public void setSelectedPosition(int selected){
        selectedPosition = selected;
        // notifyDataSetChanged makes the list call getView again, so both the old and the new
        // selected rows repaint.
        notifyDataSetChanged();
    }


}
