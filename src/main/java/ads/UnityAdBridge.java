/*
 * Links the Unity player to the ad, analytics and billing SDKs through one process-wide
 * UnityAdBridge. init(Application) runs first and starts Events, PublishSdk, AdjustSdk and
 * MediationSdk. initAds later registers outer listeners with AdManager and a billing callback,
 * then starts AdManager. Rewarded-ad events reach Unity through the private UnitySendMessage,
 * which drops messages until setUnityReady is called. Interstitial and billing messages go through
 * UnityPlayerActivity.UnitySendMessage and skip that check. The rewardGranted flag carries state
 * from a rewarded ad's show callback through its reward callback to its close callback.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AdjustSdk;
import com.appsflyer.MediationSdk;
import com.appsflyer.PublishSdk;
import com.appsflyer.ad.AdListener;
import com.appsflyer.events.Events;
import com.bridalix.cock.AppConfig;
import com.bridalix.cock.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import billing.BillingManager;
import billing.SdkCallback;
import codec.StringDecoder;

public class UnityAdBridge {
    /**
     * Not final because the static initializer assigns it; it is only used as the log tag for
     * debug messages.
     */
    private static String TAG = "";
    private static final UnityAdBridge instance;
    /**
     * Set by init and null until then. init must run before any rewarded callback or order result
     * arrives, because isDebug and getPackageName both dereference it.
     */
    private Context context;

    /**
     * Set once to true by setUnityReady and never reset, so messages sent before that call are
     * lost for good.
     */
    private boolean unityReady = false;
    /**
     * Cleared when a show starts and when an ad is shown, and set by onAdRewarded; onAdClosed
     * reads it to decide whether to send the reward message.
     */
    private boolean rewardGranted = false;

    private UnityAdBridge() {

    }

    public static UnityAdBridge getInstance() {
        return instance;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Tests only the FLAG_DEBUGGABLE bit of the application flags: flags with that bit set return
     * true whatever the other bits are. A null context throws.
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Keeps the Application as the context first, because the debug check below and later
     * callbacks depend on it.
     */
    public void init(Application application) {
        context = application;

        Events.init(application);

        PublishSdk.init(application, AppConfig.publishId);
        AdjustSdk.init(application, StringDecoder.decode(new byte[]{}, ""));

        // Takes the first branch only when the build is debuggable and mediationSdk() equals a
        // fixed string; in every other case, AppConfig.appId is passed as the fourth argument.
        if (isDebug(context) && TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), MediationSdk.mediationSdk())) {
            MediationSdk.init(application, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        } else {
            MediationSdk.init(application, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), AppConfig.appId, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Registers all three listeners and the billing callback before AdManager.init at the end, so
     * callbacks raised while the ad formats initialize already have a receiver.
     */
    public void initAds(Activity unityPlayerActivity, ViewGroup adView) {
        AdListener rewardedListener = new AdListener() {

            @Override
            public void onAdLoaded(String placement) {
            }

            @Override
            public void onAdLoadFailed(String placement) {
            }

            @Override
            public void onAdShow(String placement) {
                // Clearing the flag again at show means a reward left over from an earlier ad
                // cannot reach this ad's close message.
                rewardGranted = false;

                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), placement);
            }

            @Override
            public void onAdClicked(String placement) {
                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), placement);
            }

            @Override
            public void onAdRewarded(String placement) {
                // Only records the reward; Unity is told when the ad closes.
                rewardGranted = true;
            }

            @Override
            public void onAdClosed(String placement) {
                // The reward message goes out only if onAdRewarded fired between show and close.
                // The close message follows it either way, so Unity always sees the reward before
                // the close.
                if (rewardGranted) {
                    UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), placement);
                }
                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), placement);
            }
        };
        AdManager.getInstance().setRewardedListener(rewardedListener);

        // Of the interstitial callbacks, only close reaches Unity; the banner listener below
        // ignores every callback.
        AdListener interstitialListener = new AdListener() {
            @Override
            public void onAdLoaded(String placement) {
            }

            @Override
            public void onAdLoadFailed(String placement) {
            }

            @Override
            public void onAdShow(String placement) {
            }

            @Override
            public void onAdClicked(String placement) {
            }

            @Override
            public void onAdRewarded(String placement) {
            }

            @Override
            public void onAdClosed(String placement) {
                // Goes through UnityPlayerActivity directly, so it skips this class's debug log
                // and the unityReady check.
                UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        };
        AdManager.getInstance().setInterstitialListener(interstitialListener);

        AdListener bannerListener = new AdListener() {
            @Override
            public void onAdLoaded(String placement) {
            }

            @Override
            public void onAdLoadFailed(String placement) {
            }

            @Override
            public void onAdShow(String placement) {
            }

            @Override
            public void onAdClicked(String placement) {
            }

            @Override
            public void onAdRewarded(String placement) {
            }

            @Override
            public void onAdClosed(String placement) {
            }
        };
        AdManager.getInstance().setBannerListener(bannerListener);

        // Billing results go to Unity through UnityPlayerActivity, without the unityReady check.
        BillingManager.init(unityPlayerActivity, new SdkCallback() {
            @Override
            public void onSkuResult(String skuId) {
                UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), skuId);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailure(int reason) {
                // The integer reason is sent as its decimal string, for example 3 becomes "3".
                UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), reason + "");
            }

            @Override
            public void onOrderResult(String skuId, String orderId) {
                // The sku, order id and package name go into one JSON object. If building it
                // throws, the stack trace is printed and no message is sent.
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, ""), skuId);
                    json.put(StringDecoder.decode(new byte[]{}, ""), orderId);
                    json.put(StringDecoder.decode(new byte[]{}, ""), context.getPackageName());

                    UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AdManager.getInstance().init(unityPlayerActivity, adView);
    }

    /**
     * Call this once Unity can receive messages; there is no way to turn it back off.
     */
    public void setUnityReady() {
        unityReady = true;
    }

    public boolean hasRewardedVideo(String placement) {
        return AdManager.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedVideo(String placement) {
        // Clears the flag before the show request too, so a close that arrives without a new show
        // callback does not report a reward.
        rewardGranted = false;

        AdManager.getInstance().showRewardedVideo(placement);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        AdManager.getInstance().showInterstitialAd(placement);
    }

    public void showBanner() {
        // Always passes orientation 1 to AdManager.showBannerAd.
        AdManager.getInstance().showBannerAd(1);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    /**
     * Unlike onPause, this also notifies BillingManager.
     */
    public void onResume(Activity activity) {
        PublishSdk.onResume(activity);

        BillingManager.onResume(activity);

        AdjustSdk.onResume();

        MediationSdk.onResume(activity);
    }

    public void onPause(Activity activity) {
        PublishSdk.onPause(activity);

        AdjustSdk.onPause();

        MediationSdk.onPause(activity);
    }

    /**
     * Only BillingManager receives the destroy; the ad SDKs are not notified here.
     */
    public void onDestroy(Activity unityPlayerActivity) {
        BillingManager.onDestroy(unityPlayerActivity);
    }

    // Messages reach Unity only after setUnityReady() has been called
    private void UnitySendMessage(String eventName, String message) {
        // Logs every message in debuggable builds, even those later dropped because Unity is not
        // ready.
        if (isDebug(getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + " " + message);
        }

        // Messages sent before Unity is ready are dropped, not queued, and any exception from the
        // send is swallowed, so a failed send never reaches the ad callback that triggered it.
        if (unityReady) {
            try {
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), eventName, message);
            } catch (Exception e) {
            }
        }
    }

    static {
        // TAG is assigned before the instance is created; both run once at class load.
        TAG = StringDecoder.decode(new byte[]{}, "");
        instance = new UnityAdBridge();
    }
}
