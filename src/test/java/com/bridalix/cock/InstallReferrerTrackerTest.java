/*
 * Runs InstallReferrerTracker against a fake Play Store referrer service bound through Robolectric
 * and follows it from empty answers to one stored referrer. The served array lets the test change
 * the service's answer between looper steps, and binds counts every connection made, whether still
 * bound or since unbound, as the number of bind attempts.
 */
package com.bridalix.cock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.state.GsonHolder;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTrackerTest {
    private static final String STORE = "com.android.vending";

    @Test
    public void referrerIsRetriedOnDisconnectThenStoredReportedAndHandedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // 2016 characters long, so the 1024-character cut is visible.
        final String referrer = "utm_source=test&" + "x".repeat(2000);
        final String[] served = {""};
        // The test alone stands in for the Play Store's referrer service on the device.
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.setLongVersionCode(80837300);
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = STORE;
        resolveInfo.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, resolveInfo);
        // Each bind gets this stub; its c method answers with the current served value and a fixed
        // begin time.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", served[0]);
                        details.putLong("install_begin_timestamp_seconds", 100);
                        return details;
                    }
                });
        final List<String> handed = new ArrayList<>();
        GsonHolder.setCallback(handed::add);
        // Callback and log are reset so only this run's hand-off and analytics event are counted.
        ShadowLog.clear();

        InstallReferrerTracker.getInstance().init(app);
        // Idling runs the work due now but none of the delayed retries.
        ShadowLooper.idleMainLooper();
        // No referrer yet: each disconnect binds again, a hundred times at once, then every three minutes.
        assertTrue(handed.isEmpty());
        assertEquals(101, binds(app));
        // Set before the looper advances, so the retry 180 seconds later gets a real referrer.
        served[0] = referrer;
        ShadowLooper.idleMainLooper(180, TimeUnit.SECONDS);
        assertEquals(102, binds(app));

        // Stored in the package-named preferences file, cut to its first 1024 characters.
        assertEquals(referrer.substring(0, 1024),
                app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("", null));
        // The same cut value is handed to the GsonHolder callback exactly once, with one analytics
        // log.
        assertEquals(List.of(referrer.substring(0, 1024)), handed);
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());

        // Once the referrer is handled, a disconnect binds no more.
        ShadowLooper.idleMainLooper(180, TimeUnit.SECONDS);
        assertEquals(102, binds(app));
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());
    }

    private static int binds(Application app) {
        return shadowOf(app).getBoundServiceConnections().size() + shadowOf(app).getUnboundServiceConnections().size();
    }
}
