/*
 * Holds one optional wrapper per offerwall network, created only when that network's key in
 * AppConfig is non-empty. initialize and the show methods forward to whichever wrappers exist.
 */
package ads.offerwall;

import android.app.Activity;
import android.text.TextUtils;

import com.bridalix.cock.AppConfig;

public class OfferwallManager extends app.ui.LoadingDialogHelper {

    private IronSourceOfferwall ironSourceOffer;
    private TapjoyOfferwall tapjoyOffer;

    public OfferwallManager(Activity activity) {
        super(activity);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the wrapper null and
        // its calls skipped.
        if (!TextUtils.isEmpty(AppConfig.ironSourceAppKey)) {
            ironSourceOffer = new IronSourceOfferwall(activity);
        }

        if (!TextUtils.isEmpty(AppConfig.tapjoySdkKey)) {
            tapjoyOffer = new TapjoyOfferwall(activity);
        }
    }

    /**
     * Must run before showIronSource or showTapjoy, which otherwise show nothing or find the SDK
     * unconnected.
     */
    public void initialize() {
        if (ironSourceOffer != null) {
            ironSourceOffer.initialize();
        }
        if (tapjoyOffer != null) {
            tapjoyOffer.initialize();
        }
    }


    public void release() {

    }

    public void showIronSource() {
        if (ironSourceOffer != null) {
            ironSourceOffer.show();
        }
    }

    public void showTapjoy() {
        if (tapjoyOffer != null) {
            tapjoyOffer.show();
        }
    }

}
