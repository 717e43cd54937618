// Stand-in for the mediation SDK's rewarded ads: ready after init; showing reports show, reward and close.
package com.appsflyer.ad;

import android.app.Activity;

public class AppsFlyerRewarded {
    private static final AppsFlyerRewarded instance = new AppsFlyerRewarded();
    private AdListener listener;
    private boolean ready;

    public static AppsFlyerRewarded getInstance() {
        return instance;
    }

    public AppsFlyerRewarded setAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public void init(Activity activity) {
        ready = true;
    }

    public boolean hasRewardedVideo(String placement) {
        return ready;
    }

    public void showRewardedVideo(String placement) {
        if (ready && listener != null) {
            listener.onAdShow(placement);
            listener.onAdRewarded(placement);
            listener.onAdClosed(placement);
        }
    }
}
