/*
 * Builds the app's home screen. It asks for notification permission, makes sure the quotes
 * database file exists, and starts whichever ad SDK the stored ad settings name. It then fills a
 * grid with the category rows read from QuoteDatabase and wires the drawer, the search field and
 * nine menu rows to listener objects. Those listeners receive this activity plus an int argument.
 * All setup happens in onCreate in a fixed order, since the grid is filled from the QuoteDatabase
 * created earlier there. The options menu and the back key open small dialogs whose labels are
 * handled by separate listener classes.
 */
package com.norbeno.lovewishes.Activity;

import androidx.core.app.ActivityCompat;

import adapters.QuotesAdapter;

import admob.AdMobSdk;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;
import com.norbeno.lovewishes.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import androidx.core.content.ContextCompat;

import gridclick.GridItemClickListener;

import app.ads.AdManager;
import app.ads.QuoteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.mainui.AdMobInitListener;
import app.mainui.ColorInputWatcher;
import app.mainui.DialogDismissListener;
import listeners.MenuClickListener;
import app.mainui.RateDialogClickListener;

import model.CategoryCount;

import config.AdConfigStore;
import config.PrefsHelper;

import sdk.AdProviders;

public class MainActivity extends AppCompatActivity {
    /**
     * Alias of this activity, handed to SDK calls and listener constructors; the listeners receive
     * the whole activity with its public fields rather than single views.
     */
    public final MainActivity activity = this;
    public GridView quotesGrid;
    /**
     * Category rows read from the database; the adapter is given this same list object rather than
     * a copy, as the assignment to adapter.items shows, so the grid and this field share one list.
     */
    public final ArrayList<CategoryCount> quotes = new ArrayList<>();
    public QuotesAdapter quotesAdapter;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public QuoteDatabase quoteDatabase;
    public EditText searchEditText;
    /**
     * Created after the ad SDK selection in onCreate; its banner and interstitial loads run there,
     * and its activity field is the one the developer-name check finishes.
     */
    public AdManager startupHelper;
    public AdConfigStore adConfig;
    public PrefsHelper appConfig;
    public SharedPreferences preferences;

