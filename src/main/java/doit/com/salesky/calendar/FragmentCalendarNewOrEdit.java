/*
 * Builds the add or edit form for a calendar event. The factory methods put either a date or the
 * event as JSON into the arguments, and onCreateView uses whichever is present to choose its mode
 * and prefill the fields. The company and group spinners are filled at once from stored Realm
 * rows, then fresh lists are requested from Api, and each successful reply refills them. Save and
 * delete send a request with this fragment as the callback: success of either pops back to the
 * page below, and failure shows a toast. The callback is unregistered in onDestroyView.
 */
package doit.com.salesky.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.Translation.Key;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.REQUEST;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.dialog.TwoButtonDialog;
import doit.com.salesky.utils.AppUtils;

/**
 * The form of one calendar event: a new one on a date, or an existing one, which can also be
 * deleted. Saving or deleting goes to the server and returns to the page below.
 */
public class FragmentCalendarNewOrEdit extends BaseFragment implements Api.ApiCallback {

    EditText etSubject;
    Spinner spCompany;
    Spinner spGroup;
    TextviewTimeChooser tvFrom;
    TextviewTimeChooser tvTo;

    /** The event edited, null for a new one. */
    CalendarEvent event;
    /**
     * These lists run in the same order as the spinner entries, because save() uses the spinner
     * position as an index into them. They are always refilled together with the adapters in
     * fillChoices.
     */
    List<Company> companies;
    List<UserGroup> groups;

