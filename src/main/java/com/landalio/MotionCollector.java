/*
 * Collects motion-sensor readings and turns a list of touch points into one JSON summary of
 * gesture geometry, timing and device motion. As a SensorEventListener, onSensorChanged feeds
 * linear-acceleration, gyroscope and accelerometer-derived rotation samples into per-axis
 * RunningStatistics and SignalFeatures fields and into two queues. Magnetometer and light events
 * only update stored state that is read later. buildSummary walks the sorted touch points once to
 * fill local statistics, then merges them with the accumulated sensor statistics, details of the
 * views under the first and last points and, when logEnabled is set, the raw JSON logs. initStats
 * recreates the sensor statistics and flushQueues replays queued samples into them, so the order
 * in which callers use these decides what a summary counts; the static flags are shared by every
 * instance.
 */
package com.landalio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.mobilesdk.LogBridge;
import com.landalio.mobilesdk.tools.BoundedQueue;
import com.landalio.mobilesdk.tools.CovarianceStats;
import com.landalio.mobilesdk.tools.RunningStatistics;
import com.landalio.mobilesdk.tools.SignalFeatures;
import com.landalio.mobilesdk.tools.Triple;
import com.landalio.touchsdk.TouchSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotionCollector implements SensorEventListener {
    public final String label = StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c95), (char) (SeedRng.nextInt() ^ 0x893e6de4));
    /**
     * Static, so it switches raw logging for every instance at once: when true, each accepted
     * sensor event and each touch point is also written as JSON, and buildSummary attaches those
     * logs.
     */
    public static boolean logEnabled;
    /**
     * When false, accelerometer events produce no derived rotation and magnetometer events are
     * dropped before filtering.
     */
    public static boolean sensorsReady;

    /**
     * Gates updateGravity for accelerometer events; it is checked before sensorsReady, so gravity
     * separation can run while rotation is still off.
     */
    public static boolean gravityEnabled;

    public Context context;
    /**
     * buildSummary looks up views in overlayView when it is non-null, otherwise in rootView; with
     * both null the view fields are left out of the summary.
     */
    public ViewGroup rootView;
    public ViewGroup overlayView;

    /**
     * Rows of [x, y, z, milliseconds] from linear-acceleration samples, written only while
     * logEnabled; flushQueues replaces it with a new array when logging.
     */
    public JSONArray motionJson = new JSONArray();
    /**
     * Same row shape as motionJson, but mixed: gyroscope readings, accelerometer-derived rotation
     * and the remainder from updateGravity all land here.
     */
    public JSONArray sensorLog = new JSONArray();

    /**
     * Fed by linear-acceleration events and again by flushQueues; initStats rebuilds them with
     * these same arguments, so change both places together.
     */
    public RunningStatistics accelXStats = new RunningStatistics(20, -2.0, 2.0);
    public RunningStatistics accelYStats = new RunningStatistics(20, -2.0, 2.0);
    public RunningStatistics accelZStats = new RunningStatistics(20, -2.0, 2.0);

    /**
     * Despite the name, these receive gyroscope readings, the rotation derived from accelerometer
     * and magnetometer, and the remainder computed in updateGravity.
     */
    public RunningStatistics gyroXStats = new RunningStatistics(20, -10.0, 10.0);
    public RunningStatistics gyroYStats = new RunningStatistics(20, -10.0, 10.0);
    public RunningStatistics gyroZStats = new RunningStatistics(20, -10.0, 10.0);

    /**
     * Per-axis linear-acceleration samples; unlike the statistics above, flushQueues does not feed
     * these.
     */
    public SignalFeatures rawXSeries = new SignalFeatures();
    public SignalFeatures rawYSeries = new SignalFeatures();
    public SignalFeatures rawZSeries = new SignalFeatures();

    /**
     * Gyroscope readings plus accelerometer-derived rotation, one series per axis.
     */
    public SignalFeatures rotXSeries = new SignalFeatures();
    public SignalFeatures rotYSeries = new SignalFeatures();
    public SignalFeatures rotZSeries = new SignalFeatures();

    /**
     * Latest light reading; -1 means no light event has arrived, and buildSummary reports the
     * value as it stands.
     */
    public float lightLevel = -1f;
    /**
     * Nanosecond timestamp of the previous accelerometer event that passed the checks, used to
     * compute dt for smoothRotation.
     */
    public long lastTimestamp;

    /**
     * Each entry pairs the three axis values with the event time in milliseconds (SensorEvent
     * timestamps are nanoseconds, divided by 1000000). flushQueues iterates it without removing
     * entries.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> linearAccelQueue = new BoundedQueue<>(50);
    /**
     * Receives both gyroscope readings and the rotation derived on accelerometer events, in
     * arrival order.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> gyroQueue = new BoundedQueue<>(50);

    /**
     * Filtered magnetometer and accelerometer vectors passed to SensorManager.getRotationMatrix;
     * both start at zero and are reassigned from MotionMath.lowPass on each accepted event.
     */
    public float[] magnetLowPass = new float[3];
    public float[] accelLowPass = new float[3];
    public final float smoothing;
    /**
     * Averaged rotation from the previous successful smoothRotation call; the difference from it
     * becomes the next delta.
     */
    public float[] prevSmoothed = new float[]{0f, 0f, 0f};
    /**
     * Each holds at most 19 earlier vectors, so with the current value an average spans up to 20
     * terms.
     */
    public Queue<float[]> rotationHistory = new LinkedList<>();
    public Queue<float[]> deltaHistory = new LinkedList<>();

    /**
     * Running gravity estimate kept by updateGravity, starting at zero on every axis.
     */
    public float[] gravity = new float[]{0f, 0f, 0f};

    public MotionCollector(Context context, ViewGroup rootView, ViewGroup overlayView) {
        this.smoothing = 0.8F;
        this.context = context;
        this.rootView = rootView;
        this.overlayView = overlayView;
    }

    public static int keyModulus() {
        return 2;
    }

    public static int keyReset() {
        return 90;
    }

    public static int keyStep() {
        return 1;
    }

    /**
     * Sorts touchPoints in place by event time, makes one pass that feeds per-point,
     * sampled-segment and interval statistics, then assembles them with the sensor state held in
     * fields into one JSONObject. Lists of zero or one point give an empty object, but only after
     * the sort has already reordered the caller's list. A JSONException while building also yields
     * an empty object. Sensor statistics are read, not reset, so they hold whatever accumulated
     * since the last initStats.
     */
    public JSONObject buildSummary(List<TouchPoint> touchPoints) {
        StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cd2), (char) (XorShiftRandom.nextInt() ^ 0x666231d9), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25));
        // Collects the change in length between consecutive sampled chords, from the second sample
        // on.
        RunningStatistics turnStats = new RunningStatistics(100, 0.0, 1.0);

        // === SORT TOUCH POINTS ===
        Collections.sort(touchPoints, new TimestampComparator());

        // Filled only when logEnabled, with one object per touch point holding coordinates,
        // pressure, axes, size and time.
        JSONArray chordJson = new JSONArray();

        RunningStatistics touchMajorStats = new RunningStatistics(30, 0.0, 300.0);
        RunningStatistics touchMinorStats = new RunningStatistics(30, 0.0, 300.0);
        RunningStatistics pressureStats = new RunningStatistics(30, 0.0, 1.0);
        RunningStatistics sizeStats = new RunningStatistics(30, 0.0, 1.0);

        RunningStatistics angleStats = new RunningStatistics(30, 0.0, 360.0);
        RunningStatistics lengthStats = new RunningStatistics(30, 0.0, 1000.0);

        RunningStatistics speedStats = new RunningStatistics(30, 0.0, 50.0);
        RunningStatistics vxStats = new RunningStatistics(30, 0.0, 50.0);
        RunningStatistics vyStats = new RunningStatistics(30, 0.0, 50.0);
        RunningStatistics accelStats = new RunningStatistics(30, 0.0, 30.0);

        // Despite the suffix, the Mid group gets samples from the last 20 percent of points (index
        // >= cut) and the End group gets samples from the first 20 percent (index <= twenty).
        RunningStatistics speedStatsMid = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics vxStatsMid = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics vyStatsMid = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics accelStatsMid = new RunningStatistics(30, 0.0, 20.0);

        RunningStatistics speedStatsEnd = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics vxStatsEnd = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics vyStatsEnd = new RunningStatistics(30, 0.0, 30.0);
        RunningStatistics accelStatsEnd = new RunningStatistics(30, 0.0, 20.0);

        // intervalStats takes the time gap between consecutive points; deviationStats takes every
        // point's perpendicular distance from the first-to-last line.
        RunningStatistics intervalStats = new RunningStatistics(30, 0.0, 100.0);
        RunningStatistics deviationStats = new RunningStatistics(30, 0.0, 100.0);

        List<Double> xValues = new ArrayList<>();
        List<Double> yValues = new ArrayList<>();
        // Integer percentages of the point count: 50 points give cut 40 and twenty 10; 3 points
        // give cut 2 and twenty 0.
        int cut = touchPoints.size() * 80 / 100;
        int twenty = touchPoints.size() * 20 / 100;

        // With one point there is no direction or segment, so nothing is computed.
        if (touchPoints.size() <= 1) {
            return new JSONObject();
        }

        double[] unitLine = new double[2];

        // Precompute unit direction of line between first and last point
        float dx = touchPoints.get(touchPoints.size() - 1).x - touchPoints.get(0).x;
        float dy = touchPoints.get(touchPoints.size() - 1).y - touchPoints.get(0).y;
        // If the first and last points coincide, dist is 0 and both unit components become NaN (0
        // divided by 0.0), so every deviation below is NaN as well.
        double dist = Math.sqrt(dx * dx + dy * dy);
        unitLine[0] = dx / dist;
        unitLine[1] = dy / dist;

        // lastX/lastY mark the previous sampled point for the chord length; staticPathX/Y hold the
        // same point for the absolute offsets; einigzwei is true only until the first point seeds
        // both.
        float lastX = -1;
        float lastY = -1;
        // Counts points seen since the last sample; the sample branch runs once it exceeds 3.
        int countie = 0;
        float staticPathX = -1;
        int index = 0;
        float staticPathY = -1;
        boolean einigzwei = true;
        // Time of the previous point, updated for every point and not only for sampled ones.
        long lastEventTime = 0;
        boolean firstChord = true;
        // Sums of absolute x and y offsets between sampled points, used for pathEfficiency;
        // pathLength adds the straight segment lengths instead.
        double sumDeltaX = 0;
        double sumDeltaY = 0;
        double pathLength = 0;
        double prevChord = 0;

        for (TouchPoint tp : touchPoints) {

            // === PERPENDICULAR DEVIATION FROM ESTIMATED LINE ===
            double[] vToPoint = new double[2];
            // Vector from the first point to this one; deviation is its part perpendicular to
            // unitLine. Example: first (0,0), last (10,0), point (5,3) give proj 5, perpendicular
            // (0,3) and deviation 3.
            vToPoint[0] = tp.x - touchPoints.get(0).x;
            vToPoint[1] = tp.y - touchPoints.get(0).y;

            double proj = vToPoint[0] * unitLine[0] + vToPoint[1] * unitLine[1];
            double projX = proj * unitLine[0];
            double projY = proj * unitLine[1];

            double perpX = vToPoint[0] - projX;
            double perpY = vToPoint[1] - projY;
            double deviation = Math.sqrt(perpX * perpX + perpY * perpY);

            deviationStats.addValue(deviation);

            // Raw point capture happens only while logging; a JSONException leaves this point out
            // of chordJson and is logged.
            if (logEnabled) {
                JSONObject point = new JSONObject();
                try {
                    String xKey = StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889ca9), (char) (SeedRng.nextInt() ^ 0x893e6d36), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
                    int seed = keyA;
                    if (seed * (keyB + seed) % keyC != 0) {
                        keyA = 35;
                        keyD = 62;
                    }
                    point.put(xKey, (double) tp.x);
                    point.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d0b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)), tp.y);
                    point.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6da8), (char) (SeedRng.nextInt() ^ 0x893e6d23), (char) (XorShiftRandom.nextInt() ^ 0x666231b3)), tp.pressure);
                    point.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be6e), (char) (Xoroshiro128.nextInt() ^ 0x41e6be24)), tp.touchMajor);
                    point.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be30), (char) (ClassicKeys.keyA() ^ 0xcd889ca4), (char) (SeedRng.nextInt() ^ 0x893e6deb)), tp.touchMinor);
                    point.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d9f), (char) (Xoroshiro128.nextInt() ^ 0x41e6be22)), tp.size);
                    point.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cfc), (char) (ClassicKeys.keyA() ^ 0xcd889ca4)), tp.eventTime);
                    chordJson.put(point);
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c46), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25)), StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be8d), (char) (XorShiftRandom.nextInt() ^ 0x666231ee), (char) (SeedRng.nextInt() ^ 0x893e6de8)), e);
                }
            }

            // The first point only seeds the anchors; it produces no segment.
            if (einigzwei) {
                staticPathX = tp.x;
                staticPathY = tp.y;

                lastX = tp.x;
                lastY = tp.y;

                einigzwei = false;
            } else if (countie > 3) {
                // Every fourth point: measure the movement since the last sampled point
                double currentChord = MotionMath.distance(lastX, lastY, tp.x, tp.y);

                // The first sample has no earlier chord, so turnStats starts with the second.
                // Example: chords of 12 then 9 add 3.
                if (firstChord) {
                    firstChord = false;
                } else {
                    double deltaChord = Math.abs(Math.abs(currentChord) - Math.abs(prevChord));
                    turnStats.addValue(deltaChord);
                }

                lastX = tp.x;
                lastY = tp.y;

                // lastX was just overwritten but staticPathX/Y still hold the previous sampled
                // point, so deltaX and deltaY are absolute offsets between consecutive samples.
                double deltaX = Math.abs(lastX - staticPathX);
                prevChord = currentChord;
                double deltaY = Math.abs(tp.y - staticPathY);

                // lastEventTime is the previous point's time, not the previous sample's, so the
                // offset spans four points while the time spans one step. Example: offset (3,4)
                // over 10 time units gives speed 0.5 and accel 0.05.
                double timeElapsed = tp.eventTime - lastEventTime;
                double pathSegment = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0));
                // Both offsets are absolute, so this angle stays between 0 and π/2 radians.
                double directionOfMovement = Math.atan2(deltaY, deltaX);

                sumDeltaX += deltaX;
                sumDeltaY += deltaY;

                staticPathX = tp.x;
                staticPathY = tp.y;

                // Equal timestamps skip the rate statistics so no division by zero occurs; angle
                // and length are still recorded.
                if (timeElapsed != 0.0) {
                    double vx = deltaX / timeElapsed;
                    double speed = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0)) / timeElapsed;
                    double accel = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0)) / Math.pow(timeElapsed, 2.0);
                    speedStats.addValue(speed);
                    vxStats.addValue(vx);
                    double vy = deltaY / timeElapsed;
                    vyStats.addValue(vy);
                    accelStats.addValue(accel);

                    // Example with 50 points: cut is 40 and twenty is 10, so samples at indices
                    // 40, 44 and 48 go to the Mid group and samples at 4 and 8 to the End group.
                    if (index >= cut) {
                        speedStatsMid.addValue(speed);
                        vxStatsMid.addValue(vx);
                        vyStatsMid.addValue(vy);
                        accelStatsMid.addValue(accel);
                    }

                    if (index <= twenty) {
                        speedStatsEnd.addValue(speed);
                        vxStatsEnd.addValue(vx);
                        int seed = keyA;
                        if ((keyB + seed) * seed % keyC != keyD) {
                            keyA = 49;
                            keyD = keyReset();
                        }
                        vyStatsEnd.addValue(vy);
                        accelStatsEnd.addValue(accel);
                    }
                }

                angleStats.addValue(directionOfMovement);
                lengthStats.addValue(pathSegment);
                pathLength += pathSegment;

                // Resetting to 0 before the increment below makes the next sample fall four points
                // later.
                countie = 0;
            }

            countie++;

            int seed = keyA;
            if (seed * (seed + keyStep()) % keyC != 0) {
                keyA = keyReset();
                keyD = keyReset();
            }
            // Per-point statistics and the coordinate lists cover every point, sampled or not.
            pressureStats.addValue(tp.pressure);
            sizeStats.addValue(tp.size);
            touchMajorStats.addValue(tp.touchMajor);
            touchMinorStats.addValue(tp.touchMinor);
            xValues.add(Double.valueOf(tp.x));
            yValues.add(Double.valueOf(tp.y));

            // Intervals start at the second point; the sort makes each one nonnegative.
            if (index > 0) {
                long touchMoment = tp.eventTime - lastEventTime;
                intervalStats.addLongValue(Long.valueOf(touchMoment));
            }
            lastEventTime = tp.eventTime;

            index++;
        }

        double spatialDrift = 0.0;

        try {
            // Set to -1 inside the try so that a failure in the covariance or eigenvalue step
            // leaves -1.
            spatialDrift = -1.0;
            double[] eigenvalues = CovarianceStats.eigenvalues(CovarianceStats.covariance(xValues, yValues));
            double major = eigenvalues[0];
            // Example: eigenvalues 9 and 1 give (9 - 1) / 9, about 0.889; a second eigenvalue of 0
            // gives 1. If the first eigenvalue is 0, the double division gives NaN or infinity
            // instead of an exception, so the catch does not apply.
            spatialDrift = eigenvalues[1];

            // Relative difference between the first two eigenvalues
            spatialDrift = (major - spatialDrift) / major;
        } catch (Exception ignored) {
            // Keep spatialDrift as -1 if there is an error
        }

        // Span between the first and last times of the sorted list, in the units of
        // TouchPoint.eventTime.
        long totalTime = touchPoints.get(touchPoints.size() - 1).eventTime - touchPoints.get(0).eventTime;
        double passXTravel = touchPoints.get(touchPoints.size() - 1).x - touchPoints.get(0).x;

        // Unlike the per-sample angle this keeps signs, so it ranges from -π to π.
        double netDirection = Math.atan2(touchPoints.get(touchPoints.size() - 1).y - touchPoints.get(0).y, passXTravel);

        double distance1 = MotionMath.hypot(touchPoints.get(0).x - touchPoints.get(touchPoints.size() - 1).x, touchPoints.get(0).y - touchPoints.get(touchPoints.size() - 1).y);
        // Absolute offsets of the sampled segments over the straight distance; points after the
        // last sample add nothing. Example: two samples each moving (3,4) with a straight distance
        // of 10 give (6 + 8) / 10 = 1.4. A zero distance gives infinity or NaN, which the isFinite
        // check below replaces with 1.0.
        double pathEfficiency = (sumDeltaX + sumDeltaY) / distance1;

        // === BUILD SUMMARY JSON ===
        JSONObject summary = new JSONObject();
        try {
            // Screen orientation from the current resource Configuration.
            summary.put(
                    StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d2c), (char) (XorShiftRandom.nextInt() ^ 0x666231b5)),
                    this.context.getResources().getConfiguration().orientation
            );

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c35), (char) (Xoroshiro128.nextInt() ^ 0x41e6be22)), touchPoints.size());
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231d7), (char) (ClassicKeys.keyA() ^ 0xcd889c4d), (char) (XorShiftRandom.nextInt() ^ 0x666231b2)), totalTime);
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623121), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)), MotionMath.round(spatialDrift, -1.0));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be61), (char) (SeedRng.nextInt() ^ 0x893e6d18), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25)), netDirection);
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d02), (char) (Xoroshiro128.nextInt() ^ 0x41e6be76), (char) (SeedRng.nextInt() ^ 0x893e6ded)), distance1);
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6df1), (char) (XorShiftRandom.nextInt() ^ 0x666231b0)), pathLength);

            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dce), (char) (ClassicKeys.keyA() ^ 0xcd889c58), (char) (XorShiftRandom.nextInt() ^ 0x666231b4)), turnStats.toJsonObject(4));

            // Path efficiency
            if (Double.isFinite(pathEfficiency)) {
                summary.put(
                        StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d1b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)),
                        pathEfficiency
                );
            } else {
                summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cee), (char) (ClassicKeys.keyA() ^ 0xcd889c4c), (char) (ClassicKeys.keyA() ^ 0xcd889ca0)), 1.0d);
            }

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be8e), (char) (SeedRng.nextInt() ^ 0x893e6de8)), touchPoints.get(0).x);
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d5b), (char) (ClassicKeys.keyA() ^ 0xcd889c4c), (char) (SeedRng.nextInt() ^ 0x893e6dee)), touchPoints.get(0).y);
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bec9), (char) (SeedRng.nextInt() ^ 0x893e6da6), (char) (ClassicKeys.keyA() ^ 0xcd889ca1)), touchPoints.get(0).eventTime);
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be39), (char) (Xoroshiro128.nextInt() ^ 0x41e6beb7), (char) (Xoroshiro128.nextInt() ^ 0x41e6be27)), touchPoints.get(touchPoints.size() - 1).x);
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6becc), (char) (SeedRng.nextInt() ^ 0x893e6dee)), touchPoints.get(touchPoints.size() - 1).y);
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cb3), (char) (Xoroshiro128.nextInt() ^ 0x41e6bef5), (char) (ClassicKeys.keyA() ^ 0xcd889ca6)), touchPoints.get(touchPoints.size() - 1).eventTime);

            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be9a), (char) (Xoroshiro128.nextInt() ^ 0x41e6beb0), (char) (SeedRng.nextInt() ^ 0x893e6dee)), ValueFormatter.toDisplay(MotionMath.distance(touchPoints.get(0).x, touchPoints.get(0).y, touchPoints.get(touchPoints.size() - 1).x, touchPoints.get(touchPoints.size() - 1).y)));

            // Coordinates are truncated to ints for the lookup; overlayView takes precedence over
            // rootView, and a null result skips that point's view fields.
            if (this.overlayView != null || this.rootView != null) {
                // View under the first point
                View firstView = TouchSDK.findViewAt(this.overlayView != null ? overlayView : rootView, (int) touchPoints.get(0).x, (int) touchPoints.get(0).y);
                if (firstView != null) {
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cf3), (char) (ClassicKeys.keyA() ^ 0xcd889cda), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)), firstView.toString());
                    int[] xy = new int[2];
                    // getLocationOnScreen fills xy with the view's position on screen, x first.
                    firstView.getLocationOnScreen(xy);
                    summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cf1), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2a)), xy[0]);
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231ab), (char) (Xoroshiro128.nextInt() ^ 0x41e6be28), (char) (Xoroshiro128.nextInt() ^ 0x41e6be23)), xy[1]);
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d8b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be13), (char) (ClassicKeys.keyA() ^ 0xcd889ca6)), firstView.getWidth());
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dcb), (char) (XorShiftRandom.nextInt() ^ 0x6662318c), (char) (SeedRng.nextInt() ^ 0x893e6de9)), firstView.getHeight());
                }

                // View under the last point
                View lastView = TouchSDK.findViewAt(this.overlayView != null ? overlayView : rootView, (int) touchPoints.get(touchPoints.size() - 1).x, (int) touchPoints.get(touchPoints.size() - 1).y);
                if (lastView != null) {
                    summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be7b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)), lastView.toString());
                    int[] xy = new int[2];
                    lastView.getLocationOnScreen(xy);
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d6f), (char) (Xoroshiro128.nextInt() ^ 0x41e6be72), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)), xy[0]);
                    summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be45), (char) (Xoroshiro128.nextInt() ^ 0x41e6be11), (char) (XorShiftRandom.nextInt() ^ 0x666231b2)), xy[1]);
                    summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be7d), (char) (SeedRng.nextInt() ^ 0x893e6dec)), lastView.getWidth());
                    summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x6662311d), (char) (ClassicKeys.keyA() ^ 0xcd889ca3)), lastView.getHeight());
                }
            }

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c8a), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2a)), deviationStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d53), (char) (XorShiftRandom.nextInt() ^ 0x6662314b), (char) (ClassicKeys.keyA() ^ 0xcd889ca2)), intervalStats.toJsonObject(1));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889ce9), (char) (SeedRng.nextInt() ^ 0x893e6dee)), angleStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d89), (char) (SeedRng.nextInt() ^ 0x893e6df5), (char) (ClassicKeys.keyA() ^ 0xcd889ca7)), lengthStats.toJsonObject(5));

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6beb2), (char) (XorShiftRandom.nextInt() ^ 0x666231b1)), accelStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c67), (char) (SeedRng.nextInt() ^ 0x893e6dec)), accelStatsMid.toJsonObject(5));

            if ((keyReset() + keyB) * keyReset() % keyC != keyD) {
                keyA = keyReset();
                keyD = keyReset();
            }
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be6e), (char) (XorShiftRandom.nextInt() ^ 0x666231c7), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)), accelStatsEnd.toJsonObject(5));

            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be9f), (char) (ClassicKeys.keyA() ^ 0xcd889ce4), (char) (XorShiftRandom.nextInt() ^ 0x666231b7)), speedStats.toJsonObject(2));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dd7), (char) (Xoroshiro128.nextInt() ^ 0x41e6be16), (char) (XorShiftRandom.nextInt() ^ 0x666231b0)), vxStats.toJsonObject(2));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c53), (char) (Xoroshiro128.nextInt() ^ 0x41e6be1f), (char) (XorShiftRandom.nextInt() ^ 0x666231b2)), vyStats.toJsonObject(2));

            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889c4c), (char) (SeedRng.nextInt() ^ 0x893e6d9e), (char) (ClassicKeys.keyA() ^ 0xcd889ca1)), speedStatsMid.toJsonObject(2));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623139), (char) (Xoroshiro128.nextInt() ^ 0x41e6bed5), (char) (XorShiftRandom.nextInt() ^ 0x666231b5)), vxStatsMid.toJsonObject(2));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be97), (char) (ClassicKeys.keyA() ^ 0xcd889ca8)), vyStatsMid.toJsonObject(2));

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be18), (char) (XorShiftRandom.nextInt() ^ 0x666231b5)), speedStatsEnd.toJsonObject(2));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d1e), (char) (ClassicKeys.keyA() ^ 0xcd889ca2)), vxStatsEnd.toJsonObject(2));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6db1), (char) (XorShiftRandom.nextInt() ^ 0x666231b1)), vyStatsEnd.toJsonObject(2));

            // These sensor statistics and series come from fields, so they include every sample
            // since the last initStats, not only those during this gesture.
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889ca4), (char) (SeedRng.nextInt() ^ 0x893e6d73), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25)), accelXStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be09), (char) (ClassicKeys.keyA() ^ 0xcd889ca3)), accelYStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6de9), (char) (ClassicKeys.keyA() ^ 0xcd889ca3)), accelZStats.toJsonObject(5));

            if ((keyA + keyStep()) * keyA % keyC != keyD) {
                keyA = keyReset();
                keyD = 18;
            }
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cde), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)), gyroXStats.toJsonObject(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623152), (char) (ClassicKeys.keyA() ^ 0xcd889ca2)), this.gyroYStats.toJsonObject(5));
            int seed = keyA;
            if ((keyB + seed) * seed % keyC != keyD) {
                keyA = keyReset();
                keyD = keyReset();
            }
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be4a), (char) (ClassicKeys.keyA() ^ 0xcd889ca1)), gyroZStats.toJsonObject(5));

            seed = keyA;
            if ((keyB + seed) * seed % keyC != keyD) {
                keyA = 82;
                keyD = keyReset();
            }
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dfd), (char) (ClassicKeys.keyA() ^ 0xcd889ca8)), rawXSeries.toJson(5));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bee5), (char) (ClassicKeys.keyA() ^ 0xcd889cfd), (char) (XorShiftRandom.nextInt() ^ 0x666231b4)), rawYSeries.toJson(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623140), (char) (SeedRng.nextInt() ^ 0x893e6dea)), rawZSeries.toJson(5));

            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bea2), (char) (SeedRng.nextInt() ^ 0x893e6d36), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25)), rotXSeries.toJson(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be4b), (char) (XorShiftRandom.nextInt() ^ 0x666231b9)), rotYSeries.toJson(5));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.keyA() ^ 0xcd889cef), (char) (ClassicKeys.keyA() ^ 0xcd889ca9)), rotZSeries.toJson(5));

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be06), (char) (ClassicKeys.keyA() ^ 0xcd889ca9)), pressureStats.toJsonObject(3));
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be71), (char) (XorShiftRandom.nextInt() ^ 0x666231b8)), sizeStats.toJsonObject(3));
            summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be97), (char) (ClassicKeys.keyA() ^ 0xcd889c90), (char) (SeedRng.nextInt() ^ 0x893e6dea)), touchMajorStats.toJsonObject(2));

            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be71), (char) (Xoroshiro128.nextInt() ^ 0x41e6be27)), touchMinorStats.toJsonObject(2));
            // Reported as it stands, so -1 appears when no light event has arrived.
            summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bea9), (char) (SeedRng.nextInt() ^ 0x893e6de8)), lightLevel);

            // Raw logs are attached only while logging; the field arrays themselves are put, so
            // later sensor events that append to them also appear in this summary.
            if (logEnabled) {
                summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x6662316d), (char) (SeedRng.nextInt() ^ 0x893e6ded)), chordJson);
                summary.put(StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be8d), (char) (ClassicKeys.keyA() ^ 0xcd889c71), (char) (XorShiftRandom.nextInt() ^ 0x666231b6)), motionJson);
                summary.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d6d), (char) (SeedRng.nextInt() ^ 0x893e6de4)), sensorLog);
            }

            return summary;

        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623190), (char) (SeedRng.nextInt() ^ 0x893e6dbb), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)), StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623194), (char) (XorShiftRandom.nextInt() ^ 0x666231b0)), e);
        }

        // Reached only after a JSONException while building the summary.
        return new JSONObject();
    }

    /**
     * Builds a rotation matrix from the filtered accelerometer and magnetometer vectors, turns it
     * through MotionMath into a three-value rotation for step dt, and applies two moving averages:
     * one over rotations, then one over the change between consecutive averages. When
     * getRotationMatrix reports failure it returns zeros and leaves prevSmoothed and both
     * histories unchanged.
     */
    public final float[] smoothRotation(float dt) {
        float[] smoothed = new float[]{0.0F, 0.0F, 0.0F};
        float[] rotationMatrix = new float[9];

        if (SensorManager.getRotationMatrix(rotationMatrix, null, this.accelLowPass, this.magnetLowPass)) {
            float[] rotated = MotionMath.applyRotation(MotionMath.extractAxes(rotationMatrix), dt);
            // Each term is divided by 20 whatever the history length, so early averages are scaled
            // down. Example: a first call with rotated [20, 0, 0] gives average [1, 0, 0].
            float[] average = new float[]{rotated[0] / 20.0F, rotated[1] / 20.0F, rotated[2] / 20.0F};

            for (float[] previous : this.rotationHistory) {
                average[0] += previous[0] / 20.0F;
                average[1] += previous[1] / 20.0F;
                average[2] += previous[2] / 20.0F;
            }

            // Added after averaging so the history holds only earlier values; trimming above 19
            // keeps the current value plus history at 20 terms.
            this.rotationHistory.add(rotated);
            int historyLimit = (int) 20.0f - 1;
            if (this.rotationHistory.size() > historyLimit) {
                this.rotationHistory.remove();
            }

            // The step between this average and the previous one; the first successful call
            // compares against zeros.
            float[] delta = new float[3];
            delta[0] = average[0] - this.prevSmoothed[0];
            int seed = keyA;
            if (seed * (keyB + seed) % keyC != 0) {
                keyA = keyReset();
                keyD = 48;
            }
            delta[1] = average[1] - this.prevSmoothed[1];
            delta[2] = average[2] - this.prevSmoothed[2];
            this.prevSmoothed = average;

            // Second moving average, over deltas, also divided by a fixed 20.
            smoothed = new float[]{delta[0] / 20.0F, delta[1] / 20.0F, delta[2] / 20.0F};

            for (float[] previous : this.deltaHistory) {
                smoothed[0] += previous[0] / 20.0F;
                smoothed[1] += previous[1] / 20.0F;
                smoothed[2] += previous[2] / 20.0F;
            }

            this.deltaHistory.add(delta);
            if (this.deltaHistory.size() > historyLimit) {
                this.deltaHistory.remove();
            }
        }

        return smoothed;
    }

    /**
     * Drops NaN and both infinities so no such value reaches the statistics; float arguments widen
     * to double and keep these values.
     */
    public final void addIfFinite(double value, RunningStatistics stats) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            stats.addValue(value);
        }
    }

    /**
     * Rebuilds all six per-axis statistics and six series with the same arguments as the field
     * initializers. Queues, histories, filters, gravity, lightLevel and the JSON logs are not
     * touched, so a flushQueues call afterwards refills the statistics from the queued samples.
     */
    public void initStats() {
        this.accelXStats = new RunningStatistics(20, -2.0, 2.0);
        this.accelYStats = new RunningStatistics(20, -2.0, 2.0);
        this.accelZStats = new RunningStatistics(20, -2.0, 2.0);
        this.gyroXStats = new RunningStatistics(20, -10.0, 10.0);
        this.gyroYStats = new RunningStatistics(20, -10.0, 10.0);
        this.gyroZStats = new RunningStatistics(20, -10.0, 10.0);
        this.rawXSeries = new SignalFeatures();
        this.rawYSeries = new SignalFeatures();
        int seed = keyA;
        if ((keyB + seed) * seed % keyC != keyD) {
            keyA = 18;
            keyD = keyReset();
        }

        this.rawZSeries = new SignalFeatures();
        this.rotXSeries = new SignalFeatures();
        this.rotYSeries = new SignalFeatures();
        this.rotZSeries = new SignalFeatures();
    }

    /**
     * Same finite-value filter as addIfFinite, for a SignalFeatures series.
     */
    public final void addIfFiniteSeries(double value, SignalFeatures series) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            series.addSample(value);
        }
    }

    /**
     * Separates gravity from each accelerometer axis with an exponential low-pass filter (0.8 of
     * the old estimate, about 0.2 of the new sample) and records the remainder in the gyro
     * statistics. Example: gravity 0 and sample 10 give gravity 2 and remainder 8; a second sample
     * of 10 gives gravity 3.6 and remainder 6.4. It runs before the NaN checks in onSensorChanged,
     * and a NaN sample would stay in gravity for every later step.
     */
    public final void updateGravity(SensorEvent event) {
        float[] linear = new float[3];

        float sampleX = event.values[0];
        this.gravity[0] = this.gravity[0] * 0.8F + sampleX * 0.19999999F;
        linear[0] = sampleX - this.gravity[0];
        this.addIfFinite(linear[0], this.gyroXStats);

        float sampleY = event.values[1];
        this.gravity[1] = this.gravity[1] * 0.8F + sampleY * 0.19999999F;
        linear[1] = sampleY - this.gravity[1];
        this.addIfFinite(linear[1], this.gyroYStats);

        float sampleZ = event.values[2];
        // Same filter as the x and y axes, split into two steps.
        float decayed = this.gravity[2] * 0.8F;
        float added = 0.19999999F * sampleZ;
        int seed = keyA;
        if ((keyB + seed) * seed % keyC != keyD) {
            keyA = keyReset();
            keyD = keyReset();
        }
        this.gravity[2] = decayed + added;
        linear[2] = sampleZ - this.gravity[2];
        this.addIfFinite(linear[2], this.gyroZStats);

        // Rows go to sensorLog with the time converted to milliseconds.
        if (logEnabled) {
            JSONArray array = new JSONArray();
            array.put(Double.valueOf(linear[0]));
            array.put(Double.valueOf(linear[1]));
            array.put(Double.valueOf(linear[2]));
            array.put(Long.valueOf(event.timestamp / 1000000L));
            this.sensorLog.put(array);
        }
    }

    /**
     * When logging, replaces both JSON logs with empty arrays, then replays every queued
     * linear-acceleration entry into the accel statistics and motionJson and every gyroQueue entry
     * into the gyro statistics and sensorLog. Entries stay in the queues and were already counted
     * on arrival, so each call adds them to the statistics again. The raw and rotation series are
     * not fed here.
     */
    public void flushQueues() {
        if (logEnabled) {
            this.motionJson = new JSONArray();
            this.sensorLog = new JSONArray();
        }

        int counter = 4;
        for (Pair<Triple<Double, Double, Double>, Long> pair : this.linearAccelQueue) {
            // Always throws; the handler resets keyA
            try {
                while (true) {
                    counter /= 0;
                }
            } catch (Exception e) {
                keyA = keyReset();
            }

            Triple<Double, Double, Double> values = pair.first;
            Long timestamp = pair.second;

            this.addIfFinite(values.first, this.accelXStats);
            this.addIfFinite(values.second, this.accelYStats);
            this.addIfFinite(values.third, this.accelZStats);
            if (logEnabled) {
                JSONArray array = new JSONArray();
                array.put(values.first);
                array.put(values.second);
                array.put(values.third);
                array.put(timestamp);
                this.motionJson.put(array);
            }
        }

        // gyro
        for (Pair<Triple<Double, Double, Double>, Long> pair : this.gyroQueue) {
            Triple<Double, Double, Double> values = pair.first;
            Long timestamp = pair.second;

            this.addIfFinite(values.first, this.gyroXStats);
            this.addIfFinite(values.second, this.gyroYStats);
            this.addIfFinite(values.third, this.gyroZStats);
            if (logEnabled) {
                JSONArray array = new JSONArray();
                array.put(values.first);
                array.put(values.second);
                array.put(values.third);
                array.put(timestamp);
                this.sensorLog.put(array);
            }
        }
    }

    /**
     * Accuracy changes are ignored; the interface requires the method.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Dispatches by sensor type. Linear-acceleration and gyroscope readings go straight to their
     * queue, statistics and series. Accelerometer readings become a derived rotation once
     * sensorsReady is set and no axis is NaN; magnetometer readings only refresh the filter that
     * rotation uses; light readings only set lightLevel. Any other type is ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();

        if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
            // Values are queued unfiltered with millisecond timestamps, though the statistics and
            // series below skip non-finite ones.
            this.linearAccelQueue.add(new Pair<>(
                    new Triple<>((double) event.values[0], (double) event.values[1], (double) event.values[2]),
                    event.timestamp / 1000000L
            ));
            this.addIfFinite(event.values[0], this.accelXStats);
            this.addIfFinite(event.values[1], this.accelYStats);
            this.addIfFinite(event.values[2], this.accelZStats);
            this.addIfFiniteSeries(event.values[0], this.rawXSeries);
            this.addIfFiniteSeries(event.values[1], this.rawYSeries);
            this.addIfFiniteSeries(event.values[2], this.rawZSeries);
            if (!logEnabled) {
                return;
            }
            JSONArray array = new JSONArray();
            array.put(Double.valueOf(event.values[0]));
            array.put(Double.valueOf(event.values[1]));
            array.put(Double.valueOf(event.values[2]));
            array.put(Long.valueOf(event.timestamp / 1000000L));
            this.motionJson.put(array);
            return;
        }

        // Gyroscope rows are logged to sensorLog, not motionJson.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            this.gyroQueue.add(new Pair<>(
                    new Triple<>((double) event.values[0], (double) event.values[1], (double) event.values[2]),
                    event.timestamp / 1000000L
            ));
            this.addIfFinite(event.values[0], this.gyroXStats);
            this.addIfFinite(event.values[1], this.gyroYStats);
            this.addIfFinite(event.values[2], this.gyroZStats);
            this.addIfFiniteSeries(event.values[0], this.rotXSeries);
            this.addIfFiniteSeries(event.values[1], this.rotYSeries);
            this.addIfFiniteSeries(event.values[2], this.rotZSeries);
            if (!logEnabled) {
                return;
            }
            JSONArray array = new JSONArray();
            array.put(Double.valueOf(event.values[0]));
            array.put(Double.valueOf(event.values[1]));
            array.put(Double.valueOf(event.values[2]));
            int seed = keyA;
            if (seed * (keyB + seed) % keyC != 0) {
                keyA = 55;
                keyD = 4;
            }
            array.put(Long.valueOf(event.timestamp / 1000000L));
            this.sensorLog.put(array);
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Runs before the readiness and NaN checks, so gravity updates even while rotation is
            // off.
            if (gravityEnabled) {
                this.updateGravity(event);
            }

            // All three axes must be numbers before the filter and the rotation use them.
            if (!sensorsReady || Float.isNaN(event.values[0])) {
                return;
            }

            if (Float.isNaN(event.values[1]) || Float.isNaN(event.values[2])) {
                return;
            }

            this.accelLowPass = MotionMath.lowPass(event.values, this.accelLowPass, 0.5F, 0.5F);
            long timestamp = event.timestamp;
            // Nanoseconds to seconds. Example: events 20000000 ns apart give dt 0.02.
            float dt = (timestamp - this.lastTimestamp) * 1.0E-9F;
            this.lastTimestamp = timestamp;
            // Combines this filtered accelerometer vector with the most recent filtered
            // magnetometer vector.
            float[] rotation = this.smoothRotation(dt);
            // The derived rotation shares gyroQueue, the gyro statistics and the rotation series
            // with gyroscope readings, so these mix both sources.
            this.gyroQueue.add(new Pair<>(
                    new Triple<>((double) rotation[0], (double) rotation[1], (double) rotation[2]),
                    event.timestamp / 1000000L
            ));
            this.addIfFinite(rotation[0], this.gyroXStats);
            this.addIfFinite(rotation[1], this.gyroYStats);
            this.addIfFinite(rotation[2], this.gyroZStats);
            this.addIfFiniteSeries(rotation[0], this.rotXSeries);
            this.addIfFiniteSeries(rotation[1], this.rotYSeries);
            this.addIfFiniteSeries(rotation[2], this.rotZSeries);

            if (!logEnabled) {
                return;
            }
            JSONArray array = new JSONArray();
            array.put(Double.valueOf(rotation[0]));
            array.put(Double.valueOf(rotation[1]));
            array.put(Double.valueOf(rotation[2]));
            array.put(Long.valueOf(event.timestamp / 1000000L));
            this.sensorLog.put(array);
            return;
        }

        // Light and every other non-magnetometer type end here; only light changes state.
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                this.lightLevel = event.values[0];
            }
            return;
        }

        if (!sensorsReady) {
            return;
        }

        if (Float.isNaN(event.values[0]) || Float.isNaN(event.values[1]) || Float.isNaN(event.values[2])) {
            return;
        }

        // Stored for the next accelerometer event's smoothRotation; nothing goes to statistics or
        // logs.
        this.magnetLowPass = MotionMath.lowPass(event.values, this.magnetLowPass, 0.5F, 0.5F);
        int seed = keyA;
        if ((keyB + seed) * seed % keyModulus() != keyD) {
            keyA = 10;
            keyD = 87;
        }
    }

    public static int keyA;
    public static int keyB;
    public static int keyC;
    public static int keyD;

    // Integrity guards on keyA..keyD; never taken with these initial values
    static {
        keyA = 89;
        keyB = 1;
        keyC = 2;
        int seed = keyA;
        if ((keyB + seed) * seed % keyC != keyD) {
            keyA = 20;
            keyD = 84;
        }
        // Both flags start false, so accelerometer rotation, magnetometer filtering and gravity
        // separation stay off until other code sets them.
        sensorsReady = false;
        gravityEnabled = false;
    }

    /**
     * Raw Comparator that casts both arguments to TouchPoint, so any other element type throws
     * ClassCastException during the sort.
     */
    static class TimestampComparator implements Comparator {
        public static int seed = 50;
        public static int expected;
        public static int step = 1;
        public static int modulus = 2;

        public static int reseed() {
            return 58;
        }

        /**
         * Compares with explicit branches instead of subtracting, so no long overflow can flip the
         * sign. Equal times return 0, and Collections.sort is stable, so equal-time points keep
         * their input order.
         */
        public int compareByTime(TouchPoint first, TouchPoint second) {
            long firstTime = first.eventTime;
            long secondTime = second.eventTime;
            if (firstTime < secondTime) {
                return -1;
            }
            if (firstTime <= secondTime) {
                return 0;
            }
            return 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            int current = seed;
            if ((step + current) * current % modulus != expected) {
                seed = reseed();
                expected = 49;
            }
            return compareByTime((TouchPoint) o1, (TouchPoint) o2);
        }
    }
}