    /**
     * The nine clickable option rows, in layout order; each gets its own MenuClickListener in
     * onCreate.
     */
    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;
    public LinearLayout thirdOptionLayout;
    public LinearLayout fourthOptionLayout;
    public LinearLayout fifthOptionLayout;
    public LinearLayout sixthOptionLayout;
    public LinearLayout seventhOptionLayout;
    public LinearLayout eighthOptionLayout;
    public LinearLayout ninthOptionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.tb);
        setTitle(R.string.app_name);
        activity.setSupportActionBar(toolbar);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Runs before the SDK chosen by the ad settings, with this activity as context and a fixed
        // id string.
        AdProviders.INSTANCE.get().initWithContext(activity, "YOUR_APP_ID");

        // POST_NOTIFICATIONS is requested with code 1 only on Android 13 (TIRAMISU) and later,
        // where it is a runtime permission; both inner branches issue the same request, so any
        // non-granted state prompts on those versions and does nothing on older ones.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            }
        }

        quoteDatabase = new QuoteDatabase(this);

        // copyQuotesFromAssets is called only when no file named quotes.db exists at the database
        // path, so a file from an earlier launch is kept; an IOException aborts onCreate with a
        // RuntimeException.
        File database = QuoteDatabase.context.getDatabasePath("quotes.db");
        if (!database.exists()) {
            try {

                QuoteDatabase.copyQuotesFromAssets();
                System.out.println("Copying sucess from Assets folder");

            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }

        adConfig = new AdConfigStore(this);
        appConfig = new PrefsHelper(this);

        // Ad SDK setup runs only when ad_status is exactly "on"; a missing key yields "0" and
        // skips it, and an ad_type matching none of the three cases also starts no SDK.
        String adstatus = adConfig.preferences.getString("ad_status", "0");

        if (adstatus.equals("on")) {

            String adtype = adConfig.preferences.getString("ad_type", "0");

            switch (adtype) {
                case "admob":
                    AdMobInitListener initializeListener = new AdMobInitListener();
                    AdMobSdk.getInstance().initialize(activity, initializeListener);

                    // The consent request reads the publisher id from the separate ads_setting
                    // preferences, falling back to "0" when absent; both result callbacks are
                    // empty, so the consent status affects no code in this file.
                    SharedPreferences adsPref = getSharedPreferences("ads_setting", MODE_PRIVATE);
                    SharedPreferences.Editor editor = adsPref.edit();

                    ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
                    String[] publisherIds = {adsPref.getString("admob_publisher_id", "0")};
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {

                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // User's consent status successfully updated.
                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String errorDescription) {
                            // User's consent status failed to update.
                        }
                    });


                    break;
                case "applovin":
                    AppLovinSdk.getInstance(activity).setMediationProvider("max");

                    AppLovinSdk.getInstance(activity).initializeSdk(new SdkInitializationListener() {

                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                            // AppLovin SDK is initialized
                        }
                    });

                    // The key the AppLovin SDK reports is compared with the applovin_key string
                    // resource; a mismatch is only logged as an error and setup carries on.
                    String applovinkey = AppLovinSdk.getInstance(getApplicationContext()).getSdkKey();
                    if (!applovinkey.equals(getString(R.string.applovin_key))) {
                        Log.e("MainActivity", "AppLovin ERROR : Please update your sdk key in the manifest file.");
                    }
                    Log.d("MainActivity", "AppLovin SDK Key : " + applovinkey);

                    break;
                case "startapp":
                    // Records consent as given, stamped with the current time in milliseconds, and
                    // turns off the StartApp splash ad.
                    StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), true);
                    StartAppAd.disableSplash();
                    break;
            }
        }
        // for ads
        startupHelper = new AdManager(this);
        // Banner and interstitial loading are called whatever ad_status holds, after the switch
        // above has had its chance to start one provider.
        startupHelper.loadBanner();
        startupHelper.loadInterstitial();

        SharedPreferences appPrefs = (SharedPreferences) appConfig.prefs;
        String vdname;

        // A missing VDN key becomes the empty string, which never equals the expected name, so a
        // missing key always leads to finish.
        if (appPrefs.contains("VDN")) {
            vdname = appPrefs.getString("VDN", null);
        } else {
            vdname = "";
        }

        // Close the app unless the stored developer name matches
        if (!"Example-Studio".equals(vdname)) {
            // finish() only schedules the close; onCreate still runs to its end, so the drawer,
            // grid and listeners below are set up either way.
            startupHelper.activity.finish();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the drawer indicator with the current drawer state
        drawerToggle.syncState();
        // Set after syncState so this drawable replaces the indicator icon the toggle placed on
        // the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_tb_drawer);

        // Assigns a new QuoteDatabase over the one created before the file check; the category
        // query below uses this second instance.
        quoteDatabase = new QuoteDatabase(this);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to true when the key is missing and is written as false on that first
        // run; apply() saves it asynchronously.
        boolean isFirstTime = sp.getBoolean("IS_FIRST_TIME", true);
        if (isFirstTime){
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("IS_FIRST_TIME", false);
            editor.apply();
        }

        // searchCategories is called with an empty string and each result is cast to
        // CategoryCount, so an element of any other type throws ClassCastException here.
        for (Object categoryCount : quoteDatabase.searchCategories("")) {
            quotes.add((CategoryCount) categoryCount);
        }

        // The adapter's layoutResId, context and items fields are also set directly to the same
        // values passed to its constructor.
        QuotesAdapter adapter = new QuotesAdapter(this, R.layout.layout_grid, quotes);
        adapter.layoutResId = R.layout.layout_grid;
        adapter.context = this;
        adapter.items = quotes;
        quotesAdapter = adapter;

        quotesGrid = findViewById(R.id.GVQuotes);
        quotesGrid.setAdapter(quotesAdapter);
        quotesGrid.setTextFilterEnabled(true);
        // Text filtering is enabled on the grid, and every tap goes to a GridItemClickListener
        // holding the whole activity, built with 1.
        quotesGrid.setOnItemClickListener(new GridItemClickListener(activity, 1));

        searchEditText = findViewById(R.id.EDSearch);
        // Every change in the search text goes to a ColorInputWatcher holding this activity, built
        // with 0.
        searchEditText.addTextChangedListener(new ColorInputWatcher(activity, 0));

        firstOptionLayout = findViewById(R.id.options_first);
        secondOptionLayout = findViewById(R.id.options_second);
        thirdOptionLayout = findViewById(R.id.options_third);
        fourthOptionLayout = findViewById(R.id.options_fourth);
        fifthOptionLayout = findViewById(R.id.options_fifth);
        sixthOptionLayout = findViewById(R.id.options_sixth);
        seventhOptionLayout = findViewById(R.id.options_seventh);
        eighthOptionLayout = findViewById(R.id.options_eighth);
        ninthOptionLayout = findViewById(R.id.options_ninth);

        firstOptionLayout.setOnClickListener(new MenuClickListener(activity, 2));
        secondOptionLayout.setOnClickListener(new MenuClickListener(activity, 3));
        thirdOptionLayout.setOnClickListener(new MenuClickListener(activity, 4));
        fourthOptionLayout.setOnClickListener(new MenuClickListener(activity, 5));
        fifthOptionLayout.setOnClickListener(new MenuClickListener(activity, 6));
        sixthOptionLayout.setOnClickListener(new MenuClickListener(activity, 7));
        seventhOptionLayout.setOnClickListener(new MenuClickListener(activity, 8));
        // The last two rows use 0 and 1 while the first seven use 2 to 8, so the int is not the
        // row's position; keep each row's int when reordering the layout.
        eighthOptionLayout.setOnClickListener(new MenuClickListener(activity, 0));
        ninthOptionLayout.setOnClickListener(new MenuClickListener(activity, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only action_about is handled here; every item, this one included, still goes to super,
        // whose result is returned.
        if (id == R.id.action_about) {
            showAboutDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showAboutDialog() {

        // Builds a fresh untitled dialog from dialog_about on each call; the three text views must
        // exist in that layout, since listeners are attached without null checks.
        Dialog dialogAbout = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog);
        dialogAbout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAbout.setContentView(R.layout.dialog_about);
        TextView textViewApp = dialogAbout.findViewById(R.id.textView_about);
        TextView textView_close = dialogAbout.findViewById(R.id.textView_close);
        TextView textView_rate = dialogAbout.findViewById(R.id.textView_rate);

        // The about text and the close label get DialogDismissListener for this dialog with 0 and
        // 1, and the rate label gets a RateDialogClickListener holding the activity and the
        // dialog.
        textViewApp.setOnClickListener(new DialogDismissListener(dialogAbout, 0));
        textView_close.setOnClickListener(new DialogDismissListener(dialogAbout, 1));
        textView_rate.setOnClickListener(new RateDialogClickListener(activity, dialogAbout, 0));

        dialogAbout.show();
    }

    @Override
    public final void onBackPressed() {

        // An open start drawer is closed first, so the exit dialog appears only once the drawer is
        // shut; super.onBackPressed is never called, so the back key alone never closes this
        // activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            Dialog dialogExit = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog);
            dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogExit.setContentView(R.layout.dialog_exit);
            TextView textView_excl = dialogExit.findViewById(R.id.TV_direct);
            TextView textView_close = dialogExit.findViewById(R.id.TV_exitclose);

            textView_excl.setOnClickListener(new DialogDismissListener(dialogExit, 2));
            // The close label uses RateDialogClickListener with 1, where the about dialog's rate
            // label uses 0, so one class serves both dialogs.
            textView_close.setOnClickListener(new RateDialogClickListener(activity, dialogExit, 1));

            dialogExit.show();
        }
    }
}
