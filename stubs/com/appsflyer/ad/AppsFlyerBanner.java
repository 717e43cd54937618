// Stand-in for the mediation SDK's banner: a plain view added to and removed from the given container.
package com.appsflyer.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AppsFlyerBanner {
    private static final AppsFlyerBanner instance = new AppsFlyerBanner();
    private AdListener listener;
    private ViewGroup container;
    private View banner;

    public static AppsFlyerBanner getInstance() {
        return instance;
    }

    public AppsFlyerBanner setAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public void init(Activity activity, ViewGroup container) {
        this.container = container;
        banner = new View(activity);
    }

    public void showBannerAd(int orientation) {
        if (banner != null && banner.getParent() == null) {
            container.addView(banner);
            if (listener != null) {
                listener.onAdShow("banner");
            }
        }
    }

    public void hideBannerAd() {
        if (banner != null && banner.getParent() != null) {
            container.removeView(banner);
        }
    }
}
