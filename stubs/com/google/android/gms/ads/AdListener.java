// Stand-in for AdMob's ad listener (an ad service, not rebuilt): the two events the apps hear.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
