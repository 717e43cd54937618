/*
 * Drives the UnityAdBridge singleton through a Robolectric-built UnityPlayerActivity and checks
 * what reaches Unity, analytics and the banner container. Unity messages are read back from log
 * entries tagged UnityPlayer and analytics events from the tag MobclickAgent; the bridge is shared
 * static state, so each test sees what earlier calls left in it.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.appsflyer.MediationSdk;
import com.appsflyer.PublishSdk;
import com.appsflyer.ad.AppsFlyerInterstitial;
import com.bridalix.cock.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import billing.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class UnityAdBridgeTest {
    private ActivityController<UnityPlayerActivity> controller;
    private final UnityAdBridge bridge = UnityAdBridge.getInstance();

    @Before
    public void start() {
        // setup runs create, start and resume, so onCreate has given the bridge its banner
        // container; the log is cleared afterwards so start-up messages are not counted.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> unityMessages() {
        return ShadowLog.getLogsForTag("UnityPlayer");
    }

    @Test
    public void rewardedReachesUnityOnlyWhenReadyAndGoesToAnalytics() {
        assertTrue(bridge.hasRewardedVideo("p1"));
        bridge.showRewardedVideo("p1");
        // Before setUnityReady a rewarded show sends Unity nothing, yet one analytics event is
        // still logged.
        assertTrue(unityMessages().isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());

        bridge.setUnityReady();
        ShadowLog.clear();
        bridge.showRewardedVideo("p1");
        // show, reward and close
        assertEquals(3, unityMessages().size());
        // The third message carries the placement id in parentheses.
        assertTrue(unityMessages().get(2).msg.endsWith("(p1)"));
    }

    @Test
    public void interstitialCloseReachesUnityAndRewardedCloseUpdatesShowTime() {
        assertTrue(bridge.hasInterstitialAd("i1"));
        bridge.showInterstitialAd("i1");
        assertEquals(1, unityMessages().size());

        // Zeroed first so the check shows that a rewarded show stamps the interstitial's last show
        // time.
        AppsFlyerInterstitial.getInstance().lastShowTime = 0;
        bridge.showRewardedVideo("p2");
        assertTrue(AppsFlyerInterstitial.getInstance().lastShowTime > 0);
    }

    @Test
    public void bannerShowsAndHidesInTheActivitysContainer() {
        // The content view's first child is the FrameLayout built in onCreate; its child 1 is the
        // banner container because it was added second.
        ViewGroup root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup container = (ViewGroup) root.getChildAt(1);
        bridge.showBanner();
        assertEquals(1, container.getChildCount());
        bridge.hideBannerAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void billingOrderAndFailureReachUnity() throws Exception {
        controller.pause().resume();
        assertTrue(unityMessages().isEmpty());

        BillingManager.recordPurchase("sku1", "order1");
        // The purchase is only handed on at the next resume; the text between the first '(' and
        // the final character is JSON that includes the package name.
        controller.pause().resume();
        String message = unityMessages().get(0).msg;
        JSONObject json = new JSONObject(message.substring(message.indexOf('(') + 1, message.length() - 1));
        assertTrue(json.toString().contains(controller.get().getPackageName()));

        ShadowLog.clear();
        BillingManager.recordFailure(7);
        controller.pause().resume();
        assertTrue(unityMessages().get(0).msg.endsWith("(7)"));
    }

    @Test
    public void lifecycleIsHandedOn() {
        controller.pause();
        assertFalse(PublishSdk.resumed);
        assertNull(MediationSdk.resumed);
        controller.resume();
        assertTrue(PublishSdk.resumed);
        assertEquals(controller.get(), MediationSdk.resumed);

        // After destroy the billing callback is cleared, so a recorded purchase and a resume reach
        // Unity no more.
        controller.pause().stop().destroy();
        BillingManager.recordPurchase("sku2", "order2");
        BillingManager.onResume(controller.get());
        assertTrue(unityMessages().isEmpty());
    }
}
