/*
 * Builds ad errors tagged with an AdErrorCode. Each factory fills the args array with the
 * placement id, ad unit id and message where it has them, so handlers can read that context
 * through getArgs.
 */
package ads2;

import adunits.AdPlacement;

 public class AdError extends BaseAdError {

    public AdError(AdErrorCode errorCode, Object... args) {
        super(errorCode, null, args);
    }

    public AdError(AdErrorCode errorCode, String message, Object... args) {
        super(errorCode, message, args);
    }

    /**
     * Unlike the other factories it takes raw ids; BaseAdAdapter.showAd passes the app token as
     * the second id.
     */
    public static AdError noAdError(String placementId, String adUnitId, String message) {
        return new AdError(
                AdErrorCode.NO_AD_ERROR, message, new Object[] { placementId, adUnitId, message });
    }

    /**
     * Delegates to showError, so the code is INTERNAL_SHOW_ERROR; placement must not be null
     * because its id is read here.
     */
    public static AdError showNotLoadedError(AdPlacement placement) {
        return showError(placement, String.format(
                "Cannot show ad that is not loaded for placement %s", placement.getPlacementId()));
    }

    public static AdError showError(AdPlacement placement, String message) {
        return new AdError(AdErrorCode.INTERNAL_SHOW_ERROR, message, new Object[] {
                placement.getPlacementId(), placement.getAdUnitId(), message });
    }

    public static AdError missingQueryInfoError(AdPlacement placement) {
        return loadError(placement, String.format("Missing queryInfoMetadata for ad %s", placement.getPlacementId()));
    }

    public static AdError loadError(AdPlacement placement, String message) {
        return new AdError(AdErrorCode.INTERNAL_LOAD_ERROR, message, new Object[] {
                placement.getPlacementId(), placement.getAdUnitId(), message });
    }

    public static AdError signalsError(String message) {
        return new AdError(AdErrorCode.INTERNAL_SIGNALS_ERROR, message, new Object[] {message});
    }

    /**
     * Returns a non-null domain, unlike BaseAdError, which returns null.
     */
    @Override
    public String getDomain() {
        return "";
    }
}
