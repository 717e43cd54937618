/*
 * Builds a request URL from the URL prefix plus the app version name, region and two values from
 * b_2. On a 200 reply with a non-empty body, it records in b_2.c whether the body is exactly 37
 * bytes. handleResponse returns true for every outcome.
 */
package app.request;

import android.content.Context;

import app.net.BaseRequest;
import app.net.SdkInfo;
import app.util.RegionUtil;

public class TokenRequest
        extends BaseRequest {
    private Context context = null;

    public TokenRequest(Context context, String str) {
        super(context, str);
        this.context = context;
        // buildQuery reads context, so it runs only after the field is assigned.
        this.url = SdkInfo.getUrlPrefix() + buildQuery();
    }

    public String buildQuery() {
        // If the version lookup fails, the version is left out and the query begins with the
        // region parameter.
        String s = "";
        try {
            s = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        s = s + "&region=" + RegionUtil.getRegion(context);
        s = s + "&appkey=" + com.pgl.sys.ces.b_2.b();
        s = s + "&did=" + com.pgl.sys.ces.b_2.c();
        return s;
    }

    @Override
    public boolean handleResponse(int code, byte[] data) {
        try {
            // Other codes, a null body or an empty body leave b_2.c unchanged; any Throwable sets
            // it false.
            if (code == 200) {
                if ((data != null) && (data.length > 0))
                    com.pgl.sys.ces.b_2.c = data.length == 37;
            }
        } catch (Throwable t) {
            com.pgl.sys.ces.b_2.c = false;
        }
        return true;
    }
}
