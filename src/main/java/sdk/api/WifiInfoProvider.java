package sdk.api;

import android.net.wifi.WifiInfo;

public abstract interface WifiInfoProvider {
    public abstract WifiInfo getWifiInfo();
}
