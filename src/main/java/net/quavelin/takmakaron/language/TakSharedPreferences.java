/*
 * Wraps one private preferences file and reads and writes a single "language" string; each
 * instance opens its own editor.
 */
package net.quavelin.takmakaron.language;

import android.content.Context;
import android.content.SharedPreferences;

public class TakSharedPreferences {
    Context context;
    SharedPreferences takSharedPreferences;
    SharedPreferences.Editor editor;

    public TakSharedPreferences(Context ct) {
        context = ct;
        takSharedPreferences = context.getSharedPreferences("MyPreferencesFile", Context.MODE_PRIVATE);
        editor = takSharedPreferences.edit();
    }

    public String getLanguage() {
        // Returns an empty string when no language has been stored yet.
        String value = takSharedPreferences.getString("language", "");
        return value;
    }

    public void putLanguage(String value) {
        editor.putString("language", value);
        // commit() writes synchronously, so a getLanguage call made right after it sees the new
        // value.
        editor.commit();
    }

}
