/*
 * Puts three ad formats (rewarded, interstitial, banner) behind one process-wide AdManager. init
 * must come first: it starts MediationSdk with the activity, then builds one internal AdListener
 * per format and hands it to that format's singleton before the singleton's own init runs. Each
 * internal listener passes every callback on to the outer listener last stored through the
 * matching setter, and skips it while that field is null. The show and click callbacks also record
 * an analytics event. The has, show and hide methods hand their work straight to the format
 * singletons, and AdManager keeps no ad state of its own.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.appsflyer.MediationSdk;
import com.appsflyer.ad.AdListener;
import com.appsflyer.ad.AppsFlyerBanner;
import com.appsflyer.ad.AppsFlyerInterstitial;
import com.appsflyer.ad.AppsFlyerRewarded;
import com.bridalix.cock.App;
import com.umeng.analytics.MobclickAgent;

import codec.StringDecoder;

/**
 * The only state held here is the three outer listener fields; whether an ad is loaded is answered
 * by the format singletons, not by this class.
 */
public class AdManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Assigned in the static initializer when the class loads, so getInstance never returns null
     * and needs no locking.
     */
    private static final AdManager instance;

    /**
     * Each internal listener reads these fields when a callback arrives rather than capturing them
     * at init, so a setter called after init still affects later events. Callbacks that arrive
     * while a field is null are dropped, not queued.
     */
    private AdListener bannerListener = null;
    private AdListener interstitialListener = null;
    private AdListener rewardedListener = null;

    private AdManager() { }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Set the outer listeners before calling this, because callbacks that fire during or right
     * after a format's init find null fields and are lost. Calling init a second time repeats
     * every step with freshly built internal listeners.
     */
    public void init(Activity activity, ViewGroup bannerParentView) {
        MediationSdk.initSdk(activity);
        initRewardedVideo(activity);
        initInterstitial(activity);
        initBanner(activity, bannerParentView);
    }

    /**
     * The answer comes entirely from the rewarded singleton for the given placement, so callers
     * should check it before calling showRewardedVideo.
     */
    public boolean hasRewardedVideo(String placement) {
        return AppsFlyerRewarded.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedVideo(String placement) {
        AppsFlyerRewarded.getInstance().showRewardedVideo(placement);
    }

    public boolean hasInterstitialAd(String placement) {
        return AppsFlyerInterstitial.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        AppsFlyerInterstitial.getInstance().showInterstitialAd(placement);
    }

    /**
     * The orientation value is passed through unchanged; UnityAdBridge.showBanner always passes 1.
     */
    public void showBannerAd(int orientation) {
        AppsFlyerBanner.getInstance().showBannerAd(orientation);
    }

    public void hideBannerAd() {
        AppsFlyerBanner.getInstance().hideBannerAd();
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, but the analytics tracking in
     * onAdShow and onAdClicked keeps running.
     */
    public void setBannerListener(AdListener listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialListener(AdListener listener) {
        this.interstitialListener = listener;
    }

    public void setRewardedListener(AdListener listener) {
        this.rewardedListener = listener;
    }

    /**
     * Builds the forwarding listener for rewarded ads. This is the only format whose close
     * callback also touches another format's singleton.
     */
    private void initRewardedVideo(Activity activity) {
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded(String placement) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdLoaded(placement);
                }
            }

            @Override
            public void onAdLoadFailed(String placement) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdLoadFailed(placement);
                }
            }

            @Override
            public void onAdShow(String placement) {
                // The event is tracked before forwarding, so it is recorded even when no outer
                // rewarded listener is set.
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdShow(placement);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdClicked(placement);
                }
            }

            // Reward callbacks are forwarded only and are never tracked as analytics events.
            @Override
            public void onAdRewarded(String placement) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdRewarded(placement);
                }
            }

            @Override
            public void onAdClosed(String placement) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdClosed(placement);
                }

                // Runs after the outer listener's onAdClosed and regardless of whether one is set,
                // so every rewarded close also updates the interstitial singleton's show-ad time.
                // The interstitial and banner close handlers do not do this.
                AppsFlyerInterstitial.getInstance().updateShowAdTime();
            }
        };
        // The listener is attached in the same call chain before init, so callbacks raised by init
        // itself already have a listener.
        AppsFlyerRewarded.getInstance().setAdListener(listener).init(activity);
    }

    /**
     * Uses the same forwarding and tracking pattern as the rewarded listener, except that
     * onAdClosed only forwards.
     */
    private void initInterstitial(Activity activity) {
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded(String placement) {
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdLoaded(placement);
                }
            }

            @Override
            public void onAdLoadFailed(String placement) {
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdLoadFailed(placement);
                }
            }

            @Override
            public void onAdShow(String placement) {
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdShow(placement);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdClicked(placement);
                }
            }

            // Even for interstitials, onAdRewarded is forwarded if the SDK raises it.
            @Override
            public void onAdRewarded(String placement) {
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdRewarded(placement);
                }
            }

            @Override
            public void onAdClosed(String placement) {
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdClosed(placement);
                }
            }
        };
        AppsFlyerInterstitial.getInstance().setAdListener(listener).init(activity);
    }

    /**
     * Unlike the other formats, banner init also needs the parent ViewGroup that initBanner passes
     * to the banner singleton.
     */
    private void initBanner(Activity activity, ViewGroup bannerParentView) {
        AdListener listener =new AdListener() {
            @Override
            public void onAdLoaded(String placement) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoaded(placement);
                }
            }

            @Override
            public void onAdLoadFailed(String placement) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoadFailed(placement);
                }
            }

            @Override
            public void onAdShow(String placement) {
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdShow(placement);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                trackEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClicked(placement);
                }
            }

            @Override
            public void onAdRewarded(String placement) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdRewarded(placement);
                }
            }

            @Override
            public void onAdClosed(String placement) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClosed(placement);
                }
            }
        };
        // As with the other formats, the listener is attached before init; bannerParentView goes
        // to the banner singleton unchanged.
        AppsFlyerBanner.getInstance().setAdListener(listener).init(activity, bannerParentView);
    }

    /**
     * The event id is eventGroup and eventName joined by a constant string, and eventData is sent
     * as the value. App.instance is used as the context, so tracking does not depend on the
     * activity passed to init.
     */
    private void trackEvent(String eventGroup, String eventName, String eventData) {
        MobclickAgent.onEvent(App.instance, eventGroup + StringDecoder.decode(new byte[]{}, "") + eventName, eventData);
    }

    static {
        // Runs once at class load; the constructor is private, so this is the only AdManager.
        instance = new AdManager();
    }
}
