/*
 * Writes log lines only when DEBUG is true; DEBUG is private and false, and nothing in this class
 * changes it.
 */
package app.util;

import android.util.Log;

import codec.StringDecoder;

// 日志
public class Logger
{
    private static boolean DEBUG = false;
    private static String TAG = StringDecoder.decode(new byte[]{},"");
    public static void v( String msg)
    {
        if (DEBUG)
        {
            Log.v(TAG, msg);
        }
    }
    public static void d( String msg)
    {
        if(DEBUG)
        {
            // Unlike v, d logs under an empty tag rather than TAG.
            Log.d("", msg);
        }
    }
}
