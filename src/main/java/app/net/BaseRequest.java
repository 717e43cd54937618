package app.net;

import android.content.Context;

public abstract class BaseRequest {
    public String url;

    public BaseRequest(Context context, String str) {
    }

    /** Handles the server's answer; returns whether it was accepted. */
    public abstract boolean handleResponse(int code, byte[] data);
}
