// Stand-in for an AppLovin ad (an ad service, not rebuilt): one delivered ad of a size.
package com.applovin.sdk;

public class AppLovinAd {
    final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }
}
