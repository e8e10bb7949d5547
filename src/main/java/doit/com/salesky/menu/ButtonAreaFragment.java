/*
 * Builds the main menu's grid of nine feature buttons, each opening its own screen with a slide
 * transition. When the view is created it binds every button, icon, label and overlay view and
 * shows today's day of month. It then greys out buttons in two independent passes: per-feature
 * permission values from the stored login, which also reveal a matching overlay, and the host
 * activity's restricted mode, which disables every button except the work log and swaps icons and
 * label colours. One shared listener routes taps and ignores repeats within a second, and each
 * resume refreshes the labels with translated text.
 */
package doit.com.salesky.menu;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.calendar.FragmentCalendar;
import doit.com.salesky.customer.CustomerInfoFragment;
import doit.com.salesky.mediacloud.MediaCloudFragment;
import doit.com.salesky.model3d.Model3DFragment;
import doit.com.salesky.product_info.ProductInfoFragment;
import doit.com.salesky.salescase.ProductCompareFragment;
import doit.com.salesky.repair.RepairListFragment;
import doit.com.salesky.report.ReportFragment;
import doit.com.salesky.utils.transition.SlideTransition;
import doit.com.salesky.worklog.WorkLogFragment;

import org.joda.time.DateTime;

public class ButtonAreaFragment extends BaseFragment {
    private TextView todayText;
    private ConstraintLayout calendarButton;
    private ConstraintLayout workLogButton;
    private ConstraintLayout productInfoButton;
    private ConstraintLayout productCompareButton;
    private ConstraintLayout mediaCloudButton;
    private ConstraintLayout customerInfoButton;
    private ConstraintLayout model3dButton;
    private ConstraintLayout onlineRepairButton;
    private ConstraintLayout reportButton;

    /**
     * There is no calendar icon field; the calendar's look is carried by todayText instead.
     */
    private ImageView workLogIcon;
    private ImageView productInfoIcon;
    private ImageView productCompareIcon;
    private ImageView mediaCloudIcon;
    private ImageView customerInfoIcon;
    private ImageView model3dIcon;
    private ImageView onlineRepairIcon;
    private ImageView reportIcon;

    private TextView calendarLabel;
    private TextView workLogLabel;
    private TextView productInfoLabel;
    private TextView productCompareLabel;
    private TextView mediaCloudLabel;
    private TextView customerInfoLabel;
    private TextView model3dLabel;
    private TextView onlineRepairLabel;
    private TextView reportLabel;

    /**
     * Each overlay is made visible by disableButton when its button is turned off by a permission
     * check; restricted mode never touches them.
     */
    private View calendarDisable;
    private View workLogDisable;
    private View productInfoDisable;
    private View productCompareDisable;
    private View mediaCloudDisable;
    private View customerInfoDisable;
    private View model3dDisable;
    private View onlineRepairDisable;
    private View reportDisable;

    private ImageView designCreditLogo;

