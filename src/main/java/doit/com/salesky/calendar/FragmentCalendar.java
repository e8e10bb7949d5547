/*
 * Calendar screen built around a month-grid child fragment that receives a map from each date to
 * the CalendarDay entries to draw. loadMonth asks Api for a three-month window of events, and
 * onSuccess writes the reply into Realm. reloadEvents then rebuilds the map from Realm, filtering
 * by the user's own events or by the selected groups, and passes it to the grid. Change listeners
 * on the Realm results also call reloadEvents. The personal/group mode and the selected group ids
 * are saved in SharedPreferences and restored when the view is created. A deletion marks the event
 * in Realm and then calls Api; a failed delete clears the mark again.
 */
package doit.com.salesky.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.doit.salesky.R;
import com.google.gson.reflect.TypeToken;

import doit.com.gridcalendar.CalendarDay;
import doit.com.gridcalendar.GridCalendarFragment;
import doit.com.gridcalendar.listener.OnDayClickListener;
import doit.com.gridcalendar.listener.OnMonthChangeListener;
import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.REQUEST;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.calendar.adapter.GroupListAdapter;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.transition.SlideTransition;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class FragmentCalendar extends BaseFragment implements Api.ApiCallback {
    private Unbinder unbinder;
    @BindView(R.id.btNew)
    ImageButton btNew;
    @BindView(R.id.btRefresh)
    ImageButton btRefresh;
    @BindView(R.id.btToday)
    Button btToday;
    @BindView(R.id.cbSelectGroups)
    CheckBox cbSelectGroups;
    @BindView(R.id.btPersonal)
    Button btPersonal;
    @BindView(R.id.btGroup)
    Button btGroup;
    @BindView(R.id.tvYearMonth)
    TextView tvYearMonth;
    /**
     * Live Realm results; their change listener keeps the grid in step with whatever Realm holds.
     */
    RealmResults<CalendarEvent> calendarEvents;
    RealmResults<UserGroup> userGroups;
    GroupListAdapter groupAdapter;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    SharedPreferences preferences;
    /**
     * Ids of the groups whose events show in group mode; saved as JSON under TAG_SELECTED_GROUP
     * after every change.
     */
    ArrayList<Long> selectedGroupIds;
    /**
     * Rebuilt from scratch by each reloadEvents; one event spanning several days appears under
     * each of those dates.
     */
    android.support.v4.util.ArrayMap<LocalDate, ArrayList<CalendarDay>> eventsByDate;

    GridCalendarFragment calendarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventsByDate = new android.support.v4.util.ArrayMap<>();
        preferences = getContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        calendarView = new GridCalendarFragment();
        calendarView.setOnDayClickListener(dayClickListener);
        calendarView.setOnMonthChangeListener(monthChangeListener);

        FragmentTransaction fmTransaction = getChildFragmentManager().beginTransaction();
        fmTransaction.replace(R.id.calendarView, calendarView);
        fmTransaction.commit();

        // All cached events are removed before the first fetch, so the grid shows only what the
        // server returns from here on.
        realm.beginTransaction();
        realm.delete(CalendarEvent.class);
        realm.commitTransaction();
        loadMonth(new YearMonth(DateTime.now().getYear(), DateTime.now().getMonthOfYear()));

        Api.getUserGroups(this);
        Api.getUsers(this);
        Api.getCompanies(this);
        Api.getContacts(this);

        calendarEvents = CalendarEvent.getAllAsync(realm);
        // Any write to the events in Realm, including the fetch result and deletion marks, redraws
        // the grid.
        calendarEvents.addChangeListener(new RealmChangeListener<RealmResults<CalendarEvent>>() {
            @Override
            public void onChange(RealmResults<CalendarEvent> calendarEvents) {
                reloadEvents();
            }
        });
        selectedGroupIds = new ArrayList<>();
        // Restores the saved selection; without a saved value it starts empty, and the checkbox
        // then shows unchecked.
        if (preferences.contains("TAG_SELECTED_GROUP")) {
            String savedGroupIds = preferences.getString("TAG_SELECTED_GROUP", null);
            selectedGroupIds = AppUtils.parseJsonArray(savedGroupIds, Long[].class);
        }
        userGroups = UserGroup.getAllAsync(realm);
        // The All row replaces the selection with every group id or empties it. A single row adds
        // its id, or removes each matching id, so duplicates go too. Every change is saved and
        // redraws the grid.
        groupAdapter = new GroupListAdapter(getContext(), userGroups, selectedGroupIds, new GroupListAdapter.GroupSelectionListener() {
            @Override
            public void onGroupSelectionChanged(UserGroup userGroup, boolean isAll, boolean check) {
                if (check) {
                    if (isAll) {
                        selectedGroupIds.clear();
                        for (UserGroup group: userGroups) {
                            selectedGroupIds.add(group.getId());
                        }
                    } else {
                        selectedGroupIds.add(userGroup.getId());
                    }
                } else {
                    if (isAll) {
                        selectedGroupIds.clear();
                    } else {
                        Iterator<Long> iterator = selectedGroupIds.iterator();
                        while (iterator.hasNext()) {
                            Long groupId = iterator.next();
                            if (groupId.intValue() == userGroup.getId()) {
                                iterator.remove();
                            }
                        }
                    }
                }
                saveLongList("TAG_SELECTED_GROUP", selectedGroupIds);
                reloadEvents();
            }
        });
        userGroups.addChangeListener(new RealmChangeListener<RealmResults<UserGroup>>() {
            @Override
            public void onChange(RealmResults<UserGroup> userGroups) {
                groupAdapter.notifyDataSetChanged();
            }
        });

        // Exactly one of the two buttons starts activated; reloadEvents reads btPersonal's
        // activated state to choose the filter.
        if (preferences.getBoolean(KEY_SHOW_GROUP, false)) {
            btGroup.setActivated(true);
        } else {
            btPersonal.setActivated(true);
        }
        updateGroupCheckbox();
        // Any toggle is overwritten by updateGroupCheckbox, so the checkbox always shows whether
        // at least one group is selected, not the user's tap.
        cbSelectGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateGroupCheckbox();
            }
        });
        reloadEvents();

        return view;
    }

    @OnClick(R.id.btToday)
    public void goToday(View v) {
        calendarView.showToday();
    }

    @OnClick(R.id.btNew)
    public void createNewEvent(View v) {
        openNewEvent(LocalDate.now());
    }

    @OnClick(R.id.btRefresh)
    public void refresh() {
        // Runs only when no load is shown as running; the bar becomes invisible in reloadEvents
        // once no CALENDAR_GET_EVENTS request is active, or in onError.
        if (pbLoading.getVisibility() == View.INVISIBLE) {
            realm.beginTransaction();
            realm.delete(CalendarEvent.class);
            realm.commitTransaction();
            loadMonth(calendarView.getCurrentMonth());
        }
    }

    @OnClick(R.id.btPersonal)
    public void filterPersonal(View view) {
        setShowGroup(false);
    }

    @OnClick(R.id.btGroup)
    public void filterGroup(View view) {
        setShowGroup(true);
    }

    @OnClick(R.id.cbSelectGroups)
    public void selectGroups(View v) {
        // Choosing groups also switches the screen to group mode before the popup opens.
        filterGroup(null);
        showGroupPopup();
    }

    private void updateGroupCheckbox() {
        cbSelectGroups.setChecked(selectedGroupIds.size() > 0);
    }

    private void openNewEvent(LocalDate date) {
        pushFragment(FragmentCalendarNewOrEdit.newEvent(date), true, new SlideTransition());
    }

    private void loadMonth(YearMonth yearMonth) {
        // For month M the request runs from day 1 of M−1 through the last day of M+1.
        // plusMonths(2) reaches day 1 of M+2, and minusDays(1) steps back one day.
        pbLoading.setVisibility(View.VISIBLE);
        DateTime dateTime = new DateTime(yearMonth.getYear(), yearMonth.getMonthOfYear(), 1, 0, 0);
        Api.getCalendarEvents(dateTime.minusMonths(1), dateTime.plusMonths(2).minusDays(1), this);
    }

    OnDayClickListener dayClickListener = new OnDayClickListener() {
        @Override
        public void onDayClick(LocalDate date) {
            // A day with entries opens the event list; an empty day goes straight to creating an
            // event on that date.
            if (eventsByDate.containsKey(date) && eventsByDate.get(date).size() > 0) {
                DialogEventList.newInstance(getChildFragmentManager(), date, eventsByDate.get(date), eventDeleteListener);
            } else {
                openNewEvent(date);
            }
        }
    };

    DialogEventList.EventDeleteListener eventDeleteListener = new DialogEventList.EventDeleteListener() {
        @Override
        public void onEventDelete(CalendarEvent calendarEvent) {
            // The passed event is looked up again by id inside the transaction to get the
            // Realm-held object for the write. The mark is set and the grid redrawn before the
            // server call. If that call fails, onError clears the mark.
            realm.beginTransaction();
            calendarEvent = CalendarEvent.getCalendarEventById(realm, calendarEvent.getId());
            calendarEvent.setRequestDelete(true);
            realm.commitTransaction();
            reloadEvents();
            Api.deleteCalendarEvent(calendarEvent.getId(), FragmentCalendar.this);
        }
    };

    private void showGroupPopup() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because it becomes the popup's content and not part of this
        // screen.
        ListView popupView = (ListView) inflater.inflate(R.layout.popup_listview, null);
        popupView.setAdapter(groupAdapter);

        PopupWindow popupWindow = new PopupWindow(getContext());
        // set the list view as pop up window content
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        Rect location = new Rect();
        btGroup.getGlobalVisibleRect(location);

        // Each row is measured without limits and the widest one sets the popup width, plus the
        // list's side padding; a widest row of 300 with 16 on each side gives 332.
        float itemWidth = 0;
        for (int i = 0; i < groupAdapter.getCount(); i++) {
            View groupItem = groupAdapter.getView(i, null, null);
            groupItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (itemWidth < groupItem.getMeasuredWidth()) {
                itemWidth = groupItem.getMeasuredWidth();
            }
        }
        itemWidth = itemWidth + (popupView.getPaddingLeft() + popupView.getPaddingRight());
        popupWindow.setWidth((int) itemWidth);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Placed just below the group button's visible rectangle on screen, with its left edges
        // lined up.
        popupWindow.showAtLocation(cbSelectGroups, Gravity.NO_GRAVITY, location.left, location.bottom);
    }

    /**
     * Saves the mode, switches which button is activated, then redraws, since reloadEvents reads
     * that state.
     */
    private void setShowGroup(boolean showGroup) {
        saveBoolean(KEY_SHOW_GROUP, showGroup);
        btGroup.setActivated(showGroup);
        btPersonal.setActivated(!showGroup);

        reloadEvents();
    }

    private final static String KEY_SHOW_GROUP = "TAG_SHOW_GROUP";

    private void reloadEvents() {
        // Realm listeners and Api callbacks can arrive after the fragment is detached, when the
        // views and context may be gone.
        if (!isAdded()) {
            return;
        }
        updateGroupCheckbox();
        // The progress bar stays visible while any event fetch is still running, even after
        // another one has finished.
        if (Api.getRunningCount(REQUEST.CALENDAR_GET_EVENTS) > 0) {
            pbLoading.setVisibility(View.VISIBLE);
        } else {
            pbLoading.setVisibility(View.INVISIBLE);
        }

        ArrayList<CalendarEvent> allEvents = new ArrayList<>();
        // Personal mode shows the logged-in user's events. Group mode joins each selected group's
        // events, so an event in two selected groups is added twice.
        if (btPersonal.isActivated()) {
            allEvents.addAll(CalendarEvent.getAllEventsFromUser(realm, Login
                    .getLogin().getUser_id()));
        } else {
            for (Long groupId: selectedGroupIds) {
                UserGroup userGroup = UserGroup.get(realm, groupId);
                allEvents.addAll(CalendarEvent.getAllEventsFromGroup(realm, userGroup));
            }
        }

        // Sorting before grouping keeps each date's list in DateSort order, because entries are
        // appended in that order.
        Collections.sort(allEvents, new CalendarEvent.DateSort());

        eventsByDate.clear();
        for (CalendarEvent event: allEvents) {
            // An event from day D to day D+2 gives eventDays = 2 and adds an entry at D, D+1 and
            // D+2; a same-day event adds one. Each entry is labelled with the start time as H:mm
            // and the subject, or the company name when the subject is null.
            int eventDays = Days.daysBetween(event.getDate().getFrom_time().toLocalDate(), event.getDate().getTo_time().toLocalDate()).getDays();
            for (int dayOffset = 0; dayOffset <= eventDays; dayOffset++) {
                LocalDate date = event.getDate().getFrom_time().toLocalDate().plusDays(dayOffset);
                CalendarDay calendarDay;
                if (event.getSubject() != null) {
                    calendarDay = new CalendarDay(event.getId(), date, event.getDate().getFrom_time().toString("H:mm") + " " + event.getSubject(), event.getGroup_color_code());
                } else {
                    calendarDay = new CalendarDay(event.getId(), date, event.getDate().getFrom_time().toString("H:mm") + " " + event.getCompany_name(), event.getGroup_color_code());
                }
                if (eventsByDate.containsKey(date)) {
                    eventsByDate.get(date).add(calendarDay);
                } else {
                    ArrayList<CalendarDay> days = new ArrayList<>();
                    days.add(calendarDay);
                    eventsByDate.put(date, days);
                }
            }
        }
        calendarView.setEvents(eventsByDate);
        calendarView.notifyEventsChanged();
    }

    @Override
    public void onResume() {
        ((MainActivity) getActivity()).resetToolbar();
        ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Translation.Key.Calendar_54));
        ((MainActivity) getActivity()).setToolbarVisible(true);
        // Labels are set on every resume from the current translations, after the toolbar title.
        btToday.setText(Translation.getTranslation(Translation.Key.Today_224));
        btPersonal.setText(Translation.getTranslation(Translation.Key.Personal_15));
        btGroup.setText(Translation.getTranslation(Translation.Key.Group_11));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners come off before the views are unbound, so Realm changes stop reaching
        // reloadEvents through these results.
        calendarEvents.removeAllChangeListeners();
        userGroups.removeAllChangeListeners();
        unbinder.unbind();
    }

    @Override
    public String getFragmentTag() {
        return FragmentCalendar.class.getName();
    }

    /**
     * Used in onCreate as the name of the preferences file that holds the mode and the group
     * selection.
     */
    public String getPreferencesName() {
        return null;
    }

    @Override
    public void onSuccess(Object callbackParam, REQUEST request, String response) {
        // Only event fetches are handled here. copyToRealmOrUpdate updates rows that share a
        // primary key, so overlapping windows from neighbouring months replace rows rather than
        // add them.
        if (request == REQUEST.CALENDAR_GET_EVENTS) {
            realm.beginTransaction();
            List<CalendarEvent> events = AppUtils.getGson().fromJson(response, new TypeToken<List<CalendarEvent>>() {
            }.getType());
            realm.copyToRealmOrUpdate(events);
            realm.commitTransaction();

            reloadEvents();
        }
    }

    @Override
    public void onError(Object callbackParam, REQUEST request, Api.Error error) {
        // Copied into a local and null-checked because an error can arrive after the views are
        // unbound.
        ProgressBar pbLoading = this.pbLoading;
        if (pbLoading != null) {
            pbLoading.setVisibility(View.INVISIBLE);
        }
        // This branch uses its own default Realm instance, closed right after the write. Clearing
        // the mark makes the event show again on the redraw. The message needs an attached
        // context.
        if (request == REQUEST.CALENDAR_DELETE) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            CalendarEvent eventById = CalendarEvent.getCalendarEventById(realm, (Long) callbackParam);
            eventById.setRequestDelete(false);
            realm.commitTransaction();
            realm.close();
            reloadEvents();
            if (isAdded()) {
                Toast.makeText(getContext(), "Can not delete, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    OnMonthChangeListener monthChangeListener = new OnMonthChangeListener() {
        @Override
        public void onMonthChange(YearMonth yearMonth) {
            // The header and the data window follow every month change reported by the grid.
            tvYearMonth.setText(DateUtils.formatMonth(yearMonth));
            loadMonth(yearMonth);
        }
    };

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stored as a JSON array, in the form onCreateView reads back under the same key.
     */
    public void saveLongList(String key, ArrayList<Long> selectedGroupIds) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a JSON array, read back with AppUtils.parseJsonArray.
        editor.putString(key, AppUtils.getGson().toJson(selectedGroupIds));
        editor.apply();
    }
}
