package com.bridalix.cock;

import codec.StringDecoder;

public class AppConfig {
    public static final String firstValue = StringDecoder.b(new byte[]{}, "");
    public static final String secondValue = StringDecoder.b(new byte[]{}, "");
    public static final String thirdValue = StringDecoder.b(new byte[]{}, "");
    public static final String fourthValue = StringDecoder.b(new byte[]{}, "");
    public static final String fifthValue = StringDecoder.b(new byte[]{}, "");
    public static final String sixthValue = StringDecoder.b(new byte[]{}, "");
    public static String seventhValue = StringDecoder.b(new byte[]{}, "");
    public static String eighthValue = StringDecoder.b(new byte[]{}, "");
    public static final String publishId = StringDecoder.b(new byte[]{}, "");
    public static final String appId = null;
    public static String ninthValue = "";
    public static String tenthValue = "";
}
