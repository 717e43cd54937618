/*
 * Gives adapters shared state: loaded ads keyed by placement id, which subclasses fill, and
 * permission requests forwarded to a PermissionsHelper. showAd looks up an ad, records it as
 * current and shows it on the main thread, or reports an error.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import adunits.Ad;
import permissions.PermissionCallback;
import permissions.PermissionsHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdAdapter implements AdAdapter {

    /**
     * ConcurrentHashMap rejects null keys, so a null placementId passed to showAd throws rather
     * than reporting a missing ad.
     */
    protected Map<String, Ad> ads = new ConcurrentHashMap<>();

    protected ErrorHandler errorHandler;
    protected PermissionsHelper permissionsHelper = new PermissionsHelper();
    protected Ad currentAd;

    public BaseAdAdapter(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * @see AdAdapter#requestPermissions(Context, String[], String[], PermissionCallback)
     */
    @Override
    public void requestPermissions(
            Context context,
            String[] required,
            String[] optional,
            PermissionCallback callback) {
        permissionsHelper.requestPermissions(context, required, optional, callback);
    }

    @Override
    public void showAd(final Activity activity, String appToken, final String placementId) {
        final Ad ad = ads.get(placementId);

        if (ad == null) {
            errorHandler.handleError(AdError.noAdError(placementId, appToken,
                    "Could not find ad for placement '" + placementId + "'."));
        } else {
            // Set before the post, so currentAd already points at this ad while the show is still
            // queued.
            currentAd = ad;

            // Showing has to happen on the main thread.
            UiThread.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(activity);
                }
            });
        }
    }
}
