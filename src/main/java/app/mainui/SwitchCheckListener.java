package app.mainui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.norbeno.lovewishes.Activity.SettingsActivity;

/**
 * Stores a settings switch. Mode 0 is night mode, applied at once; any other mode is the sound
 * switch that QuoteActivity.playSound reads.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int mode;

    public SwitchCheckListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // commit writes synchronously, so the stored value is in place before the mode
                // change recreates the activities.
                activity.prefsHelper.editor.putBoolean("NightMode", isChecked).commit();
                AppCompatDelegate.setDefaultNightMode(isChecked
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                return;
            default:
                // Every mode but 0 lands here. "SOUND" is the key that playSound reads.
                activity.prefsHelper.editor.putBoolean("SOUND", isChecked).commit();
        }
    }
}
