package ads2;

/**
 * Listener for rewarded ad events.
 */
public interface RewardedListener {

    /** Handles ad loading errors. */
    void onRewardedAdFailedToLoad(int reason, String message);

    /** Called when the ad has loaded. */
    void onRewardedAdLoaded();

    /** Called when the ad could not be shown. */
    void onRewardedAdFailedToShow(int reason, String message);

    /** Called every time rewarded ad is shown to user. */
    void onRewardedAdOpened();

    /** Called every time rewarded ad is closed by user. */
    void onRewardedAdClosed();

    /** Called when the user has earned the reward. */
    void onUserEarnedReward();

    /**
     * Handles an impression of ad.
     */
    public void onAdImpression();
}
