/*
 * Thin static wrappers that pass every argument unchanged to Umeng's MobclickAgent, so the call
 * sites do not depend on that SDK directly.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

// 事件跟踪
public class EventTracker
{
    public static void onEvent(Context context, String event, String label)
    {
        MobclickAgent.onEvent(context, event, label);
    }

    public static void onEvent(Context context, String event)
    {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, Map<String, String> values)
    {
        MobclickAgent.onEvent(context, event, values);
    }

    /**
     * The int is forwarded as the event's numeric value together with the attribute map.
     */
    public static void onEventValue(Context context, String event, Map<String, String> values, int duration)
    {
        MobclickAgent.onEventValue(context, event, values, duration);
    }
}
