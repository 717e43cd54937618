/*
 * Posts runnables to the main looper, optionally delayed; they are always queued, even when called
 * from the main thread with no delay.
 */
package ads2;

import android.os.Handler;
import android.os.Looper;

public class UiThread {

    public static void runOnUiThread(Runnable runnable) {
        runOnUiThread(runnable, 0);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
