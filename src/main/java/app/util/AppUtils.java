/*
 * Small static helpers for pixel sizes and string settings.
 */
package app.util;

import android.content.Context;

public class AppUtils
{
    public static int dpToPx(Context context, int dp)
    {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, so 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void putStringPref(Context context, String key, String value)
    {
        // Writes to the private preferences file named after the package; apply saves in the
        // background.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
