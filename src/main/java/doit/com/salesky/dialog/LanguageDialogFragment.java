package doit.com.salesky.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.doit.salesky.R;

import doit.com.salesky.AppSettings;
import doit.com.salesky.BaseDialogFragment;

/**
 * DialogFragment that pops up for choosing a language and changing it
 */
public class LanguageDialogFragment extends BaseDialogFragment {

    RadioGroup languageGroup;
    RadioButton englishRadio;
    RadioButton chineseTraditionalRadio;
    RadioButton chineseSimplifiedRadio;
    RadioButton japaneseRadio;

    /**
     * Set on every onCreateDialog. changeLocale compares against it, so it needs the dialog to
     * have been built first.
     */
    AppSettings.CustomLocale currentLocale;

    LanguageChangeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_language, null);
        /* Inflate and set the layout for the dialog
        pass null as the parent view because its going in the dialog layout */
        builder.setView(view);

        // Get all fields from the layout
        languageGroup = (RadioGroup) view.findViewById(R.id.rgLanguages);
        englishRadio = (RadioButton) view.findViewById(R.id.rEnglish);
        chineseTraditionalRadio = (RadioButton) view.findViewById(R.id.rChineseT);
        chineseSimplifiedRadio = (RadioButton) view.findViewById(R.id.rChineseS);
        japaneseRadio = (RadioButton) view.findViewById(R.id.rJapanese);

        // remembers the locale in use when the dialog opened
        currentLocale = AppSettings.getSettings().getCurrentLocale();

        // Attached only after all radio buttons are found, because the callback reads them. A
        // single tap applies the language at once, with no confirm step.
        languageGroup.setOnCheckedChangeListener(checkedChangeListener);

        setCancelable(false);

        return builder.create();
    }

    // Change the locale depending on the checked radio button
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checks run in this order: English, Simplified, Japanese. Anything else, including no
            // checked button, falls back to Traditional Chinese.
            if (englishRadio.isChecked()) {
                changeLocale(AppSettings.CustomLocale.ENGLISH);
            } else if (chineseSimplifiedRadio.isChecked()) {
                changeLocale(AppSettings.CustomLocale.CHINESE_SIMPLIFIED);
            } else if (japaneseRadio.isChecked())
                changeLocale(AppSettings.CustomLocale.JAPANESE);
            else {
                changeLocale(AppSettings.CustomLocale.CHINESE_TRADITIONAL);
            }
        }
    };

    /**
     * Logic for changing the current locale
     *
     * @param locale to set as the current app locale
     */
    public void changeLocale(AppSettings.CustomLocale locale) {
        // Keep all locale work between beginUpdate and endUpdate so it is handled as one update.
        updateHelper.beginUpdate();
        // change locale
        AppSettings.getSettings().saveNewLocale(locale).refreshLocale(getContext());

        updateHelper.endUpdate();

        // report whether the locale differs from the one in use when the dialog opened
        if (currentLocale.equals(locale)) {
            // listener must be set through setListener before any choice, because it is called
            // with no null check. It receives true only when the pick differs from the opening
            // locale.
            listener.onChangeResult(false);
        } else {
            listener.onChangeResult(true);
        }

        // finish dialog
        dismiss();
    }

    public void setListener(LanguageChangeListener languageChangeListener) {
        this.listener = languageChangeListener;
    }

    /*
    * Transparent window background for the dialog
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing FLAG_DIM_BEHIND keeps the screen behind the dialog at full brightness.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // remove dialog dim
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Receives true only when the chosen locale differs from the one in use when the dialog
     * opened.
     */
    public interface LanguageChangeListener {
        void onChangeResult(boolean changed);
    }
}
