// Stand-in for the attribution SDK: records whether the app is in front.
package com.appsflyer;

import android.app.Application;

public class AdjustSdk {
    public static boolean resumed;

    public static void init(Application application, String appToken) {
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