    /**
     * Time in milliseconds of the last tap that opened a screen. It is shared by all buttons, so a
     * tap on one button also blocks taps on any other button for a second. It starts at 0, so the
     * first tap always passes.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.childfragment_button_area,container, false);

        todayText = (TextView) rootView.findViewById(R.id.tvToday);

        calendarButton = (ConstraintLayout) rootView.findViewById(R.id.clBtCalendar);
        workLogButton = (ConstraintLayout) rootView.findViewById(R.id.clBtWorkLog);
        productInfoButton = (ConstraintLayout) rootView.findViewById(R.id.clBtProductInfo);
        productCompareButton = (ConstraintLayout) rootView.findViewById(R.id.clBtProductCompare);
        mediaCloudButton = (ConstraintLayout) rootView.findViewById(R.id.clBtMediaCloud);
        customerInfoButton = (ConstraintLayout) rootView.findViewById(R.id.clBtCustomerInfo);
        model3dButton = (ConstraintLayout) rootView.findViewById(R.id.clBt3DModels);
        onlineRepairButton = (ConstraintLayout) rootView.findViewById(R.id.clBtOnlineRepair);
        reportButton = (ConstraintLayout) rootView.findViewById(R.id.clBtReport);

        workLogIcon = (ImageView) rootView.findViewById(R.id.ivWorkLog);
        productInfoIcon = (ImageView) rootView.findViewById(R.id.ivProductInfo);
        productCompareIcon = (ImageView) rootView.findViewById(R.id.ivProductCompare);
        mediaCloudIcon = (ImageView) rootView.findViewById(R.id.ivMediaCloud);
        customerInfoIcon = (ImageView) rootView.findViewById(R.id.ivCustomerInfo);
        model3dIcon = (ImageView) rootView.findViewById(R.id.iv3D);
        onlineRepairIcon = (ImageView) rootView.findViewById(R.id.ivOnlineRepair);
        reportIcon = (ImageView) rootView.findViewById(R.id.ivReport);

        calendarLabel = (TextView) rootView.findViewById(R.id.tvCalendar);
        workLogLabel = (TextView) rootView.findViewById(R.id.tvWorkLog);
        productInfoLabel = (TextView) rootView.findViewById(R.id.tvProductInfo);
        productCompareLabel = (TextView) rootView.findViewById(R.id.tvProductCompare);
        mediaCloudLabel = (TextView) rootView.findViewById(R.id.tvMediaCloud);
        customerInfoLabel = (TextView) rootView.findViewById(R.id.tvCustomerInfo);
        model3dLabel = (TextView) rootView.findViewById(R.id.tv3D);
        onlineRepairLabel = (TextView) rootView.findViewById(R.id.tvOnlineRepair);
        reportLabel = (TextView) rootView.findViewById(R.id.tvReport);

        calendarDisable = (View) rootView.findViewById(R.id.vDisableCalendar);
        workLogDisable = (View) rootView.findViewById(R.id.vDisableWorkLog);
        productInfoDisable = (View) rootView.findViewById(R.id.vDisableProductInfo);
        productCompareDisable = (View) rootView.findViewById(R.id.vDisableProductCompare);
        mediaCloudDisable = (View) rootView.findViewById(R.id.vDisableMediaCloud);
        customerInfoDisable = (View) rootView.findViewById(R.id.vDisableCustomerInfo);
        model3dDisable = (View) rootView.findViewById(R.id.vDisable3D);
        onlineRepairDisable = (View) rootView.findViewById(R.id.vDisableOnlineRepair);
        reportDisable = (View) rootView.findViewById(R.id.vDisableReport);

        designCreditLogo = (ImageView) rootView.findViewById(R.id.ivDesignByDoit);

        // All nine buttons share one listener, which tells them apart by view id.
        calendarButton.setOnClickListener(buttonClickListener);
        reportButton.setOnClickListener(buttonClickListener);
        onlineRepairButton.setOnClickListener(buttonClickListener);
        model3dButton.setOnClickListener(buttonClickListener);
        productCompareButton.setOnClickListener(buttonClickListener);
        mediaCloudButton.setOnClickListener(buttonClickListener);
        workLogButton.setOnClickListener(buttonClickListener);
        productInfoButton.setOnClickListener(buttonClickListener);
        customerInfoButton.setOnClickListener(buttonClickListener);

        // Only the day of month is shown, e.g. 7 on the seventh. It is read once here, so the
        // number changes only when the view is created again.
        DateTime now = DateTime.now();
        todayText.setText(String.valueOf(now.getDayOfMonth()));

        // INVISIBLE rather than GONE keeps the logo's space in the layout, so the other views
        // don't move.
        if(isBrandingHidden()){
            designCreditLogo.setVisibility(View.INVISIBLE);
        }

        // The checks below call the login without a null check, so a login must be stored before
        // this view is created.
        Login login = Login.getLogin();
        Log.i("doit.com.salesky.menu.FragmentButtonArea", "SALESKY_CALENDAR permission: " + login.getPermission(1));
        // A permission value of exactly 1 turns the feature off, and any other value leaves it
        // enabled. Each index maps to one button, as the checks below show, e.g. 6 for media cloud
        // and 11 for product compare. Index 2 covers the work log, the one button that restricted
        // mode leaves alone.
        if(login.getPermission(1) == 1) {
            disableButton(calendarButton);
        }
        if(login.getPermission(2) == 1) {
            disableButton(workLogButton);
        }
        if(login.getPermission(4) == 1) {
            disableButton(productInfoButton);
        }
        if(login.getPermission(6) == 1) {
            disableButton(mediaCloudButton);
        }
        if(login.getPermission(3) == 1) {
            disableButton(customerInfoButton);
        }
        if(login.getPermission(7) == 1) {
            disableButton(model3dButton);
        }
        if(login.getPermission(8) == 1) {
            disableButton(onlineRepairButton);
        }
        if(login.getPermission(9) == 1) {
            disableButton(reportButton);
        }
        if(login.getPermission(11) == 1) {
            disableButton(productCompareButton);
        }

        // Restricted mode: everything except the work log is greyed out
        if(((MainActivity) getActivity()).isRestrictedMode()){
            calendarButton.setEnabled(false);
            customerInfoButton.setEnabled(false);
            productInfoButton.setEnabled(false);
            productCompareButton.setEnabled(false);
            mediaCloudButton.setEnabled(false);
            model3dButton.setEnabled(false);
            onlineRepairButton.setEnabled(false);
            reportButton.setEnabled(false);

            // The calendar has no separate icon, so the day number's background and colour stand
            // in for it.
            todayText.setBackgroundResource(R.drawable.ic_calendar_disable);
            todayText.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            customerInfoIcon.setImageResource(R.drawable.ic_customer_info_disable);
            productInfoIcon.setImageResource(R.drawable.ic_product_info_disable);
            productCompareIcon.setImageResource(R.drawable.ic_product_compare_disable);
            mediaCloudIcon.setImageResource(R.drawable.ic_media_cloud_disable);
            model3dIcon.setImageResource(R.drawable.ic_3d_interactive_disable);
            onlineRepairIcon.setImageResource(R.drawable.ic_online_repair_disable);
            reportIcon.setImageResource(R.drawable.ic_report_disable);
            calendarLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            customerInfoLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            productInfoLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            productCompareLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            mediaCloudLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            model3dLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            onlineRepairLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
            reportLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lavanderGray));
        }

        return rootView;
    }

    /**
     * Disables the button, so that it no longer delivers clicks, and shows the overlay that
     * belongs to the same id. An id not listed leaves the button disabled with no overlay. Only
     * the permission checks in onCreateView call it.
     */
    private void disableButton(ConstraintLayout button){
        button.setEnabled(false);
        switch (button.getId()){
            case R.id.clBtCalendar:
                calendarDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtWorkLog:
                workLogDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtProductInfo:
                productInfoDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtProductCompare:
                productCompareDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtMediaCloud:
                mediaCloudDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtCustomerInfo:
                customerInfoDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBt3DModels:
                model3dDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtOnlineRepair:
                onlineRepairDisable.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtReport:
                reportDisable.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a tap by comparing the view id with each button's id, and an id that matches none
     * does nothing. Every branch pushes a new fragment instance with a SlideTransition.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignore repeated taps within one second
            if((System.currentTimeMillis() - lastClickTime) < 1000) return;
            // E.g. a tap at 5000 ms opens a screen and a tap at 5600 ms is dropped (600 < 1000).
            // The dropped tap doesn't move lastClickTime, so a tap at 6100 ms (1100 later) goes
            // through.
            lastClickTime = System.currentTimeMillis();

            if (v.getId() == calendarButton.getId()) {
                pushFragment(new FragmentCalendar(), true, new SlideTransition());
            } else if (v.getId() == workLogButton.getId()) {
                pushFragment(new WorkLogFragment(), true, new SlideTransition());
            } else if (v.getId() == productInfoButton.getId()) {
                pushFragment(new ProductInfoFragment(), true, new SlideTransition());
            } else if (v.getId() == productCompareButton.getId()) {
                pushFragment(new ProductCompareFragment(), true, new SlideTransition());
            } else if(v.getId() == mediaCloudButton.getId()){
                pushFragment(new MediaCloudFragment(), true, new SlideTransition());
            } else if(v.getId() == customerInfoButton.getId()) {
                pushFragment(new CustomerInfoFragment(), true, new SlideTransition());
            } else if(v.getId() == model3dButton.getId()) {
                pushFragment(new Model3DFragment(), true, new SlideTransition());
            } else if(v.getId() == onlineRepairButton.getId()){
                pushFragment(new RepairListFragment(), true, new SlideTransition());
            } else if(v.getId() == reportButton.getId()){
                pushFragment(new ReportFragment(), true, new SlideTransition());
            }
        }
    };

