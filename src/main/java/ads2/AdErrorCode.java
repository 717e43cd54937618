/*
 * Error codes an ad adapter reports; NO_AD_ERROR marks a placement holding no ad.
 */
package ads2;

public enum AdErrorCode {
    NO_AD_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_LOAD_ERROR,
    INTERNAL_SIGNALS_ERROR
}
