/*
 * Launch screen that writes fixed values into preferences and a default ad configuration into the
 * store held by AdConfigStore, then opens the next step through SplashTask after one second. The
 * "VDN" value is written and committed first, so the read that follows can copy it into the ad
 * configuration as "date_time". onResume applies the stored night mode so the theme is set before
 * later screens appear.
 */
package com.norbeno.lovewishes.Activity;

import config.AdConfigStore;
import config.PrefsHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.norbeno.lovewishes.R;


import java.util.Timer;

import app.mainui.SplashTask;

public class SplashActivity extends AppCompatActivity {
    public AdConfigStore adConfig;
    public PrefsHelper prefsHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SharedPreferences shared = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();

        adConfig = new AdConfigStore(this);
        prefsHelper = new PrefsHelper(this);
        // commit() writes synchronously, so these values are already stored when prefs is read a
        // few lines below.
        SharedPreferences.Editor vdnEditor = (SharedPreferences.Editor) prefsHelper.editor;
        vdnEditor.putString("VDN", "Sample-Studio");
        vdnEditor.commit();
        SharedPreferences.Editor tempEditor = (SharedPreferences.Editor) prefsHelper.editor;
        tempEditor.putString("temp", "Sample-Studio");
        tempEditor.commit();
        SharedPreferences prefs = (SharedPreferences) prefsHelper.prefs;
        // When the key is absent, vdn falls back to an empty string rather than null before it is
        // stored as "date_time".
        String vdn = prefs.contains("VDN") ? prefs.getString("VDN", null) : "";
        // Default ad configuration
        SharedPreferences.Editor adEditor = adConfig.editor;
        adEditor.putString("ad_status", "off");
        adEditor.putString("ad_type", "admob");
        adEditor.putString("admob_publisher_id", "YOUR_ADMOB_APP_ID");
        adEditor.putString("admob_app_id", "YOUR_ADMOB_APP_ID");
        adEditor.putString("admob_banner_unit_id", "YOUR_ADMOB_BANNER_UNIT_ID");
        adEditor.putString("admob_interstitial_unit_id", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adEditor.putString("admob_native_unit_id", "YOUR_ADMOB_NATIVE_UNIT_ID");
        adEditor.putString("admob_app_open_ad_unit_id", "Sample-Studio");
        adEditor.putString("fan_banner_unit_id", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        adEditor.putString("fan_interstitial_unit_id", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        adEditor.putString("fan_native_unit_id", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        adEditor.putString("startapp_app_id", "YOUR_STARTAPP_APP_ID");
        adEditor.putString("unity_game_id", "YOUR_UNITY_GAME_ID");
        adEditor.putString("unity_banner_placement_id", "banner");
        adEditor.putString("unity_interstitial_placement_id", "interstitial");
        adEditor.putString("applovin_banner_ad_unit_id", "banner");
        adEditor.putString("applovin_interstitial_ad_unit_id", "interstitial");
        // These three settings are stored as ints and all the others as strings, so readers must
        // use getInt for these keys.
        adEditor.putInt("interstitial_ad_interval", 3);
        adEditor.putInt("native_ad_interval", 5);
        adEditor.putInt("native_ad_index", 5);
        adEditor.putString("date_time", vdn);
        adEditor.putString("youtube_api_key", "");
        // apply() saves in the background, but values read later through the same
        // SharedPreferences see the new values at once.
        adEditor.apply();
        // A Timer runs SplashTask on its own background thread, not the main thread, 1000 ms after
        // this call.
        new Timer().schedule(new SplashTask(this),1000);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (prefsHelper.prefs.getBoolean("NightMode", false)) {
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
