// Stand-in for the ad service's SDK, which is not served here: no network, every load succeeds at once.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad. show() only reports to the listener: nothing leaves the screen. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return listener != null;
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
