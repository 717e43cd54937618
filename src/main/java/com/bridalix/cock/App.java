/*
 * Application start-up: stores itself in the static instance, starts the ad bridge and the
 * install-referrer tracker with the application context, and routes every value event from
 * analytics.EventTracker to app.util.EventTracker through a listener installed here.
 */
package com.bridalix.cock;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import ads.UnityAdBridge;

public class App extends Application {
    public static App instance;
    public static String UID = "";
    public static String INVITE_CODE = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        UnityAdBridge.getInstance().init(this);
        InstallReferrerTracker.getInstance().init(this);

        analytics.EventTracker.setListener(new analytics.EventListener() {
            @Override
            public void onEventValue(Context context, String name, Map<String, String> paramMap, int value) {
                app.util.EventTracker.onEventValue(context, name, paramMap, value);
            }
        });
    }
}
