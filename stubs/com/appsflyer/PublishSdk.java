// Stand-in for the publishing SDK: records whether the app is in front.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

public class PublishSdk {
    public static boolean resumed;

    public static void init(Application application, String publishId) {
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }
}
