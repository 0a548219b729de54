package com.applovin.mediation;

/**
 * Stand-in for the AppLovin SDK's ad: the ad unit it was loaded for.
 */
public final class MaxAd {
    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
