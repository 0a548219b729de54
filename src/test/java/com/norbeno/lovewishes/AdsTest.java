/*
 * Tests the ad layer through the real screens. Each test writes ad settings to the "ads_setting"
 * preferences, starts the app, runs the main looper, and then inspects the banner containers and
 * the AdManager that the home screen keeps as startupHelper. Interstitial pacing is checked by
 * calling showInterstitial directly and reading showCounter and each network's ready state.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import admob.AdMobSdk;
import app.ads.AdManager;

/** Ads: off by default, and for each network the banner, the interstitial and its pacing. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Index i of TYPES and of CONTAINERS belongs to one network; the loops use a single index for
     * both, so reordering one array without the other pairs a network with the wrong container.
     */
    static final String[] TYPES = {"admob", "fan", "applovin", "startapp"};
    static final int[] CONTAINERS = {R.id.admob_banner_container, R.id.fan_banner_container,
            R.id.applovin_banner_container, R.id.startapp_banner_container};

    static MainActivity homeWithAds(String type, String bannerUnitId) {
        // commit writes before it returns, so the settings are stored before the app starts and
        // reads them; the same unit id goes to the three networks that take one here, and no
        // StartApp id is written.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_setting", 0).edit()
                .putString("ad_status", "on").putString("ad_type", type)
                .putString("admob_banner_unit_id", bannerUnitId).putString("fan_banner_unit_id", bannerUnitId)
                .putString("applovin_banner_ad_unit_id", bannerUnitId).commit();
        MainActivity home = Screens.freshStart();
        // Idling delivers the work posted during start-up, such as load results, before the caller
        // looks at containers or interstitials.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A ready interstitial, by network; showing one uses it up until the next load. */
    static boolean ready(AdManager ads, String type) {
        // StartApp falls under default, as would any type not listed.
        switch (type) {
            case "admob":
                return ads.admobInterstitial != null;
            case "fan":
                return ads.fanInterstitial.isAdLoaded();
            case "applovin":
                return ads.appLovinInterstitial.isReady();
            default:
                return ads.startAppInterstitial != null;
        }
    }

    @Test
    public void theSplashDefaultsTouchNoNetwork() throws Exception {
        // Without homeWithAds, the splash's defaults switch ads off: no container gets a child
        // view and none of the manager's five ad fields is set.
        MainActivity home = HomeTest.startHome();
        shadowOf(Looper.getMainLooper()).idle();
        for (int container : CONTAINERS) {
            assertEquals(0, ((ViewGroup) home.findViewById(container)).getChildCount());
        }
        AdManager ads = home.startupHelper;
        assertTrue(ads.admobBanner == null && ads.admobInterstitial == null && ads.fanInterstitial == null
                && ads.appLovinInterstitial == null && ads.startAppInterstitial == null);
    }

    @Test
    public void eachNetworkIsSetUpAndLoadsItsBannerAndInterstitial() {
        for (int i = 0; i < TYPES.length; i++) {
            MainActivity home = homeWithAds(TYPES[i], "banner");
            ViewGroup container = home.findViewById(CONTAINERS[i]);
            // Only container i is checked for its single banner view; the QuoteActivity opened in
            // "qteday" mode for id 1 must place one banner in the same container.
            assertEquals(TYPES[i], 1, container.getChildCount());
            assertEquals(TYPES[i], View.VISIBLE, container.getVisibility());
            assertTrue(TYPES[i], ready(home.startupHelper, TYPES[i]));

            Intent intent = new Intent(home, QuoteActivity.class).putExtra("mode", "qteday").putExtra("id", 1);
            QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TYPES[i], 1, ((ViewGroup) quote.findViewById(CONTAINERS[i])).getChildCount());
        }
        // These flags are static state in the SDK classes, set while each network was the chosen
        // one during the loop.
        assertTrue(AdMobSdk.getInstance().initialized);
        AppLovinSdk appLovin = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(appLovin.initialized);
        assertEquals("max", appLovin.mediationProvider);
        assertEquals("pas", StartAppSDK.consentType);
        assertTrue(StartAppSDK.consentAccepted && StartAppAd.splashDisabled);
    }

    @Test
    public void aBannerThatFailsHidesItsContainer() {
        // Only the first three networks, the ones homeWithAds gives a unit id, are tried with the
        // empty id; the expected GONE is what a failed load leaves, as BannerLoadListener does for
        // AdMob.
        for (int i = 0; i < 3; i++) {
            MainActivity home = homeWithAds(TYPES[i], "");
            assertEquals(TYPES[i], View.GONE, home.findViewById(CONTAINERS[i]).getVisibility());
        }
    }

    @Test
    public void theInterstitialShowsOnEveryNthReadyCallAndTheNextOneLoads() {
        for (String type : TYPES) {
            AdManager ads = homeWithAds(type, "banner").startupHelper;
            // With an interval of 3, two calls leave showCounter at 3 and the ad still ready; the
            // third call shows it and sets the counter back to 1.
            ads.showInterstitial(3);
            ads.showInterstitial(3);
            assertEquals(type, 3, ads.showCounter);
            assertTrue(type, ready(ads, type));
            ads.showInterstitial(3);
            assertEquals(type, 1, ads.showCounter);
            // Only StartApp counts a call while no ad is ready.
            ads.showInterstitial(3);
            if (type.equals("startapp")) {
                assertEquals(1, ads.startAppInterstitial.shows);
                assertEquals(2, ads.showCounter);
            } else {
                assertFalse(type, ready(ads, type));
                assertEquals(type, 1, ads.showCounter);
                // Idling lets the next interstitial finish loading, so one is ready again.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(type, ready(ads, type));
            }
        }
    }
}
