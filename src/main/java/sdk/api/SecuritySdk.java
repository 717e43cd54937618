package sdk.api;

import java.util.HashMap;

public abstract interface SecuritySdk {
    public abstract String pullVer(String paramString);

    public abstract String pullSg();

    public abstract void setParams(String paramString1, String paramString2);

    public abstract void setCustomInfo(HashMap<String, Object> paramHashMap);

    public abstract void reportNow(String paramString);
}
