// Stand-in for AppLovin's ad service (an ad service, not rebuilt): a new ad is delivered on the main
// looper and stays ready until an interstitial shows it.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    private AppLovinAd ready;

    /**
     * Never calls failedToReceiveAd, unlike AppLovin's service.
     */
    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = new AppLovinAd(size);
                listener.adReceived(ready);
            }
        });
    }

    /** Whether a delivered ad is still unshown. */
    public boolean hasReadyAd() {
        return ready != null;
    }

    /** Marks the delivered ad as shown. */
    public void useReadyAd() {
        ready = null;
    }
}
