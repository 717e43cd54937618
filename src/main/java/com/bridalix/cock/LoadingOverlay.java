/*
 * Shows a full-screen loading layer over a FrameLayout and fades it out later. show builds a
 * RelativeLayout with a launcher background and a bottom-aligned ProgressBar and adds it to the
 * given frame. hide animates it to transparent over 500 ms and detaches it when the animation
 * ends. One shared instance tracks the current view between the two calls.
 */
package com.bridalix.cock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay {

    /**
     * A single shared instance, created on first getInstance call without locking.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    private View overlayView;

    public static LoadingOverlay getInstance() {
        if (instance == null) {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    public void show(Activity activity, FrameLayout frameLayout) {
        // Only the newest view is tracked, so calling show twice without hide leaves the earlier
        // overlay attached and out of hide's reach.
        overlayView = createOverlayView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        frameLayout.addView(overlayView, params);

    }


    /**
     * The overlay fills the parent, and the progress bar spans the full width at the bottom.
     */
    private View createOverlayView(Activity activity) {
        // Create the overlay layout
        RelativeLayout overlay = new RelativeLayout(activity);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundResource(R.drawable.cock_launcher_bg);

        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The margin is in raw pixels, not density-independent units.
        progressParams.bottomMargin = 16;
        progressBar.setLayoutParams(progressParams);

        overlay.addView(progressBar);

        return overlay;
    }

    public void hide() {
        // Does nothing when no overlay is shown or it has already been detached.
        if (overlayView != null && overlayView.getParent() != null) {
            overlayView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new android.animation.Animator.AnimatorListener() {
                        @Override public void onAnimationStart(android.animation.Animator animation) {}
                        @Override public void onAnimationEnd(android.animation.Animator animation) {
                            // The parent is checked again because the view may have been detached
                            // during the 500 ms fade.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                            }
                            // Cleared even when no removal happened, so a repeated hide becomes a
                            // no-op.
                            overlayView = null;
                        }
                        @Override public void onAnimationCancel(android.animation.Animator animation) {}
                        @Override public void onAnimationRepeat(android.animation.Animator animation) {}
                    })
                    .start();

        }
    }

}
