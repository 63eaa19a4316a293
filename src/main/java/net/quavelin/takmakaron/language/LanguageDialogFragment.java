/*
 * Shows a dialog of language radio buttons, with the stored language checked in advance. Picking
 * another button stores its tag, applies it as the app locale, dismisses the dialog and recreates
 * the host activity so its views reload.
 */
package net.quavelin.takmakaron.language;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.quavelin.takmakaron.R;

public class LanguageDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language_dialog, container, false);
        getDialog().setTitle(getResources().getString(R.string.language_title));
        // This is set on the host activity, not on the dialog.
        getActivity().setFinishOnTouchOutside(false);
        RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.rodiogroup);
        TakSharedPreferences tsp = new TakSharedPreferences(getActivity().getApplicationContext());
        // Only "fa" and "en" are preselected; any other stored value leaves no button checked.
        if (tsp.getLanguage().equals("fa")) {
            radioGroup.check(R.id.r_persian);
        } else if (tsp.getLanguage().equals("en")) {
            radioGroup.check(R.id.r_english);
        }
        // The listener is attached after check(), so the preselection does not store the value
        // again or recreate the activity.
        radioGroup.setOnCheckedChangeListener(new CheckChangeHandler());
        return rootView;
    }

    class CheckChangeHandler implements android.widget.RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(radioButtonId);
            // The radio button's tag holds the language code, just as the text views' tags do in
            // LanguageActivity.
            String selectedLanguage = (String) checkedRadioButton.getTag();
            TakSharedPreferences tsp = new TakSharedPreferences(getActivity().getApplicationContext());
            tsp.putLanguage(selectedLanguage);
            //set selected language to application
            TakApplication tapp = ((TakApplication) getActivity().getApplication());
            tapp.setLocale(tsp.getLanguage());
            getDialog().dismiss();
            // The host activity is recreated after the dialog is dismissed so that its views pick
            // up the new locale.
            getActivity().recreate();
        }
    }

}
