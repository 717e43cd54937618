/*
 * Sets up the IronSource offerwall for the app's user ID and shows it behind a loading indicator.
 * initialize must run before show: it sets the user ID, initializes the SDK for the offerwall unit
 * alone with the configured key, and registers a listener. show raises the loading indicator, and
 * the listener's opened, show-failed and closed callbacks each hide it again.
 */
package ads.offerwall;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.bridalix.cock.App;
import com.bridalix.cock.AppConfig;

import codec.StringDecoder;

public class IronSourceOfferwall extends app.ui.LoadingDialogHelper {

    public IronSourceOfferwall(Activity activity) {
        super(activity);
    }

    public void initialize() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
        // Called before init so the ID is already set when the SDK starts.
        IronSource.setUserId(App.UID);
        IronSource.init(this.activity, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return false;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {
            }

            @Override
            public void onOfferwallAvailable(boolean hasOfferwalls) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + hasOfferwalls);
            }

            @Override
            public void onOfferwallOpened() {
                hideLoading();
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError error) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getErrorMessage());
                hideLoading();
            }

            @Override
            public void onOfferwallClosed() {
                hideLoading();
            }
        });
    }

    public void show() {
        // With no offerwall available nothing happens, so no indicator is raised that no callback
        // would later hide.
        if (IronSource.isOfferwallAvailable()) {
            showLoading();
            IronSource.showOfferwall();
        }
    }


}
