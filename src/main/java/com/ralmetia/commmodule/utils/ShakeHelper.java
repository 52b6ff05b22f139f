/*
 * Detects shakes by registering itself as an accelerometer listener while started. Each reading
 * becomes the distance of the total acceleration from gravity, and the listener is called when
 * that distance exceeds the threshold. Callers pair start() and stop(); between them the sensor
 * manager calls onSensorChanged. That method shares lastShakeTime across readings to keep reported
 * shakes more than MIN_INTERVAL_MS apart.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells when the phone is shaken, from the accelerometer, between {@link #start()} and
 * {@link #stop()}. One shake is reported at most once a second.
 */
public class ShakeHelper implements SensorEventListener {
    // acceleration beyond gravity, m/s², that counts as a shake
    private static final float SHAKE_THRESHOLD = 15f;
    /**
     * Measured on SystemClock.elapsedRealtime, so changing the wall clock does not alter the
     * spacing.
     */
    private static final long MIN_INTERVAL_MS = 1000;

    /**
     * Called on the main thread for each shake.
     */
    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShakeTime;

    public ShakeHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts listening; a phone without accelerometer reports nothing.
     */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        // A device without an accelerometer gives null here, and start() then registers nothing
        // and reports nothing.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Skips events from other sensors and events with fewer than three values, which would
        // otherwise index past the array.
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER || event.values.length < 3) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Worked: a reading of (25, 0, 0) gives 25 − 9.81 ≈ 15.19, above 15, so it counts; (20, 0,
        // 9.81) gives about 22.27 − 9.81 ≈ 12.46 and does not.
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = SystemClock.elapsedRealtime();
        // lastShakeTime starts at 0, so the first strong reading qualifies once the device has
        // been up over a second. It is updated only when a shake is reported, so dropped readings
        // never extend the wait.
        if (Math.abs(force) > SHAKE_THRESHOLD && now - lastShakeTime > MIN_INTERVAL_MS) {
            lastShakeTime = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
