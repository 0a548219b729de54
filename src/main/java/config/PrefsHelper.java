package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences ("VDN", "NightMode", "SOUND") and one editor on them.
 */
public final class PrefsHelper {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is shared by every caller, so any caller's commit also stores the others'
        // pending changes.
        editor = prefs.edit();
    }
}
