/*
 * Keeps process-wide mutable state in public static fields: the current Activity with its class,
 * one NetworkChangeListener callback, a shared Gson instance, and string keys decoded once at
 * class load. Callers write through setActivity and setCallback and read the fields directly.
 * Nothing synchronizes access, and each setter replaces the previous value.
 */
package app.state;

import android.app.Activity;

import app.callback.NetworkChangeListener;

import codec.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder
{
    public static NetworkChangeListener callback;
    public static Activity currentActivity;
    /**
     * Each key is decoded once, when the class is first initialized, and the same String is
     * returned on every later read.
     */
    public static final String keyFacebookUid = StringDecoder.decode(new byte[]{},"");
    public static final String keyAdwordsReferrer = StringDecoder.decode(new byte[]{},"");
    public static final String launcherType = StringDecoder.decode(new byte[]{},"");
    public static final String firebaseToken = StringDecoder.decode(new byte[]{},"");
    public static final String keyIdfa = StringDecoder.decode(new byte[]{},"");
    public static final String emptyString = StringDecoder.decode(new byte[]{},"");
    public static final String keyUid = StringDecoder.decode(new byte[]{},"");
    public static final String KEY_REPORT_ERROR = StringDecoder.decode(new byte[]{},"");
    public static Class activityClass = null;
    public static Gson gson = new GsonBuilder().create();

    /**
     * Passing null throws NullPointerException at getClass, after currentActivity has already been
     * set to null.
     */
    public static void setActivity(Activity activity) {
        currentActivity = activity;
        activityClass = activity.getClass();
    }

    public static void setCallback(NetworkChangeListener callback)
    {
        GsonHolder.callback=callback;
    }
}
