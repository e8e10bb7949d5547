/*
 * A dialog fragment that greets the signed-in user with the date, avatar, name, department and
 * job, lists today's notices, and offers shortcut buttons that open other screens in MainActivity.
 * newInstance stores an offline flag in the arguments. onCreateView reads that flag and, when it
 * is set, disables the alarm, calendar, customer and product buttons and shows the offline text.
 * Online, onActivityCreated starts a chain of Api calls answered in onSuccess or onError: the
 * today notice fills the header and list and then requests the notice list, whose size becomes the
 * message count. Tapping a listed notice fetches its calendar events and opens the first one for
 * editing.
 */
package doit.com.salesky.notice;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.doit.salesky.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.customer.CustomerInfoFragment;
import doit.com.salesky.notice.model.NoticeToday;
import doit.com.salesky.notice.model.NoticeTodayItem;
import doit.com.salesky.product_info.ProductInfoFragment;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogDetailFragment;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;

public class NoticeDialog extends DialogFragment implements View.OnClickListener, Api.ApiCallback, NoticeTodayAdapter.TodayItemListener {
    private TextView messageCountView;
    private TextView dateView;
    private TextView userNameView;
    private TextView departmentView;
    private TextView jobView;
    private ImageButton alarmButton;
    private ImageView avatarView;
    private ImageButton calendarButton;
    private ImageButton worklogButton;
    private ImageButton customerInfoButton;
    private ImageButton productButton;
    private ViewSwitcher viewSwitcher;
    private ListView jobList;
    private TextView offlineView;
    private TextView titleView;
    private TextView warnView;
    private ProgressBar progressBar;
    /**
     * Read from the arguments in onCreateView, before any other method uses it.
     */
    private boolean offline;

    /**
     * offline travels in the arguments, so a dialog recreated by the system keeps it.
     */
    public static NoticeDialog newInstance(boolean offline) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle args = new Bundle();
        args.putBoolean("offline", offline);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offline = getArguments().getBoolean("offline");
        // The title feature has to be requested before the dialog's content view is set, so this
        // comes before the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_hello, container);
        bindViews(view);

        // Only the worklog button stays enabled offline.
        alarmButton.setEnabled(!offline);
        calendarButton.setEnabled(!offline);
        customerInfoButton.setEnabled(!offline);
        productButton.setEnabled(!offline);

        // Online, the department and job come from the today-notice response.
        Login login = Login.getLogin();
        setUserName(login.getName());
        if (offline) {
            // INVISIBLE hides the notice list but keeps its space in the layout.
            viewSwitcher.setVisibility(View.INVISIBLE);
            offlineView.setVisibility(View.VISIBLE);
            jobView.setText(login.getJob_title());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDate(new Date());
        Login login = Login.getLogin();
        // Glide shows the default image while loading and if the photo fails to load.
        loadAvatar(login.getPhoto());
        if (offline) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            // The condition compares two equal constants, so online the today-notice request is
            // always sent.
            if ("salesky".equals("salesky")) {
                Api.requestTodayNotice(this);
            }
            // The progress bar stays visible until the notice-list response arrives or either
            // request fails.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resizeDialog();
    }

