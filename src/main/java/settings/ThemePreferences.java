package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the "theme" flag (true for the dark banner background) in the default preferences.
 */
public final class ThemePreferences {
    public final SharedPreferences preferences;

    public ThemePreferences(Context context) {
        // The default preferences file, so the flag is shared with anything else reading
        // getDefaultSharedPreferences for this context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
