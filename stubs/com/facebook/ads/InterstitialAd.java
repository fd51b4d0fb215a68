// Stand-in for the Audience Network ad SDK (com.facebook.ads), whose real code ships as Android dex:
// only the members this app calls. No ad server is reachable here, so no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as a network load would: no fill, to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    /**
     * Always false, unlike the SDK after a fill.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Empty; the SDK opens the loaded ad.
     */
    public void show() {
    }
}
