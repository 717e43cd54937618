/*
 * Hosts the Unity player full screen and wires ads and offerwalls around it. onCreate stacks three
 * layers in one FrameLayout: the player, a bottom banner container handed to the ad bridge, and
 * the loading overlay on top. Resume and pause go to the ad bridge, and onDestroy also releases
 * the offerwall manager before the activity itself is destroyed.
 */
package com.bridalix.cock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import ads.UnityAdBridge;
import ads.offerwall.OfferwallManager;
import codec.StringDecoder;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    private OfferwallManager offerwallManager;

    /**
     * Static relay to UnityPlayer.UnitySendMessage; the receiving object's name comes from
     * StringDecoder, while method and message pass through unchanged.
     */
    public static void UnitySendMessage(String method, String message) {
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), method, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        mUnityPlayer = new UnityPlayer(this);
        root.addView(mUnityPlayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the player so it draws above it; tests find it as the root's second child,
        // so keep this order.
        FrameLayout bannerContainer = new FrameLayout(this);
        root.addView(bannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        LoadingOverlay.getInstance().show(this, root);

        UnityAdBridge.getInstance().initAds(this, bannerContainer);

        offerwallManager = new OfferwallManager(this);
        offerwallManager.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnityAdBridge.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UnityAdBridge.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        UnityAdBridge.getInstance().onDestroy(this);
        offerwallManager.release();
        super.onDestroy();
    }
}
