package com.applovin.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the AppLovin SDK's entry point. Its key is the manifest's "applovin.sdk.key"
 * meta-data ("" without one); set-up reports at once.
 */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context context;
    public String mediationProvider;
    public boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // The listener runs on the caller's thread before initializeSdk returns, with no network
        // work; the real SDK fetches its configuration first and calls back later.
        initialized = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration(mediationProvider));
    }

    public String getSdkKey() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("applovin.sdk.key");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
