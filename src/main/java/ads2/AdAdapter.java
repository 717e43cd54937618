/*
 * Declares what an ad adapter offers: loading rewarded and interstitial ads with event listeners,
 * requesting runtime permissions, and showing a loaded ad. BaseAdAdapter supplies the permission
 * and show parts for its subclasses.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import adunits.AdPlacement;
import permissions.PermissionCallback;

public interface AdAdapter {

    public void loadRewarded(
            Context context, AdPlacement placement, final RewardedListener listener);

    public void loadInterstitial(
            Context context, AdPlacement placement, final InterstitialListener listener);

    public void requestPermissions(
            Context context,
            String[] required,
            String[] optional,
            PermissionCallback callback);

    // Shows the previously loaded ad in the given activity.
    public void showAd(Activity activity, String appToken, String placementId);
}