    /**
     * Only "date" is set here, so onCreateView finds no "event" string and treats the form as new.
     */
    public static FragmentCalendarNewOrEdit newEvent(LocalDate date) {
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        FragmentCalendarNewOrEdit fragment = new FragmentCalendarNewOrEdit();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The event travels as a Gson JSON string. onCreateView parses it into a new CalendarEvent, so
     * the form works on its own copy of the event.
     */
    public static FragmentCalendarNewOrEdit editEvent(CalendarEvent event) {
        Bundle args = new Bundle();
        args.putString("event", AppUtils.getGson().toJson(event));
        FragmentCalendarNewOrEdit fragment = new FragmentCalendarNewOrEdit();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_new_or_edit, container, false);
        etSubject = (EditText) view.findViewById(R.id.etSubject);
        spCompany = (Spinner) view.findViewById(R.id.spCompany);
        spGroup = (Spinner) view.findViewById(R.id.spGroup);
        tvFrom = (TextviewTimeChooser) view.findViewById(R.id.tvFrom);
        tvTo = (TextviewTimeChooser) view.findViewById(R.id.tvTo);
        tvFrom.setTimeEnabled(true);
        tvTo.setTimeEnabled(true);
        label(view, R.id.tvSubjectLabel, Key.Subject);
        label(view, R.id.tvCompanyLabel, Key.Company_21);
        label(view, R.id.tvFromLabel, Key.Start_Date_99);
        label(view, R.id.tvToLabel, Key.End_Date_98);
        label(view, R.id.tvGroupLabel, Key.Group_11);
        Button btSave = (Button) label(view, R.id.btSave, Key.Save_76);
        Button btDelete = (Button) label(view, R.id.btDelete, Key.Delete);

        // The "event" string is present only when editEvent was used. The delete button is made
        // visible only in this branch.
        String json = getArguments().getString("event");
        if (json != null) {
            event = AppUtils.getGson().fromJson(json, CalendarEvent.class);
            etSubject.setText(event.getSubject());
            tvFrom.setSelectedTime(event.getDate().getFrom_time());
            tvTo.setSelectedTime(event.getDate().getTo_time());
            btDelete.setVisibility(View.VISIBLE);
        } else {
            LocalDate date = (LocalDate) getArguments().getSerializable("date");
            // A new event defaults to 9:00 to 10:00 on the given day. For example, a chosen date
            // gives 09:00 as the start and 10:00 as the end of that same day.
            tvFrom.setSelectedTime(date.toDateTimeAtStartOfDay().withHourOfDay(9));
            tvTo.setSelectedTime(date.toDateTimeAtStartOfDay().withHourOfDay(10));
        }
        // The stored rows fill the spinners right away. The two requests that follow answer
        // through onSuccess, which calls fillChoices again.
        fillChoices();
        Api.getCompanies(this);
        Api.getUserGroups(this);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(Key.Calendar_54));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from Api. This pairs with the requests started in onCreateView
        // and the save and delete requests.
        Api.removeCallback(this);
    }

    @Override
    public String getFragmentTag() {
        return FragmentCalendarNewOrEdit.class.getName();
    }

    /**
     * Buttons are TextViews, so this helper also serves for btSave and btDelete. It returns the
     * view so the caller can cast it.
     */
    private static TextView label(View view, int id, Key key) {
        TextView label = (TextView) view.findViewById(id);
        label.setText(Translation.getTranslation(key));
        return label;
    }

    /** The stored companies and groups in the spinners, the event's own selected. */
    private void fillChoices() {
        // The rows are queried anew on each call, so a refill after a successful load shows
        // whatever is stored at that moment.
        companies = realm.where(Company.class).findAll();
        groups = realm.where(UserGroup.class).findAll();
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (Company company : companies) {
            // Taking names.size() before the add gives this company's index. For example, a match
            // on the third company sets selected to 2. With no match, or for a new event, the
            // first entry is selected; if several companies match, the last one wins.
            if (event != null && company.getId() == event.getCompany_id()) {
                selected = names.size();
            }
            names.add(company.getName());
        }
        spCompany.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
        spCompany.setSelection(selected);
        // The group adapter takes the UserGroup objects themselves, so each entry shows that
        // group's toString, and the index i is its spinner position.
        selected = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (event != null && groups.get(i).getId() == event.getGroup_id()) {
                selected = i;
            }
        }
        spGroup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, groups));
        spGroup.setSelection(selected);
    }

    private void save() {
        // An empty list sends 0 as the id. Otherwise the spinner position picks the row, which
        // relies on fillChoices building the list and the adapter in the same order.
        long companyId = companies.isEmpty() ? 0 : companies.get(spCompany.getSelectedItemPosition()).getId();
        long groupId = groups.isEmpty() ? 0 : groups.get(spGroup.getSelectedItemPosition()).getId();
        String subject = etSubject.getText().toString();
        // A null event means a new form, so the event is created; otherwise it is updated under
        // its existing id.
        if (event == null) {
            Api.createCalendarEvent(subject, companyId, groupId, tvFrom.getSelectedDateTime(), tvTo.getSelectedDateTime(), this);
        } else {
            Api.updateCalendarEvent(event.getId(), subject, companyId, groupId, tvFrom.getSelectedDateTime(),
                    tvTo.getSelectedDateTime(), this);
        }
    }

    private void confirmDelete() {
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(Translation.getTranslation(Key.Delete),
                Translation.getTranslation(Key.Delete_Event), Translation.getTranslation(Key.Cancel_55),
                Translation.getTranslation(Key.Delete));
        dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm() {
                // On confirm the delete request goes out with this fragment as the callback, so
                // success pops back to the page below just as save does. Cancel does nothing.
                Api.deleteCalendarEvent(event.getId(), FragmentCalendarNewOrEdit.this);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getChildFragmentManager(), "TwoButtonDialog");
    }

    @Override
    public void onSuccess(Object src, REQUEST request, String response) {
        // Company and group loads refill the spinners. Any other request (create, update or
        // delete) ends the form by popping the back stack.
        if (request == REQUEST.COMPANY_GET || request == REQUEST.USER_GROUP) {
            fillChoices();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onError(Object src, REQUEST request, Api.Error error) {
        // Failed company or group loads stay silent and leave the stored choices in place. Other
        // failures show a toast and keep the form open for another try.
        if (request != REQUEST.COMPANY_GET && request != REQUEST.USER_GROUP) {
            Toast.makeText(getContext(), "Failed, please try later", Toast.LENGTH_SHORT).show();
        }
    }
}
