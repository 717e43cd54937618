/*
 * Receives analytics events as a name, string parameters and an integer value.
 */
package analytics;

import android.content.Context;

import java.util.Map;

public interface EventListener {

    /** Sends analytics event. */
    public void onEventValue(Context context, String name,
                             Map<String, String> paramMap, int value);
}