    @Override
    public void onClick(View v) {
        // Every click, including unknown ids, reaches the dismiss() call after the switch.
        switch (v.getId()) {
            // Shows the notification dialog before this dialog is dismissed.
            case R.id.ib_alarm:
                //显示提醒
                NoticeDialogFragment.newInstance().show(getFragmentManager(), "DialogNotification");
                dismiss();
                break;
            case R.id.ibtn_calendar:
                ((MainActivity) getActivity()).openFragment(FragmentCalendarNewOrEdit.newEvent(LocalDate.now()), new SlideTransition());
                break;
            case R.id.ibtn_worklog:
                WorkLogDetailFragment workLogDetailFragment = WorkLogDetailFragment.newCreateInstance(false, null);
                ((MainActivity) getActivity()).openFragment(workLogDetailFragment, new SlideTransition());
                break;
            case R.id.ibtn_customerInfo:
                CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
                ((MainActivity) getActivity()).openFragment(customerInfoFragment, new SlideTransition());
                break;
            case R.id.ibtn_product:
                ProductInfoFragment productInfoFragment = new ProductInfoFragment();
                ((MainActivity) getActivity()).openFragment(productInfoFragment, new SlideTransition());
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onSuccess(Object caller, Api.REQUEST requestCode, String response) {
        Log.i("DialogHello", "onSuccess: " + Api.REQUEST.SALESKY_TODAY_NOTICE_GET);
        // One callback serves all three requests, so each response is matched by its request code.
        if (requestCode == Api.REQUEST.SALESKY_TODAY_NOTICE_GET) {
            NoticeToday today = AppUtils.getGson().fromJson(response, NoticeToday.class);
            Log.e("DialogHello", "size: " + today.getItems().size());
            setMessageCount(today.getMessageCount());
            departmentView.setText(today.getDepartment());
            jobView.setText(today.getJobTitle());
            showNotices(today.getItems());
            // The notice-list request goes out only after the today notice arrives, so the
            // notice-list count replaces the count set just above.
            Api.getNotices(true, this);
        } else if (requestCode == Api.REQUEST.SALESKY_NOTICE_GET) {
            // The count is the number of elements in the JSON array; for example, an array of
            // three objects gives 3.
            setMessageCount(new JsonParser().parse(response).getAsJsonArray().size());
            progressBar.setVisibility(View.INVISIBLE);
        } else if (requestCode == Api.REQUEST.CALENDAR_GET_EVENTS) {
            JsonArray root = new JsonParser().parse(response).getAsJsonArray();
            ArrayList<CalendarEvent> events = new ArrayList<>();
            for (JsonElement element : root) {
                CalendarEvent event = AppUtils.getGson().fromJson(element, CalendarEvent.class);
                events.add(event);
            }
            // Only the first event is opened, and the dialog then closes.
            CalendarEvent event = events.get(0);
            ((MainActivity) getActivity()).openFragment(FragmentCalendarNewOrEdit.editEvent(event), new SlideTransition());
            dismiss();
        }
    }

    @Override
    public void onError(Object caller, Api.REQUEST requestCode, Api.Error errorType) {
        // NO_RESULTS on the notice list sets the count to 0. Any failure of the today-notice or the
        // notice-list request hides the progress bar.
        if (requestCode == Api.REQUEST.SALESKY_NOTICE_GET && errorType == Api.Error.NO_RESULTS) {
            setMessageCount(0);
        }
        if (requestCode == Api.REQUEST.SALESKY_TODAY_NOTICE_GET || requestCode == Api.REQUEST.SALESKY_NOTICE_GET) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTodayItemClick(NoticeTodayItem item) {
        // The event id is sent as a string; the answer comes back to onSuccess as
        // CALENDAR_GET_EVENTS.
        Api.getCalendarEvents(String.valueOf(item.getEventId()), this);
    }

    /**
     * Must run before any of the setters below, because they all write to these fields. All five
     * buttons share this fragment as their click listener.
     */
    private void bindViews(View view) {
        messageCountView = (TextView) view.findViewById(R.id.tv_message_num);
        dateView = (TextView) view.findViewById(R.id.tv_today);
        userNameView = (TextView) view.findViewById(R.id.tv_user);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        jobView = (TextView) view.findViewById(R.id.tv_job);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        offlineView = (TextView) view.findViewById(R.id.tv_offlineMode);
        warnView = (TextView) view.findViewById(R.id.tv_warn);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        alarmButton = (ImageButton) view.findViewById(R.id.ib_alarm);
        calendarButton = (ImageButton) view.findViewById(R.id.ibtn_calendar);
        worklogButton = (ImageButton) view.findViewById(R.id.ibtn_worklog);
        customerInfoButton = (ImageButton) view.findViewById(R.id.ibtn_customerInfo);
        productButton = (ImageButton) view.findViewById(R.id.ibtn_product);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.view_switcher);
        jobList = (ListView) view.findViewById(R.id.lv_job);
        alarmButton.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        worklogButton.setOnClickListener(this);
        customerInfoButton.setOnClickListener(this);
        productButton.setOnClickListener(this);

        // The title and the empty-list warning take their text from Translation keys, not from the
        // layout.
        titleView.setText(Translation.getTranslation(Translation.Key.REMINDER_685));
        warnView.setText(Translation.getTranslation(Translation.Key.No_Job_Reminder_497));
    }

    /**
     * Runs only when getDialog() is non-null.
     */
    private void resizeDialog() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The size is 70% of the screen width and 50% of its height, raised to at least 500 by
            // 267 dp. At 1080 by 1920 pixels and density 3, the width of 756 becomes 1500, and the
            // height stays 960 because it is above the minimum of 801.
            int width = (int) (displayMetrics.widthPixels * 0.7);
            int height = (int) (displayMetrics.heightPixels * 0.5);
            int miniWidth = (int) (500 * getResources().getDisplayMetrics().density);
            int miniHeight = (int) (267 * getResources().getDisplayMetrics().density);

            if (width <= miniWidth) {
                width = miniWidth;
            }

            if (height <= miniHeight) {
                height = miniHeight;
            }

            dialog.getWindow().setLayout(width, height);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawableResource(R.color.white);
            }
        }
    }

    private void setDate(Date date) {
        // %tF writes the four-digit year, month and day joined by hyphens; a null date clears the
        // text.
        dateView.setText(date != null ? String.format("%tF", date) : null);
    }

    private void loadAvatar(String photo) {
        Glide.with(getActivity())
                .load(photo)
                .asBitmap()
                .placeholder(R.drawable.img_uesr_default)
                .error(R.drawable.img_uesr_default)
                .centerCrop()
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the center-cropped bitmap in a circular drawable instead of
                        // setting the bitmap directly.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(NoticeDialog.this.getActivity().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        avatarView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    private void setMessageCount(int count) {
        // A count of zero or less hides the badge; the number is still set as its text.
        messageCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        messageCountView.setText(String.valueOf(count));
        // Skips the activity update when the fragment is no longer attached, as when a response
        // arrives after dismissal.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateNoticeCount(count);
        }
    }

    private void setUserName(String username) {
        // A null name clears the text instead of showing "null" in the greeting.
        userNameView.setText(username != null ? String.format("Hello, %s!", username) : null);
    }

    private void showNotices(ArrayList<NoticeTodayItem> items) {
        // Makes the switcher visible; onCreateView hides it only offline, and this runs only from
        // an online response.
        viewSwitcher.setVisibility(View.VISIBLE);
        // Child 1 shows the list and child 0 the empty state. An empty list sets no adapter.
        if (items.size() > 0) {
            NoticeTodayAdapter adapter = new NoticeTodayAdapter(getActivity(), items, this);
            jobList.setAdapter(adapter);
            viewSwitcher.setDisplayedChild(1);
        } else {
            viewSwitcher.setDisplayedChild(0);
        }
    }
}
