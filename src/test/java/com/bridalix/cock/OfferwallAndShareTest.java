/*
 * Checks that offerwalls only act when their AppConfig keys are set, and that ShareHelper starts a
 * chooser and marks the share complete only after a delay.
 */
package com.bridalix.cock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.offerwall.OfferwallManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferwallAndShareTest {

    @Test
    public void offerwallsShowOnlyWhenTheirKeysAreSet() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        OfferwallManager none = new OfferwallManager(activity);
        none.initialize();
        // Without keys both shows return quietly and no dialog appears.
        none.showIronSource();
        none.showTapjoy();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        AppConfig.ironSourceAppKey = "iron-key";
        AppConfig.tapjoySdkKey = "tapjoy-key";
        OfferwallManager both = new OfferwallManager(activity);
        both.initialize();
        // Each show reaches the loading dialog, whose background colour is a hidden string:
        // its empty form is no colour, so the dialog can't be built.
        assertLoadingDialogReached(both::showIronSource);
        assertLoadingDialogReached(both::showTapjoy);
    }

    private static void assertLoadingDialogReached(Runnable show) {
        try {
            show.run();
            // fail throws AssertionError, which the catch below does not take, so a show that
            // returns normally fails the test.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // Frame 3 is createLoadingDialog, so the exception was thrown three calls deep inside
            // it.
            assertEquals("createLoadingDialog", e.getStackTrace()[3].getMethodName());
        }
    }

    @Test
    public void shareStartsTheChooserAndCompletesAfterTheDelay() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // A null target package still shares, through a chooser.
        assertTrue(ShareHelper.share(activity, null, "hello"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(Intent.ACTION_CHOOSER.equals(started.getAction()));
        assertFalse(ShareHelper.isShareCompleted());
        // Completion is set only once the main looper has run 3.5 seconds ahead.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(ShareHelper.isShareCompleted());

        // A package that is not installed makes share return false.
        assertFalse(ShareHelper.share(activity, "no.such.app", "hello"));
        // Only checks that copying to the clipboard does not throw.
        ShareHelper.copyToClipboard(activity, "hello", "copied");
    }
}
