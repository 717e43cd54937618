/*
 * Lazily creates one shared SecuritySdk through b_2.a from the given context, app ID, version and
 * provider. Later calls return that instance and ignore their arguments.
 */
package sdk.api;

import android.content.Context;

public class SecuritySdkFactory {
    private static SecuritySdk instance = null;

    public static SecuritySdk getSdk(Context context, String appId, int version, WifiInfoProvider provider) {
        if (instance == null) {
            synchronized (SecuritySdkFactory.class) {
                if (instance == null) {
                    instance = com.pgl.sys.ces.b_2.a(context, appId, version, provider);
                }
            }
        }
        return instance;
    }
}
