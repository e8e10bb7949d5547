/*
 * Shows the user's notices in a dialog: it requests the list once the activity exists, fills a
 * NoticeAdapter from the JSON reply and keeps the MainActivity notice count in step with the rows
 * left. Tapping a notice deletes it locally and on the server, then fetches the repair, work log,
 * calendar event or news item it points to. That second reply comes back through onSuccess, which
 * opens the matching screen in MainActivity and closes the dialog. The delete-all button clears
 * the list, the warning text closes the dialog, and each Api request here reports back to this
 * fragment as its ApiCallback.
 */
package doit.com.salesky.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.doit.salesky.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.ApiCallback;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.notice.model.Notice;
import doit.com.salesky.repair.RepairDetailFragment;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogDetailFragment;

import java.util.ArrayList;

public class NoticeDialogFragment extends DialogFragment implements View.OnClickListener,
                ApiCallback, NoticeAdapter.NoticeListener {

        private ProgressBar progressBar;
        private ViewSwitcher viewSwitcher;
        private TextView warnText;
        private ListView noticeList;
        private Button deleteAllButton;

        /**
         * Assigned only by showNotices, each time a notice list or a fetch error arrives; null
         * until then.
         */
        private NoticeAdapter adapter;

        public static NoticeDialogFragment newInstance() {
            return new NoticeDialogFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The title feature is requested before inflation, because Window.requestFeature must
            // run before content is added.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View rootView = inflater.inflate(R.layout.dialog_notification, container);
            bindViews(rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // The reply arrives in onSuccess or onError, which both cast getActivity() to
            // MainActivity, so the request is made once the activity exists.
            Api.getNotices(isSalesky(), this);
        }

        @Override
        public void onResume() {
            super.onResume();

            // Runs on each resume, so the width is worked out again whenever the dialog comes back
            // to the foreground.
            adjustDialogWidth();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_delete_all:
                    // The list is emptied and the count set to zero before the server call,
                    // without waiting for its reply; onSuccess ignores the delete reply.
                    adapter.clear();
                    setDeleteAllVisible(false);
                    ((MainActivity) getActivity()).updateNoticeCount(0);
                    // Call api to delete.
                    Api.deleteAllNotices(isSalesky(), this);
                    break;
                case R.id.tv_warn:
                    dismiss();
                    break;
            }
        }

        @Override
        public void onSuccess(Object state, Api.REQUEST req, String json) {
            if (req == Api.REQUEST.SALESKY_NOTICE_GET || req == Api.REQUEST.AGENTSKY_NOTICE_GET) {
                // Get notification list.
                JsonArray responseJsonArray = new JsonParser().parse(json).getAsJsonArray();
                Gson gson = new Gson();
                ArrayList<Notice> notices = new ArrayList<>();
                for (JsonElement item : responseJsonArray) {
                    Notice notice = gson.fromJson(item, Notice.class);
                    notices.add(notice);
                }
                // The switcher is shown and the progress bar hidden only after the list is in
                // place.
                viewSwitcher.setVisibility(View.VISIBLE);
                showNotices(notices);
                ((MainActivity) getActivity()).updateNoticeCount(adapter.getCount());
                progressBar.setVisibility(View.INVISIBLE);
            } else if (req == Api.REQUEST.SALESKY_NOTICE_DELETE || req == Api.REQUEST.AGENTSKY_NOTICE_DELETE ||
                    req == Api.REQUEST.SALESKY_NOTICE_ALL_DELETE || req == Api.REQUEST.AGENTSKY_NOTICE_ALL_DELETE) {
                // Do nothing.
            } else if (req == Api.REQUEST.REPAIR_GET) {
                // The repair reply is a single JSON object; the detail screen opens and the dialog
                // closes, which ends a notice tap.
                Repair repair = AppUtils.getGson().fromJson(json, Repair.class);
                RepairDetailFragment repairDetailFragment = RepairDetailFragment.newInstance(repair, null);
                ((MainActivity) getActivity()).openFragment(repairDetailFragment, new SlideTransition());
                dismiss();
            } else if (req == Api.REQUEST.WORK_LOG_GET) {
                JsonArray responseJsonArray = new JsonParser().parse(json).getAsJsonArray();
                ArrayList<WorkLog> workLogList = new ArrayList<>();
                for (JsonElement item : responseJsonArray) {
                    WorkLog workLog = AppUtils.getGson().fromJson(item, WorkLog.class);
                    workLogList.add(workLog);
                }
                // Only the first work log of the returned array is opened.
                WorkLog selectedWorkLog = workLogList.get(0);
                WorkLogDetailFragment workLogDetailFragment = WorkLogDetailFragment.newInstance(selectedWorkLog, false, null);
                ((MainActivity) getActivity()).openFragment(workLogDetailFragment, new SlideTransition());
                dismiss();
            } else if (req == Api.REQUEST.CALENDAR_GET_EVENTS) {
                JsonArray responseJsonArray = new JsonParser().parse(json).getAsJsonArray();
                ArrayList<CalendarEvent> calendarList = new ArrayList<>();
                for (JsonElement item : responseJsonArray) {
                    CalendarEvent event = AppUtils.getGson().fromJson(item, CalendarEvent.class);
                    calendarList.add(event);
                }

                // As with work logs, only the first event of the array is opened, in the calendar
                // edit screen.
                CalendarEvent selectedEvent = calendarList.get(0);
                FragmentCalendarNewOrEdit calendarDetail = FragmentCalendarNewOrEdit.editEvent(selectedEvent);
                ((MainActivity) getActivity()).openFragment(calendarDetail, new SlideTransition());
                dismiss();
            } else if (req == Api.REQUEST.NEWS_GET) {
                ((MainActivity) getActivity()).openNews(newsId);
                // After the news request returns, the item id saved in onNoticeClick is opened and
                // the dialog closes.
                dismiss();
            }
        }

        @Override
        public void onError(Object state, Api.REQUEST req, Api.Error error) {
            // Only a failed list fetch is handled, by showing the empty state and a zero count;
            // failed deletes or target fetches leave the dialog as it is.
            if (req == Api.REQUEST.SALESKY_NOTICE_GET || req == Api.REQUEST.AGENTSKY_NOTICE_GET) {
                ArrayList<Notice> notices = new ArrayList<>();
                viewSwitcher.setVisibility(View.VISIBLE);
                showNotices(notices);
                ((MainActivity) getActivity()).updateNoticeCount(0);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onNoticeClick(int position) {
            Notice notice = adapter.getNotice(position);

            // The notice is read before removal because removeNotice shifts the list, so a tapped
            // notice is deleted before its target is loaded.
            removeNotice(position);

            // Type strings are matched exactly; the discussion types open the same screen as their
            // parent type, and any other type only removes the notice.
            if (notice.getType().equals("Repair") || notice.getType().equals("RepairDiscuss")) {
                Api.getRepair(notice.getTargetId(), this);
            } else if(notice.getType().equals("WorkLog") || notice.getType().equals("WorkLogDiscuss")) {
                Api.getWorkLog("", Long.valueOf(notice.getTargetId()), this);
            } else if(notice.getType().equals("Calendar")) {
                Api.getCalendarEvents(notice.getTargetId(), this);
            } else if(notice.getType().equals("News")) {
                // newsId is kept in a field so the NEWS_GET branch can open the same item once
                // the news request returns.
                newsId = Long.valueOf(notice.getTargetId());
                // The result of openNews picks the path: true means MainActivity showed the item
                // and the dialog closes now; false fetches news and waits for the NEWS_GET reply.
                if(((MainActivity)getActivity()).openNews(newsId)){
                    dismiss();
                }else{
                    Api.getNews(Api.getNewsQuery(), this);
                }
            }
        }

        /**
         * Id of the last news notice tapped; read only by the NEWS_GET branch of onSuccess.
         */
        private long newsId;

        @Override
        public void onNoticeDelete(int position) {
            removeNotice(position);
        }

        private void bindViews(View rootView) {
            progressBar = rootView.findViewById(R.id.progress_bar);
            viewSwitcher = rootView.findViewById(R.id.view_switcher);
            warnText = rootView.findViewById(R.id.tv_warn);
            noticeList = rootView.findViewById(R.id.lv_notification);
            deleteAllButton = rootView.findViewById(R.id.btn_delete_all);
            deleteAllButton.setOnClickListener(this);
            warnText.setOnClickListener(this);
            // The button label is set from the Translation table each time the views are bound.
            deleteAllButton.setText(Translation.getTranslation(Translation.Key.DELETE_ALL_687));
        }

        private void adjustDialogWidth() {
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width is 70% of the screen with a floor of 500 dp: on a 1080 px wide screen with
                // density 2 that gives 756 px, below the 1000 px floor, so 1000 px is used.
                int width = (int)(metrics.widthPixels * 0.7);
                int minWidth = (int)(500 * getResources().getDisplayMetrics().density);
                if (width <= minWidth) {
                    width = minWidth;
                }
                // Height fills the screen, and the transparent drawable replaces the window's
                // default background so only the layout's own background shows.
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
        }

        private void showNotices(ArrayList<Notice> notices) {
            // A new adapter is built around the given list each time, so this list becomes the one
            // later removals edit.
            adapter = new NoticeAdapter(getActivity(), notices, this);
            noticeList.setAdapter(adapter);

            // Show delete all button and show alert if notification is empty.
            if (notices.size() > 0) {
                setDeleteAllVisible(true);
            } else {
                setDeleteAllVisible(false);
            }
        }

        /**
         * The switcher shows child 0 when there are no notices and child 1 when there are;
         * INVISIBLE keeps the button's space in the layout.
         */
        private void setDeleteAllVisible(boolean isVisible) {
            if (isVisible) {
                deleteAllButton.setVisibility(View.VISIBLE);
                viewSwitcher.setDisplayedChild(1);
            } else {
                deleteAllButton.setVisibility(View.INVISIBLE);
                viewSwitcher.setDisplayedChild(0);
            }
        }

        private void removeNotice(int position) {
            // The notice is taken first so its id is still known after removeItem drops it from
            // the list.
            Notice notice = adapter.getNotice(position);
            adapter.removeItem(position);
            ((MainActivity) getActivity()).updateNoticeCount(adapter.getCount());
            // Hiding the button at zero rows also flips the switcher to its empty child.
            if (adapter.getCount() == 0) {
                setDeleteAllVisible(false);
            }

            // Call api to delete.
            Api.deleteNotice(isSalesky(), String.valueOf(notice.getId()), this);
        }

        /**
         * Both operands are the same literal, so this returns true and every request in this
         * dialog passes true.
         */
        private boolean isSalesky() {
            if ("salesky".equals("salesky")) {
                return true;
            } else {
                return false;
            }
        }
}
