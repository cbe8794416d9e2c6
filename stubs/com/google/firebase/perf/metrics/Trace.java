// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf), which Maven Central does not
// serve. Only the members the app calls: the trace keeps its attributes, metrics and start and
// stop times in memory, and on stop writes them to android.util.Log.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTimeMillis = -1;
    private long stopTimeMillis = -1;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startTimeMillis < 0) {
            startTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Only the first stop of a started trace counts.
     */
    public synchronized void stop() {
        if (startTimeMillis < 0 || stopTimeMillis >= 0) {
            return;
        }
        stopTimeMillis = SystemClock.elapsedRealtime();
        Log.i(TAG, name + " " + (stopTimeMillis - startTimeMillis) + " ms, attributes "
                + attributes + ", metrics " + metrics);
    }

    public synchronized void putAttribute(@NonNull String attribute, @NonNull String value) {
        attributes.put(attribute, value);
    }

    public synchronized void incrementMetric(@NonNull String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0 : current) + incrementBy);
    }
}
