// Stand-in for the SDK's event module.
package com.appsflyer.events;

import android.app.Application;

public class Events {
    public static void init(Application application) {
    }
}
