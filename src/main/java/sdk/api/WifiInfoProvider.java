/*
 * Supplies the current WifiInfo on request; passed to SecuritySdkFactory.getSdk.
 */
package sdk.api;

import android.net.wifi.WifiInfo;

public interface WifiInfoProvider {
    public WifiInfo getWifiInfo();
}
