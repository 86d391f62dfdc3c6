// Stand-in for AppLovin's ad size (an ad service, not rebuilt).
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
