/*
 * Reads battery level and plug state from the sticky battery-changed broadcast and keeps a short
 * text history of combined snapshots. A single shared instance keeps the first caller's context.
 * snapshot packs plug state and level into one number. recordSnapshot appends it, trimming to the
 * newest ten after more than twenty. getHistory joins up to the last ten with commas.
 */
package device.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfo {
    private static BatteryInfo instance = null;
    private Context context = null;
    private List<String> records = new ArrayList<>();

    private BatteryInfo(Context context) {
        this.context = context;
    }

    public static BatteryInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryInfo.class) {
                if (instance == null) {
                    instance = new BatteryInfo(context);
                }
            }
        }
        return instance;
    }

    public int getBatteryLevel() {
        // A null receiver returns the current sticky intent without registering anything.
        Intent intent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return -1;
        }
        // Level over scale as a fraction: level 57 with scale 100 gives 0.57, and the next line
        // gives round(570) / 10 = 57.
        float level = ((float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return Math.round(100.0f * level * 10.0f) / 10;
    }

    /**
     * Returns the EXTRA_PLUGGED value, which is 0 when running on battery, or -1 when the extra or
     * the intent is missing.
     */
    public int getChargingState() {
        Intent intent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return -1;
        }
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }

    // Encodes the plug state and battery level as plugged * 10000 + level.
    @SuppressLint("DefaultLocale")
    public String snapshot() {
        int charging = -1;
        int level = -1;
        try {
            synchronized (this) {
                charging = getChargingState();
                level = getBatteryLevel();
            }
            return "" + ((charging * 10000) + level);
        } catch (Exception e) {
            return "" + -10001;
        }
    }

    public void recordSnapshot() {
        String current = snapshot();
        if (current == null) {
            return;
        }
        this.records.add(current);
        try {
            int count = this.records.size();
            if (count > 20) {
                // At 21 records, subList(11, 21) keeps the newest ten.
                List<String> latest = new ArrayList<>(this.records.subList(count - 10, count));
                this.records.clear();
                this.records = latest;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns "" when empty and the single record when there is one. Otherwise it joins the last
     * ten or fewer with commas, trailing comma removed: "57,58,20059".
     */
    public String getHistory() {
        String result = "";
        synchronized (this) {
            int count = this.records.size();
            if (count <= 0) {
                result = "";
            } else if (count == 1) {
                result = this.records.get(0);
            } else {
                try {
                    List<String> recent = this.records.subList(count - 10 <= 0 ? 0 : count - 10, count);
                    for (int i = 0; i < recent.size(); i++) {
                        result = result + recent.get(i) + ",";
                    }
                    result = result.substring(0, result.length() - 1);
                } catch (Throwable th) {
                }
            }
        }
        return result;
    }
}
