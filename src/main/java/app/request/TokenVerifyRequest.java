/*
 * Builds the same query URL as TokenRequest. On a 200 reply with a non-empty body, it passes the
 * body, code and context to a_2.meta and checks the returned string. A match sets b_2.d and makes
 * handleResponse return true. Any other non-empty string, or any Throwable, clears b_2.d.
 */
package app.request;

import android.content.Context;

import app.net.BaseRequest;
import app.net.SdkInfo;
import app.util.RegionUtil;

public class TokenVerifyRequest
        extends BaseRequest {
    private Context context = null;

    public TokenVerifyRequest(Context context, String str) {
        super(context, str);
        this.context = context;
        this.url = SdkInfo.getUrlPrefix() + buildQuery();
    }

    public String buildQuery() {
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
        // Starts false, so only the matching branch returns true; non-200 codes return false and
        // leave b_2.d untouched.
        boolean verified = false;
        if (code == 200) {
            try {
                if (data != null) {
                    if (data.length > 0) {
                        // A result that is not a String throws ClassCastException here, which the
                        // catch turns into b_2.d being false.
                        String response = (String) com.pgl.sys.ces.a_2.meta(200, this.context, data);
                        // A null or empty result changes nothing, and the method returns false.
                        if ((response != null) && (response.length() > 0))
                            if (response.equalsIgnoreCase("")) {
                                com.pgl.sys.ces.b_2.d = true;
                                verified = true;
                            } else {
                                com.pgl.sys.ces.b_2.d = false;
                            }
                    }
                }
            } catch (Throwable t) {
                com.pgl.sys.ces.b_2.d = false;
            }
        }
        return verified;
    }
}
