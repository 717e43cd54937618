// Stand-in for the security SDK's entry: keeps the app key, makes a device id, holds the token flags.
package com.pgl.sys.ces;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

import sdk.api.SecuritySdk;
import sdk.api.WifiInfoProvider;

public class b_2 implements SecuritySdk {
    public static boolean c;
    public static boolean d;
    private static String appKey;
    private static final String deviceId = UUID.randomUUID().toString();
    private final HashMap<String, Object> customInfo = new HashMap<>();

    public static SecuritySdk a(Context context, String appId, int version, WifiInfoProvider provider) {
        appKey = appId;
        return new b_2();
    }

    public static String b() {
        return appKey;
    }

    public static String c() {
        return deviceId;
    }

    @Override
    public String pullVer(String paramString) {
        return paramString;
    }

    @Override
    public String pullSg() {
        return deviceId;
    }

    @Override
    public void setParams(String paramString1, String paramString2) {
        customInfo.put(paramString1, paramString2);
    }

    @Override
    public void setCustomInfo(HashMap<String, Object> paramHashMap) {
        customInfo.putAll(paramHashMap);
    }

    @Override
    public void reportNow(String paramString) {
    }
}
