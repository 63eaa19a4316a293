/*
 * Lets the user choose Persian or English by tapping one of two text views. Each tap stores the
 * view's tag through TakSharedPreferences, applies it with TakApplication.setLocale, then opens
 * TakMainActivity and finishes this activity. On creation the stored language is applied before
 * setContentView, so the locale is set before the layout is inflated.
 */
package net.quavelin.takmakaron.language;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.TakMainActivity;

public class LanguageActivity extends ActionBarActivity {
    /**
     * Holds the tag of the last tapped view and is shared by both click listeners.
     */
    String selectLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set basic language which was saved in shared preferences
        TakApplication tApp = ((TakApplication) getApplication());
        TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
        tApp.setLocale(tsp.getLanguage());
        if (tsp.getLanguage().equals("fa")) {
        } else if (tsp.getLanguage().equals("en")) {
        }
        setContentView(R.layout.activity_language);

        final TextView persian = (TextView) findViewById(R.id.persian_txv);
        // The language code comes from the view's tag in the layout, so the tag must be set there
        // because getTag().toString() is called on it.
        persian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //get language tag
                selectLanguage = persian.getTag().toString();
                //put selected language to shared preferences
                TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
                tsp.putLanguage(selectLanguage);
                //set selected language to application
                TakApplication tapp = ((TakApplication) getApplication());
                // The code is read back from preferences, so the locale applied is the value that
                // was just committed.
                tapp.setLocale(tsp.getLanguage());
                //reload activity
                recreate();
                //start a new activity
                Intent i = new Intent(getApplicationContext(), TakMainActivity.class);
                // Although recreate() has been called, the activity then starts TakMainActivity
                // and finishes, so the user ends up on the main screen.
                startActivity(i);
                finish();
            }
        });

        final TextView english = (TextView) findViewById(R.id.english_txv);
        // Same steps as the Persian handler, using the English view's tag.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //get language tag
                selectLanguage = english.getTag().toString();
                //put selected language to shared preferences
                TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
                tsp.putLanguage(selectLanguage);
                //set selected language to application
                TakApplication tapp = ((TakApplication) getApplication());
                tapp.setLocale(tsp.getLanguage());
                //reload activity
                recreate();
                //start a new activity
                Intent i = new Intent(getApplicationContext(), TakMainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
