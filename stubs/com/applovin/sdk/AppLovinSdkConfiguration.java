package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's configuration: the mediation provider it was started with.
 */
public final class AppLovinSdkConfiguration {
    public final String mediationProvider;

    public AppLovinSdkConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }
}
