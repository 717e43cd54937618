/*
 * Copies text to the clipboard and launches share chooser intents, either generic or aimed at one
 * installed package. share builds the intent, through findTargetIntent when a package is given,
 * adds the text, and starts a chooser with request code 10. It then starts a 3.5 s timer. The
 * timer flips the shared shareCompleted flag that callers poll through isShareCompleted. recycle
 * cancels the pending timer, and startShare calls it first so only the latest share's timer can
 * set the flag.
 */
package com.bridalix.cock;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import codec.StringDecoder;

import java.util.List;

public class ShareHelper {
    /**
     * When this equals the requested package, findTargetIntent builds a fresh intent rather than
     * copying the query intent.
     */
    public static String preferredPackage = StringDecoder.decode(new byte[]{}, "");

    public static final String shareTextExtra = StringDecoder.decode(new byte[]{}, "");

    private static String primaryMimeType = StringDecoder.decode(new byte[]{}, "");
    private static String secondaryMimeType = StringDecoder.decode(new byte[]{}, "");
    /**
     * Reset to false on each share and set true 3500 ms later unless recycle cancels the timer
     * first.
     */
    private static boolean shareCompleted = false;

    private static Runnable runnable;
    /**
     * Bound to the looper of the thread that initializes this class; the timer runnable runs
     * there.
     */
    private static final Handler HANDLER = new Handler();

    public static void copyToClipboard(Context context, String text, String toastHint) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, ""), text);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            if (!TextUtils.isEmpty(toastHint)) {
                Toast.makeText(context, toastHint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean share(Activity context, String packageName, String text) {
        if (context == null) {
            return false;
        }

        Intent shareIntent;
        // A null package gives a generic share intent with the primary type; otherwise a target is
        // searched, which may yield null and make share return false.
        if (packageName != null) {
            shareIntent = findTargetIntent(context, packageName);
        } else {
            shareIntent = createShareIntent(context, primaryMimeType);
        }

        if (shareIntent == null) {
            return false;
        }

        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), text);
        // The chooser is titled with the app name, and request code 10 identifies its result in
        // onActivityResult.
        context.startActivityForResult(Intent.createChooser(shareIntent, context.getText(R.string.app_name)),10);
        // The flag and timer are touched only after the chooser has been launched successfully.
        markShareStarted(context);
        return true;
    }

    private static void markShareStarted(Activity context){
        shareCompleted = false;
        startShare();
    }

    private static Intent createShareIntent(Context context, String mimeType) {
        Intent shareIntent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        shareIntent.setType(mimeType);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    public static Intent findTargetIntent(Context context, String packageName) {
        Intent intent = createShareIntent(context, primaryMimeType);
        List<ResolveInfo> primaryList = context.getPackageManager().queryIntentActivities(intent, 0);

        Intent secondaryIntent = createShareIntent(context, secondaryMimeType);
        List<ResolveInfo> secondaryList = context.getPackageManager().queryIntentActivities(secondaryIntent, 0);

        List<ResolveInfo> resInfoList = secondaryList;
        // addAll mutates the list returned for the secondary type, so secondary matches come
        // first. A package handling both types is matched on its secondary entry.
        resInfoList.addAll(primaryList);

        for (ResolveInfo resolveInfo : resInfoList) {
            ActivityInfo activity = resolveInfo.activityInfo;
            if (TextUtils.equals(packageName, activity.packageName)) {
                Intent targeted;
                if (TextUtils.equals(packageName, preferredPackage)) {
                    targeted = createShareIntent(context, primaryMimeType);
                } else {
                    targeted = new Intent(intent);
                }
                // The component comes from the matched activity, so the intent is explicit for
                // that app; the intent still uses the primary MIME type.
                targeted.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
                return targeted;
            }
        }

        // Returned when no activity of the given package handles either type.
        return null;
    }

    public static boolean isShareCompleted() {
        return shareCompleted;
    }

    public static void startShare() {
        // Cancelling first keeps one timer alive. For example, two shares 2 s apart set the flag
        // 3.5 s after the second, not 1.5 s after it.
        recycle();
        runnable = new Runnable() {
            @Override
            public void run() {
                shareCompleted = true;
            }
        };
        HANDLER.postDelayed(runnable, 3500);
    }

    /**
     * Callable on its own, in which case shareCompleted stays false until the next share.
     */
    public static void recycle() {
        if (runnable != null) {
            HANDLER.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
