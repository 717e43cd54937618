/*
 * Holds string values that StringDecoder decodes once, when the class is first initialized, so
 * every later read gets the same text without decoding again.
 */
package app.util;

import codec.StringDecoder;

// 应用中的常量
public class Constants
{
    /**
     * The field names group these values into launcher, push, video, interstitial and banner
     * events, but their text exists only after decoding at runtime, so compare against these
     * fields rather than literals.
     */
    public static final String initLauncherPage = StringDecoder.decode(new byte[]{},"");
    public static final String newUserInitLauncherPage = StringDecoder.decode(new byte[]{},"");
    public static final String launcherTime = StringDecoder.decode(new byte[]{},"");
    public static final String newUserOnResume = StringDecoder.decode(new byte[]{},"");
    public static final String pushClick = StringDecoder.decode(new byte[]{},"");
    public static final String pushReceiver = StringDecoder.decode(new byte[]{},"");
    public static final String emptyString = StringDecoder.decode(new byte[]{},"");
    public static final String videoSdkRequest = StringDecoder.decode(new byte[]{},"");
    public static final String videoSdkImpression = StringDecoder.decode(new byte[]{},"");
    public static final String videoSdkRewarded = StringDecoder.decode(new byte[]{},"");
    public static final String videoSdkClick = StringDecoder.decode(new byte[]{},"");
    public static final String interstitialSdkRequest = StringDecoder.decode(new byte[]{},"");
    public static final String interstitialSdkImpression = StringDecoder.decode(new byte[]{},"");
    public static final String interstitialSdkClick = StringDecoder.decode(new byte[]{},"");
    public static final String bannerSdkRequest = StringDecoder.decode(new byte[]{},"");
    public static final String bannerSdkImpression = StringDecoder.decode(new byte[]{},"");
    public static final String bannerSdkClick = StringDecoder.decode(new byte[]{},"");
    public static final String osArch = StringDecoder.decode(new byte[]{},"");
    /**
     * Unlike the final fields above, osFamily can be reassigned by any code, so readers see
     * whatever value was stored last.
     */
    public static String osFamily = StringDecoder.decode(new byte[]{},"");
}
