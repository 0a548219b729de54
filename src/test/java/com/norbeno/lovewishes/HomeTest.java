/*
 * Walks the app from the splash screen to the home screen, its drawer rows and dialogs, and the
 * settings screen, under Robolectric. startHome is the shared entry: it waits out the splash's
 * timer thread and builds MainActivity from the intent the splash started, so each home test sees
 * the defaults the splash wrote. settle and the looper calls step animations and posted work that
 * would otherwise never run here, and the @After hook resets the static night mode that the
 * settings test changes.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.Activity.MakerActivity;
import com.norbeno.lovewishes.Activity.PrivacyActivity;
import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.Activity.QuotesActivity;
import com.norbeno.lovewishes.Activity.SettingsActivity;
import com.norbeno.lovewishes.Activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import app.ads.QuoteDatabase;
import model.CategoryCount;
import model.Quote;

/** Splash, home screen, drawer, dialogs and settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The splash's timer hands over to the home screen, as the launcher follows it. */
    static MainActivity startHome() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The timer runs on its own thread, a second after the start.
        Thread.sleep(1000);
        Intent next = null;
        // Polls up to 50 times at 100 ms, five more seconds, until an intent has been started and
        // the splash is finishing; next is kept once found, because getNextStartedActivity removes
        // the intent from Robolectric's queue and a later call would return null.
        for (int i = 0; i < 50 && (next == null || !splash.isFinishing()); i++) {
            Thread.sleep(100);
            next = next != null ? next : shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertTrue(splash.isFinishing());
        // The home screen is built from the splash's own intent, extras included.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Runs the drawer's slide; Robolectric draws nothing, so nothing else would step it. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give the drawer one second of looper time, and each step is
        // followed by computeScroll so that its drag helpers advance the slide.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    /**
     * Collects the category names in adapter order, so that a whole grid can be compared as one
     * string.
     */
    private static ArrayList<String> names(MainActivity home) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < home.quotesGrid.getAdapter().getCount(); i++) {
            names.add(((CategoryCount) home.quotesGrid.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @After
    public void dayMode() {
        // Night mode is static AppCompat state that outlives a test, so each test ends by setting
        // day mode again for the next one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void splashWritesDefaultsAndHomeListsCategoriesWithCounts() throws Exception {
        MainActivity home = startHome();
        SharedPreferences ads = home.getSharedPreferences("ads_setting", 0);
        // startHome returns after the splash has run, so these are the splash's defaults: ads
        // "off" and an interstitial interval of 3.
        assertEquals("off", ads.getString("ad_status", null));
        assertEquals(3, ads.getInt("interstitial_ad_interval", 0));
        assertEquals("Sample-Studio", PreferenceManager.getDefaultSharedPreferences(home).getString("VDN", null));
        // The stored developer name is not the one the home screen asks for, so it closes itself.
        assertTrue(home.isFinishing());

        // The five names come back in alphabetical order; position 2 is Love with 4 quotes, and
        // position 3, Missing You, has the count "0", a string as CategoryCount stores it.
        assertEquals("[Friendship, Life, Love, Missing You, Romance]", names(home).toString());
        View cell = home.quotesGrid.getAdapter().getView(2, null, home.quotesGrid);
        assertEquals("Love", ((TextView) cell.findViewById(R.id.categoryName)).getText().toString());
        assertEquals("4", ((TextView) cell.findViewById(R.id.categoryCount)).getText().toString());
        assertEquals("0", ((CategoryCount) home.quotesGrid.getAdapter().getItem(3)).count);
    }

    @Test
    public void searchNarrowsEmptiesAndRestoresTheGrid() throws Exception {
        MainActivity home = startHome();
        // The grid updates on each setText, with no key press: "ove" matches Love and none of the
        // other four, "zzz" matches nothing, and the empty string lists all five again.
        home.searchEditText.setText("ove");
        assertEquals("[Love]", names(home).toString());
        home.searchEditText.setText("zzz");
        assertEquals(0, home.quotesGrid.getAdapter().getCount());
        home.searchEditText.setText("");
        assertEquals(5, names(home).size());
    }

    @Test
    public void tappedCategoryOpensItsQuoteList() throws Exception {
        MainActivity home = startHome();
        // Position and id 2 point at Love in that alphabetical list, and the name travels in the
        // "category" extra.
        home.quotesGrid.performItemClick(null, 2, 2);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Love", list.getStringExtra("category"));
    }

    @Test
    public void drawerRowsDoWhatTheirCodesSay() throws Exception {
        MainActivity home = startHome();
        // Opening without animation makes the drawer open at once; the close that the first row
        // triggers needs settle to finish.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        home.firstOptionLayout.performClick();
        settle(home.drawerLayout);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.secondOptionLayout.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), all.getComponent().getClassName());
        // The second row opens the full list, so it sets no category extra.
        assertNull(all.getStringExtra("category"));

        home.thirdOptionLayout.performClick();
        Intent today = shadowOf(home).getNextStartedActivity();
        assertEquals(QuoteActivity.class.getName(), today.getComponent().getClassName());
        assertEquals("qteday", today.getStringExtra("mode"));
        // The expected quote is the entry at the day of the year modulo the number of quotes in
        // ascending order; with 40 quotes, day 45 would give index 5.
        ArrayList quotes = new QuoteDatabase(home).queryQuotes("ASC");
        Quote expected = (Quote) quotes.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % quotes.size());
        assertEquals(expected.id, today.getIntExtra("id", -1));

        home.fourthOptionLayout.performClick();
        Intent maker = shadowOf(home).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("", maker.getStringExtra("quote"));

        home.fifthOptionLayout.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.sixthOptionLayout.performClick();
        // The share intent arrives wrapped in a chooser, so the ACTION_SEND intent is read from
        // the chooser's EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norbeno.lovewishes"));

        home.seventhOptionLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.textView_about));

        home.eighthOptionLayout.performClick();
        // The eighth row opens the moreAppsLink string as the intent's data.
        assertEquals(Uri.parse(home.getString(R.string.moreAppsLink)), shadowOf(home).getNextStartedActivity().getData());

        home.ninthOptionLayout.performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy screen is started from the captured intent, to check the page its WebView
        // last loaded.
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals("https://sites.example/view/app-privacy-policy/", shadowOf((WebView) policy.findViewById(R.id.w_privacy)).getLastLoadedUrl());
    }

    @Test
    public void navigationIconOpensAndClosesTheDrawer() throws Exception {
        MainActivity home = startHome();
        ImageButton navigation = null;
        // The loop keeps the last ImageButton among the toolbar's children; if there were none,
        // navigation would stay null and the click below would throw.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = (ImageButton) home.toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        settle(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        navigation.performClick();
        settle(home.drawerLayout);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aboutAndExitDialogButtons() throws Exception {
        MainActivity home = startHome();
        // clickMenuItem runs the options-menu handler for action_about; the rate button must open
        // the store page and dismiss the dialog.
        shadowOf(home).clickMenuItem(R.id.action_about);
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.textView_rate).performClick();
        assertEquals("market://details?id=com.example.lovewishes", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(about.isShowing());
        home.showAboutDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back shows the exit dialog instead of leaving: TV_direct only dismisses it, while
        // TV_exitclose, in a second dialog, dismisses it and finishes the activity.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.TV_exitclose));
        exit.findViewById(R.id.TV_direct).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.TV_exitclose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsSwitchesAreStoredAndShownAgain() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // A new settings screen starts with sound on and night mode off.
        assertTrue(settings.soundSwitch.isChecked());
        assertFalse(settings.nightModeSwitch.isChecked());
        settings.soundSwitch.setChecked(false);
        // Earlier tests' screens stay registered with AppCompat (static state Robolectric keeps);
        // a night mode change would recreate them too.
        Collection<WeakReference<AppCompatDelegate>> delegates = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        // Keeping only this screen's delegate means the mode change recreates just this one
        // screen.
        delegates.removeIf(ref -> ref.get() != settings.getDelegate());
        settings.nightModeSwitch.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompat reopens the screen in night mode. Task by task: Robolectric's idle trips over
        // the old window's pending traversal.
        for (int i = 0; i < 10 && controller.get() == settings; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The controller follows the recreation, so get() now returns the new screen, which must
        // read both switches back from the stored preferences.
        SettingsActivity again = controller.get();
        assertNotSame(settings, again);
        assertFalse(again.soundSwitch.isChecked());
        assertTrue(again.nightModeSwitch.isChecked());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        again.nightModeSwitch.setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The getBoolean default of true makes a missing "NightMode" key fail this check, so false
        // must really have been written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(again).getBoolean("NightMode", true));
    }

    @Test
    public void feedbackOpensAMailComposer() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Like sharing, feedback opens a chooser; inside it is an ACTION_SENDTO intent with a
        // mailto URI.
        settings.feedbackLayout.performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
