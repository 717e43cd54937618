/*
 * Samples the accelerometer on demand and keeps a short text history of readings. A single shared
 * instance holds the sensor manager. readSample registers the listener, waits for onSensorChanged
 * to mark a sample ready, formats the latest x, y and z values, then unregisters. listenerCount
 * counts registrations so overlapping callers share one, and the sensor is released when the last
 * caller finishes. recordSample appends readings to the history, and getHistory joins up to the
 * last ten with "|".
 */
package device.stats;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class AccelerometerSampler implements SensorEventListener {
    private static AccelerometerSampler instance = null;
    /**
     * Starts as zeros, so a read that times out before any event yields "0.0,0.0,0.0" in a
     * dot-decimal locale.
     */
    private float[] lastValues = new float[3];
    private List<String> history = new ArrayList<>();
    /**
     * Number of readSample calls currently holding the sensor registration.
     */
    private int listenerCount;
    /**
     * Set to 1 by onSensorChanged and reset to 0 after each read.
     */
    private int sampleReady = 0;
    private SensorManager sensorManager = null;

    /**
     * Keeps only the application context's service. If the lookup fails, sensorManager stays null,
     * register and unregister do nothing, and reads return the last or initial values.
     */
    private AccelerometerSampler(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            try {
                this.sensorManager = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static AccelerometerSampler getInstance(Context context) {
        if (instance == null) {
            synchronized (AccelerometerSampler.class) {
                if (instance == null) {
                    instance = new AccelerometerSampler(context);
                }
            }
        }
        return instance;
    }

    private synchronized void registerListener() {
        try {
            if (this.sensorManager != null) {
                if (this.listenerCount == 0) {
                    // A failed registration leaves the count at 0, so the matching
                    // unregisterListener does nothing.
                    if (!this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)) {
                        return;
                    }
                }
                this.listenerCount++;
            }
        } catch (Exception e) {
        }
    }

    private synchronized void unregisterListener() {
        try {
            if (this.sensorManager != null && this.listenerCount > 0) {
                this.listenerCount--;
                if (this.listenerCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // No notify is sent, so a waiting readSample sees the flag when its current 100 ms wait
        // ends.
        this.lastValues = sensorEvent.values;
        this.sampleReady = 1;
    }

    // Waits up to about one second for a reading, then formats the last known values.
    public String readSample() {
        String str = null;
        try {
            registerListener();
            synchronized (this) {
                int i = 0;
                // Ends at the first ready flag or after 10 waits of 100 ms, about one second in
                // all.
                while (this.sampleReady == 0 && i < 10) {
                    i++;
                    wait(100);
                }
            }
        } catch (Throwable th) {
        }
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            str = new StringBuilder().append(decimalFormat.format(this.lastValues[0])).append(",").append(decimalFormat.format(this.lastValues[1])).append(",").append(decimalFormat.format(this.lastValues[2])).toString();
        } catch (Throwable th) {
        }
        unregisterListener();
        // Clearing the flag makes the next read wait for a new event instead of reusing this one.
        this.sampleReady = 0;
        return str;
    }

    /**
     * Appends a non-null reading. Once the list passes twenty it keeps only the newest ten: at 21
     * entries, subList(11, 21) keeps indices 11 to 20.
     */
    public synchronized void recordSample() {
        String sample = readSample();
        if (sample == null) {
            return;
        }
        this.history.add(sample);
        try {
            int size = this.history.size();
            if (size > 20) {
                List<String> newHistory = new ArrayList<>(this.history.subList(size - 10, size));
                this.history.clear();
                this.history = newHistory;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns "" when empty and the single entry when there is one. Otherwise it joins the last
     * ten or fewer with "|" and drops the trailing separator: entries a, b, c give "a|b|c".
     */
    public String getHistory() {
        String str = "";
        synchronized (this) {
            int size = this.history.size();
            if (size <= 0) {
                str = "";
            } else if (size == 1) {
                str = this.history.get(0);
            } else {
                try {
                    List<String> subList = this.history.subList(size - 10 <= 0 ? 0 : size - 10, size);
                    for (int i = 0; i < subList.size(); i++) {
                        str = str + subList.get(i) + "|";
                    }
                    str = str.substring(0, str.length() - 1);
                } catch (Throwable th) {
                }
            }
        }
        return str;
    }
}
