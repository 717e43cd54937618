package ads2;

/**
 * Listener for interstitial ad events.
 */
public interface InterstitialListener {

    /** Handles ad loading errors. */
    void onAdFailedToLoad(int reason, String message);

    /** Called when the ad has loaded. */
    void onAdLoaded();

    /** Handles ad clicked events. */
    void onAdClicked();

    /** Called when the ad could not be shown. */
    void onAdFailedToShow(int reason, String message);

    /** Called every time interstitial ad is shown to user. */
    void onAdOpened();

    /** Called every time interstitial ad is closed by user. */
    void onAdClosed();

    /** Called when an ad impression is recorded. */
    void onAdImpression();
}
