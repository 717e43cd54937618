/*
 * Holds app-wide string settings as public static fields that other code reads directly. Most are
 * decoded once by StringDecoder when the class is first initialized.
 */
package com.bridalix.cock;

import codec.StringDecoder;

public class AppConfig {
    public static final String firstValue = StringDecoder.decode(new byte[]{}, "");
    public static final String secondValue = StringDecoder.decode(new byte[]{}, "");
    public static final String thirdValue = StringDecoder.decode(new byte[]{}, "");
    public static final String fourthValue = StringDecoder.decode(new byte[]{}, "");
    public static final String fifthValue = StringDecoder.decode(new byte[]{}, "");
    public static final String sixthValue = StringDecoder.decode(new byte[]{}, "");
    /**
     * Unlike the final constants above, this field and the next can be reassigned at runtime, so
     * readers see whatever value was last written.
     */
    public static String seventhValue = StringDecoder.decode(new byte[]{}, "");
    public static String eighthValue = StringDecoder.decode(new byte[]{}, "");
    public static final String publishId = StringDecoder.decode(new byte[]{}, "");
    /**
     * A final constant initialized to null, so reading it always yields null.
     */
    public static final String appId = null;
    public static String tapjoySdkKey = "";
    public static String ironSourceAppKey = "";
}
