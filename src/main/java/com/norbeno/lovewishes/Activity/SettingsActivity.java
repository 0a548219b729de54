/*
 * Settings screen that shows the version text and two composed labels, and mirrors the "SOUND" and
 * "NightMode" preferences in two switches. Changes to those switches go to SwitchCheckListener,
 * with 0 for night mode and 1 for sound, and taps on the feedback row go to FeedbackClickListener.
 * onCreate sets the sound switch once. onResume sets the night switch and applies the matching
 * app-wide night mode each time the screen comes back to the front.
 */
package com.norbeno.lovewishes.Activity;

import config.PrefsHelper;

import clicks.FeedbackClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.norbeno.lovewishes.R;


import app.mainui.SwitchCheckListener;

public class SettingsActivity extends AppCompatActivity {
    public TextView versionText, ratingText, policyText;
    public Switch soundSwitch, nightModeSwitch;
    public LinearLayout feedbackLayout;
    public PrefsHelper prefsHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle(getResources().getString(R.string.settings));
        setSupportActionBar(toolbar);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        prefsHelper = new PrefsHelper(this);
        versionText = findViewById(R.id.versionText);
        ratingText = findViewById(R.id.defaultText);
        policyText = findViewById(R.id.readText);
        feedbackLayout = findViewById(R.id.feedback);
        Switch vibrateSwitch = findViewById(R.id.srtgVibrate);
        soundSwitch = findViewById(R.id.srtgPlaySound);
        nightModeSwitch = findViewById(R.id.nightswitch);

        versionText.setText("1" + "." + "0");
        ratingText.setText(getResources().getString(R.string.network_username) + getResources().getString(R.string.networktext));
        policyText.setText(getResources().getString(R.string.read) + getResources().getString(R.string.networktext));

        // A missing "SOUND" key counts as on, the same default QuoteActivity.playSound uses, so
        // both screens agree before the user changes it.
        if (prefsHelper.prefs.getBoolean("SOUND", true)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
        // The sound listener is attached after its initial setChecked, so that call does not reach
        // it. The night listener is attached before onResume sets its state, so that setChecked
        // call reaches the listener whenever it changes the switch.
        nightModeSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this,0));
        soundSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this,1));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this,11));
    }

    /**
     * The up arrow closes the screen, and true is returned for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing "NightMode" key means day mode. setDefaultNightMode applies to the whole app,
        // not just this screen.
        if (prefsHelper.prefs.getBoolean("NightMode", false)) {
            nightModeSwitch.setChecked(true);
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            nightModeSwitch.setChecked(false);
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
