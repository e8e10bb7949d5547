/*
 * Binds a list of notices to ListView rows, showing each notice's type, a title and body cut from
 * its content, and how long ago it was dated. The adapter keeps the list it was given and edits
 * that same list in removeItem and clear, then asks the list view to redraw. Taps on a row and on
 * its cancel button go back to the NoticeListener with the row position, so the caller decides
 * what a click or a delete does.
 */
package doit.com.salesky.notice;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.notice.model.Notice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NoticeAdapter extends BaseAdapter {

    /**
     * Both callbacks receive the adapter position that was bound to the row when it was last
     * drawn.
     */
    public interface NoticeListener {
        void onNoticeClick(int position);
        void onNoticeDelete(int position);
    }

    private Context context;
    private ArrayList<Notice> notices;
    private NoticeListener listener;

    public NoticeAdapter(Context context, ArrayList<Notice> notices, NoticeListener listener) {
        this.context = context;
        // The list is stored by reference, so removeItem and clear also change the caller's list.
        this.notices = notices;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getView or getNotice for a
        // position.
        return notices != null ? notices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after removeItem shifts the list an id refers to the next notice.
        return position;
    }

    public Notice getNotice(int position) {
        return notices.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NoticeViewHolder noticeViewHolder;
        if (convertView == null) {
            noticeViewHolder = new NoticeViewHolder();
            // With a null root the row is not attached here; the ListView attaches the returned
            // view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_list, null);
            noticeViewHolder.layout = (ConstraintLayout) convertView.findViewById(R.id.cl_background);
            noticeViewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            noticeViewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            noticeViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            noticeViewHolder.bodyText = (TextView) convertView.findViewById(R.id.tv_body);
            noticeViewHolder.cancelButton = (ImageButton) convertView.findViewById(R.id.ibtn_cancel);
            // The holder is stored on the view, so a recycled row skips the findViewById lookups
            // and takes the else branch.
            convertView.setTag(noticeViewHolder);
        } else {
            noticeViewHolder = (NoticeViewHolder) convertView.getTag();
        }


        Notice notice = notices.get(position);
        if (notice != null) {
            // Set type.
            noticeViewHolder.typeText.setText(notice.getTypeName());

            // Set title and body.
            String noticeByLine = notice.getContent().replaceFirst("\n", "[TitleSplit]");
            // Content is split at its first newline: "A\nB\nC" gives title "A" and body "B\nC".
            // With no newline, the body is left empty.
            String[] titleBodySplit = noticeByLine.split("\\[TitleSplit\\]");
            if (titleBodySplit.length > 0) {
                noticeViewHolder.titleText.setText(titleBodySplit[0]);
            }
            // The body is cleared first because a recycled row would otherwise keep the previous
            // notice's body when this content has no newline.
            noticeViewHolder.bodyText.setText("");
            if (titleBodySplit.length > 1) {
                noticeViewHolder.bodyText.setText(titleBodySplit[1]);
            }

            // Set notice date text.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            Calendar noticeCal = Calendar.getInstance();
            noticeCal.setTime(parseDate(notice.getDate()));
            long now = cal.getTimeInMillis();
            long then = noticeCal.getTimeInMillis();
            // Each unit is a whole-number floor of the same difference, and the largest nonzero
            // one wins: 90 minutes gives min 90, hour 1 and day 0, so the row shows the hour text
            // with 1. A notice dated later than now also shows the now text.
            if (cal.after(noticeCal)) {
                long diffTime = now - then;
                long min = diffTime / (60 * 1000);
                long hour = diffTime / (60 * 60 * 1000);
                // 86,400,000 fits in an int, so the product does not overflow before the long
                // division.
                long day = diffTime / (24 * 60 * 60 * 1000);
                if (day > 0) {
                    noticeViewHolder.dateText.setText(day + " 天前");
                } else if (hour > 0) {
                    noticeViewHolder.dateText.setText(hour + " 小時前");
                } else if (min > 0) {
                    noticeViewHolder.dateText.setText(min + " 分鐘前");
                } else {
                    noticeViewHolder.dateText.setText("現在");
                }
            } else {
                noticeViewHolder.dateText.setText("現在");
            }

            // Set listener of view.
            noticeViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNoticeClick(position);
                }
            });
            noticeViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onNoticeDelete(position);
                }
            });
        }
        return convertView;
    }

    private Date parseDate(String strDate) {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
        // Returns the current time when the text does not match the pattern, so the row shows the
        // "now" text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public void removeItem(int position) {
        // remove(int) drops by index and shifts later notices down one place; notifyDataSetChanged
        // makes the ListView rebind them at their new positions.
        notices.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        notices.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found once at inflation and reused on each bind.
     */
    private class NoticeViewHolder {
        private ConstraintLayout layout;
        private TextView typeText;
        private TextView dateText;
        private TextView titleText;
        private TextView bodyText;
        private ImageButton cancelButton;
    }
}
