// Stand-in for the Tapjoy offerwall SDK: connect succeeds; a placement's request succeeds.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
