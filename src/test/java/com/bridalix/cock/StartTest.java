/*
 * Starts the launcher activity once and checks the whole start-up: App ran, the player, banner
 * container and overlay are stacked, and the mediation SDK and rewarded ads are ready.
 */
package com.bridalix.cock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.appsflyer.MediationSdk;
import com.appsflyer.ad.AppsFlyerRewarded;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsUnityViewOverlayAndStartsSdks() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // The same object means the application class is App and its onCreate ran, since only that
        // sets instance.
        assertSame(App.instance, activity.getApplication());
        assertTrue(root.getChildAt(0) instanceof UnityPlayer);
        assertEquals(3, root.getChildCount());
        assertTrue(MediationSdk.initialized);
        assertTrue(MediationSdk.sdkInitialized);
        assertTrue(AppsFlyerRewarded.getInstance().hasRewardedVideo("p"));
        System.out.println("Started " + activity.getTitle() + ": " + root.getChildCount() + " views, "
                + root.getChildAt(0).getClass().getSimpleName() + ", banner container, loading overlay");

        LoadingOverlay.getInstance().hide();
        // The looper is advanced a second before counting, so any posted removal of the overlay
        // has run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, root.getChildCount());
    }
}
