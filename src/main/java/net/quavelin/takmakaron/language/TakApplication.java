package net.quavelin.takmakaron.language;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The application; setLocale makes the chosen language the one that screens inflated after it use.
 */
public class TakApplication extends Application {

    /**
     * lang is a code such as "fa" or "en". "" (no language chosen yet) keeps the device's language.
     */
    public void setLocale(String lang) {
        if (lang.equals(""))
            return;
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
