// Stand-in for the IronSource offerwall SDK: available after init; showing opens and closes it.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

/**
 * Showing reports opened then closed at once; the real SDK displays the offerwall in between.
 */
public class IronSource {
    public enum AD_UNIT { OFFERWALL }

    private static OfferwallListener listener;
    private static boolean available;

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        available = true;
    }

    public static void setOfferwallListener(OfferwallListener offerwallListener) {
        listener = offerwallListener;
        listener.onOfferwallAvailable(available);
    }

    public static boolean isOfferwallAvailable() {
        return available;
    }

    public static void showOfferwall() {
        listener.onOfferwallOpened();
        listener.onOfferwallClosed();
    }
}
