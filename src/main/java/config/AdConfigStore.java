package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that the splash writes and AdManager reads, kept in the "ads_setting" file.
 */
public final class AdConfigStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdConfigStore(Context context) {
        preferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
        // One editor serves the store's whole life, and each write must still be applied or
        // committed.
        editor = preferences.edit();
    }
}
