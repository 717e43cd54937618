/*
 * Robolectric checks of the analytics timer, the network and invite helpers, the root check and
 * the battery and accelerometer samplers. The application here is App, so analytics events pass
 * through the listener App.onCreate installs and show up as log entries tagged MobclickAgent.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import analytics.EventTracker;
import app.util.NetworkUtil;
import app.util.RootChecker;
import device.stats.AccelerometerSampler;
import device.stats.BatteryInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timedEventsReachTheListenerAndAnalytics() throws Exception {
        EventTracker.startTiming(app, "level");
        // The sleep makes the timed span nonzero; the logged message begins with the name followed
        // by null.
        Thread.sleep(5);
        EventTracker.endTiming(app, "level");
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.startsWith("level null "));

        EventTracker.startTiming(app, "late");
        Thread.sleep(5);
        // A limit of 0 after a 5 ms span logs nothing, and the later endTiming logs nothing
        // either, so the count stays 1.
        EventTracker.endTimingWithin(app, "late", 0);
        EventTracker.endTiming(app, "late");
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());
    }

    @Test
    public void networkCheckAndInviteIntent() {
        // The connectivity service's name is a hidden string, so no network is found.
        assertFalse(NetworkUtil.isNetworkConnected(app));
        assertNull(NetworkUtil.buildInviteIntent(app, "source", true));
        // With null and false an intent comes back whose data is the package name and which
        // carries FLAG_ACTIVITY_NEW_TASK, as startActivity needs from an application context.
        Intent intent = NetworkUtil.buildInviteIntent(app, null, false);
        assertEquals(app.getPackageName(), intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void rootCheckFollowsBuildTags() {
        // isRooted follows Build.TAGS: true with Robolectric's default tags, false once TAGS is
        // null.
        assertTrue(RootChecker.isRooted());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", null);
        assertFalse(RootChecker.isRooted());
    }

    @Test
    public void batterySnapshotAndHistory() {
        BatteryInfo battery = BatteryInfo.getInstance(app);
        assertEquals("-10001", battery.snapshot());
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 40).putExtra("scale", 80).putExtra("plugged", 2));
        // Read per call: the instance made before the broadcast still sees it, and level 40 of
        // scale 80 gives 50 percent.
        assertEquals(50, battery.getBatteryLevel());
        assertEquals("20050", battery.snapshot());
        for (int i = 0; i < 21; i++) {
            battery.recordSnapshot();
        }
        // 21 snapshots leave only the latest 10 in the comma-joined history.
        assertEquals(String.join(",", java.util.Collections.nCopies(10, "20050")), battery.getHistory());
    }

    @Test
    public void accelerometerSampleAndHistory() {
        AccelerometerSampler sampler = AccelerometerSampler.getInstance(app);
        // Builds the event reflectively with a three-value array.
        SensorEvent event = ReflectionHelpers.callConstructor(SensorEvent.class, ReflectionHelpers.ClassParameter.from(int.class, 3));
        event.values[0] = 1.24f;
        event.values[1] = -9.81f;
        event.values[2] = 0f;
        sampler.onSensorChanged(event);
        // Each axis is shown with one decimal, so 1.24 reads 1.2 and -9.81 reads -9.8.
        assertEquals("1.2,-9.8,0.0", sampler.readSample());

        sampler.onSensorChanged(event);
        sampler.recordSample();
        // readSample recorded nothing; each recordSample adds the latest reading, joined by |.
        assertEquals("1.2,-9.8,0.0", sampler.getHistory());
        sampler.recordSample();
        assertEquals("1.2,-9.8,0.0|1.2,-9.8,0.0", sampler.getHistory());
    }
}
