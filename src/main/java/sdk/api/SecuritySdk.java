/*
 * Declares the calls made on the object SecuritySdkFactory returns.
 */
package sdk.api;

import java.util.HashMap;

public interface SecuritySdk {
    public String pullVer(String paramString);

    public String pullSg();

    public void setParams(String paramString1, String paramString2);

    public void setCustomInfo(HashMap<String, Object> paramHashMap);

    public void reportNow(String paramString);
}
