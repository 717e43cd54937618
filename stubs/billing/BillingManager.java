// Stand-in for the billing SDK: nothing is ever paid. Only a test's own call records a purchase
// or a failure, which the next onResume hands to the callback.
package billing;

import android.app.Activity;

public class BillingManager {
    private static SdkCallback callback;
    private static String[] pendingOrder;
    private static Integer pendingFailure;

    public static void init(Activity activity, SdkCallback sdkCallback) {
        callback = sdkCallback;
    }

    public static void recordPurchase(String skuId, String orderId) {
        pendingOrder = new String[]{skuId, orderId};
    }

    public static void recordFailure(int reason) {
        pendingFailure = reason;
    }

    public static void onResume(Activity activity) {
        if (callback == null) {
            return;
        }
        if (pendingOrder != null) {
            callback.onOrderResult(pendingOrder[0], pendingOrder[1]);
            pendingOrder = null;
        }
        if (pendingFailure != null) {
            callback.onFailure(pendingFailure);
            pendingFailure = null;
        }
    }

    public static void onDestroy(Activity activity) {
        callback = null;
    }
}
