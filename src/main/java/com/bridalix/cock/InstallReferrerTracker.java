/*
 * Reads the Play install referrer once per connection and, on success, reports selected query
 * parameters as an analytics event. It also stores the referrer in preferences and hands it to a
 * pending callback. init opens an InstallReferrerClient whose listener queries the referrer and
 * then closes the connection. Disconnects drive a retry chain through the shared static flags and
 * a Handler. The first 100 retries are immediate and later ones are delayed until the count
 * reaches 120. The class is reached through a lazily created singleton.
 */
package com.bridalix.cock;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import codec.StringDecoder;
import app.state.GsonHolder;
import app.util.AppUtils;
import app.util.EventTracker;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerTracker {
    public static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Set only after a non-empty referrer has gone through handleReferrer; once true, disconnects
     * stop scheduling retries.
     */
    private static boolean referrerHandled = false;
    /**
     * Counts disconnect callbacks across every init call; it is never reset, so the retry budget
     * is shared for the whole process.
     */
    private static int retryCount = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class.
     */
    private static final Handler handler = new Handler();
    /**
     * Reused for every delayed retry so that a single removeCallbacks can cancel it.
     */
    private Runnable runnable = null;

    private InstallReferrerTracker() {}

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization keeps that creation single.
     */
    private static class SingletonHolder {
        private static final InstallReferrerTracker instance = new InstallReferrerTracker();
    }

    public static InstallReferrerTracker getInstance() {
        return SingletonHolder.instance;
    }

    private InstallReferrerClient referrerClient;

    public void init(final Context context) {
        // A restricted context skips the referrer query entirely, and no retry is scheduled.
        if (context.isRestricted()) {
            return;
        }

        // Each call builds a new client and replaces the field, so the listener's endConnection
        // calls act on the latest client.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        try {
                            ReferrerDetails responseDetails = referrerClient.getInstallReferrer();
                            // Proceeds only when at least one timestamp is positive; otherwise
                            // nothing is handled and the flag stays false.
                            if (responseDetails.getInstallBeginTimestampSeconds() > 0 || responseDetails.getReferrerClickTimestampSeconds() > 0) {
                                String installReferrer = responseDetails.getInstallReferrer();
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + installReferrer);
                                if (!TextUtils.isEmpty(installReferrer)) {
                                    handleReferrer(context.getApplicationContext(), installReferrer);
                                    // If handleReferrer throws, the catch below swallows the
                                    // exception and the flag stays false, so later disconnects
                                    // still retry.
                                    referrerHandled = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                    default:
                        break;
                }

                // The connection is closed after every response code, so one init performs at most
                // one query.
                if(referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                if(referrerClient != null) {
                    referrerClient.endConnection();
                }

                // Trace: disconnects 1 to 100 raise retryCount to 100 and reconnect at once. From
                // the 101st onward the count goes to 101..119, and each posts a retry after 180000
                // ms (3 minutes). On the 120th the count hits 120, pending work is cancelled, and
                // retrying ends.
                if (!referrerHandled && retryCount < 100) {
                    retryCount++;
                    init(context.getApplicationContext());
                } else if (!referrerHandled) {
                    retryCount++;
                    if (retryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    handler.postDelayed(runnable, 180000);
                }
            }
        });
    }

    private void handleReferrer(Context context, String referrer) {
        reportReferrerParams(context, referrer);
        // Truncation happens after reporting, so the event sees the full referrer while the stored
        // copy keeps at most 1024 characters.
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0,1024);
        }
        AppUtils.putStringPref(context, StringDecoder.decode(new byte[]{}, ""), referrer);
        // The callback fires once and is then cleared, so a later referrer does not call it again.
        if (GsonHolder.callback != null) {
            GsonHolder.callback.onResult(referrer);
            GsonHolder.callback = null;
        }
    }

    private void reportReferrerParams(Context context, String referrer) {
        // The referrer is appended to a decoded prefix and parsed as a Uri so its query parameters
        // can be read by name.
        Uri sourceUri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer);
        List<String> keywords = Arrays.asList(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")
        );

        // LinkedHashMap keeps the keyword order in both the log lines and the event payload.
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String keyword : keywords) {
            putQueryParam(sourceUri, keyword, parameters);
        }

        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + parameter.getKey() + StringDecoder.decode(new byte[]{}, "") + parameter.getValue());
        }

        EventTracker.onEvent(context, StringDecoder.decode(new byte[]{}, ""), parameters);
    }

    private void putQueryParam(Uri sourceUri, String key, Map<String, String> map) {
        String queryParam = sourceUri.getQueryParameter(key);
        // Absent or empty parameters are left out, so the event carries only the keywords actually
        // present.
        if (!TextUtils.isEmpty(queryParam)) {
            map.put(key, queryParam);
        }
    }
}