    @Override
    public void onResume() {
        // The labels are refreshed only when getView() returns non-null, and super.onResume() runs in both
        // cases.
        if(getView() != null) {
            // The labels are found again through getView() rather than through the fields, and
            // their text comes from Translation on every resume. Only the text changes here; the
            // restricted-mode colours set in onCreateView stay as they are.
            TextView calendarTextView = (TextView) getView().findViewById(R.id.tvCalendar);
            calendarTextView.setText(Translation.getTranslation(Translation.Key.Calendar_54));

            TextView workLogTextView = (TextView) getView().findViewById(R.id.tvWorkLog);
            workLogTextView.setText(Translation.getTranslation(Translation.Key.Work_Log_80));

            TextView customerInfoTextView = (TextView) getView().findViewById(R.id.tvCustomerInfo);
            customerInfoTextView.setText(Translation.getTranslation(Translation.Key.Customer_Info_73));

            TextView productInfoTextView = (TextView) getView().findViewById(R.id.tvProductInfo);
            productInfoTextView.setText(Translation.getTranslation(Translation.Key.Product_Info_72));

            TextView productCompareTextView = (TextView) getView().findViewById(R.id.tvProductCompare);
            // The product compare label takes its text from the SalesCase_479 key.
            productCompareTextView.setText(Translation.getTranslation(Translation.Key.SalesCase_479));

            TextView mediaCloudTextView = (TextView) getView().findViewById(R.id.tvMediaCloud);
            mediaCloudTextView.setText(Translation.getTranslation(Translation.Key.Media_Cloud_65));

            TextView model3dTextView = (TextView) getView().findViewById(R.id.tv3D);
            model3dTextView.setText(Translation.getTranslation(Translation.Key.D_Models_85));

            TextView onlineRepairTextView = (TextView) getView().findViewById(R.id.tvOnlineRepair);
            onlineRepairTextView.setText(Translation.getTranslation(Translation.Key.Online_Repair_69));

            TextView reportTextView = (TextView) getView().findViewById(R.id.tvReport);
            reportTextView.setText(Translation.getTranslation(Translation.Key.Report_75));
        }
        // super.onResume() runs only after the labels have been set.
        super.onResume();
    }

    @Override
    public String getFragmentTag() {
        // MainMenuFragment.showFragment uses this as the transaction tag. It is the same literal
        // as the log tag in onCreateView.
        return "doit.com.salesky.menu.FragmentButtonArea";
    }
}
