package com.facebook.ads;

/**
 * Stand-in for the ad service's InterstitialAdListener, with the callbacks that the activities
 * override; the stand-in InterstitialAd never calls them.
 */
public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
