// Stand-in for the ad mediation SDK: records that it was set going.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

public class MediationSdk {
    public static boolean initialized;
    public static boolean sdkInitialized;
    public static Activity resumed;

    public static void init(Application application, String a, String b, String c, String appId, String d) {
        initialized = true;
    }

    public static void initSdk(Activity activity) {
        sdkInitialized = true;
    }

    public static String mediationSdk() {
        return "";
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        resumed = null;
    }
}
