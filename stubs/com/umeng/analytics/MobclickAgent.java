// Stand-in for the analytics SDK: writes each event to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Only logs events; the real agent reports them to its analytics service.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, event + " " + label);
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
        Log.i(TAG, event + " " + values);
    }

    public static void onEventValue(Context context, String event, Map<String, String> values, int value) {
        Log.i(TAG, event + " " + values + " " + value);
    }
}
