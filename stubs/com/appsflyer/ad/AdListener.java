// Stand-in for the ad mediation SDK's ad listener.
package com.appsflyer.ad;

public interface AdListener {
    void onAdLoaded(String placement);

    void onAdLoadFailed(String placement);

    void onAdShow(String placement);

    void onAdClicked(String placement);

    void onAdRewarded(String placement);

    void onAdClosed(String placement);
}
