package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private static EventListener listener;

    /** Sets the listener to receive events. */
    public static void setListener(EventListener listener) {
        EventTracker.listener = listener;
    }

    /** Sends analytics event. */
    public static void onEventValue(Context context, String name,
                                    Map<String, String> paramMap, int value) {
        if (listener != null) {
            listener.onEventValue(context, name, paramMap, value);
        }
    }

    /** Starts timing an event. */
    public static void startTiming(Context context, String name) {
        synchronized (startTimes) {
            // Let's keep track of the time this event was started.
            startTimes.put(name, System.currentTimeMillis());
        }
    }

    /**
     * Ends timing an event and sends the elapsed time.
     * Like {@link #endTimingWithin(Context, String, int)} but does not set an upper bound on the
     * elapsed time.
     */
    public static void endTiming(Context context, String name) {
        endTimingWithin(context, name, Integer.MAX_VALUE);
    }

    /**
     * Ends timing an event and sends the elapsed time in milliseconds. The event is only fired if
     * the elapsed time is positive and below maxSeconds seconds.
     */
    public static void endTimingWithin(Context context, String name, int maxSeconds) {
        synchronized (startTimes) {
            Long startTime = startTimes.get(name);
            if (startTime != null) {
                int elapsedMillis = (int) (System.currentTimeMillis() - startTime);
                if (elapsedMillis > 0 && elapsedMillis < maxSeconds * 1000L) {
                    onEventValue(context, name, null, elapsedMillis);
                }
                startTimes.remove(name);
            }
        }
    }

    private static final Map<String, Long> startTimes = new HashMap<>();
}
