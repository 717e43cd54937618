// Stand-in for the security SDK's response reader: gives the response as text.
package com.pgl.sys.ces;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class a_2 {
    public static Object meta(int code, Context context, byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
