// Stand-in for the mediation SDK's interstitial ads: ready after init; showing reports show and close.
package com.appsflyer.ad;

import android.app.Activity;

public class AppsFlyerInterstitial {
    private static final AppsFlyerInterstitial instance = new AppsFlyerInterstitial();
    private AdListener listener;
    private boolean ready;
    public long lastShowTime;

    public static AppsFlyerInterstitial getInstance() {
        return instance;
    }

    public AppsFlyerInterstitial setAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public void init(Activity activity) {
        ready = true;
    }

    public boolean hasInterstitialAd(String placement) {
        return ready;
    }

    public void showInterstitialAd(String placement) {
        if (ready && listener != null) {
            listener.onAdShow(placement);
            listener.onAdClosed(placement);
            updateShowAdTime();
        }
    }

    public void updateShowAdTime() {
        lastShowTime = System.currentTimeMillis();
    }
}
