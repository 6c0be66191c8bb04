package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's InterstitialAd: it serves no ad and opens no connection, so no
 * listener callback ever comes and show() has nothing to show.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
