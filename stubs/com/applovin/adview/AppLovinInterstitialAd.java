// Stand-in for AppLovin's interstitial (an ad service, not rebuilt): the dialog is ready while the
// SDK holds a delivered, unshown ad; showing prints a line, uses the ad up and tells the listener
// that it was displayed, then hidden.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(final AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener listener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                this.listener = listener;
            }

            @Override
            public boolean isAdReadyToDisplay() {
                return sdk.getAdService().hasReadyAd();
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                System.out.println("AppLovin interstitial shows");
                sdk.getAdService().useReadyAd();
                if (listener != null) {
                    listener.adDisplayed(ad);
                    listener.adHidden(ad);
                }
            }
        };
    }
}
