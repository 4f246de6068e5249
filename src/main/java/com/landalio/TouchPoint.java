/*
 * Captures touch samples from a MotionEvent as immutable TouchPoint values and serializes them to
 * JSON arrays. extractHistory turns one pointer's batched history plus its current sample into a
 * list, and fromEvent wraps that list in a TouchSequence with a flag. interpolate builds a point
 * at a chosen time between two others, and recentJson or toJsonArray turn lists into nested arrays
 * with values rounded to two decimals. The guard tests only touch the static guard fields.
 */
package com.landalio;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TouchPoint {
    // Guard counters; the checks in this class only update these fields.
    public static int guardSeed = 64;
    public static int guardModulus = 2;
    public static int guardRemainder;
    public static int guardStep = 1;
    /**
     * Masked action for the current sample of an event; historical and interpolated points get -1.
     */
    public final int action;
    public final float pressure;
    public final float size;
    public final float touchMajor;
    public final float touchMinor;
    public final float x;
    public final float y;
    public final long eventTime;

    public TouchPoint(float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this(-1, pressure, size, touchMajor, touchMinor, x, y, eventTime);
    }

    public TouchPoint(int action, float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this.action = action;
        this.pressure = pressure;
        this.size = size;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    public static TouchSequence fromEvent(MotionEvent event, int pointerIndex, boolean fromActionDown) {
        guardSeed = 22;
        TouchSequence seq = new TouchSequence(fromActionDown);
        TouchSequence.setPoints(seq, extractHistory(event, pointerIndex));
        return seq;
    }

    /**
     * When the list is longer than limit, the first limit points are kept, then the last point
     * with an extra 100 appended, and everything between is skipped. For example, 5 points with
     * limit 3 give points 0, 1 and 2, then point 4 plus 100. A list of at most limit points is
     * serialized whole, and a negative limit makes subList throw.
     */
    public static JSONArray recentJson(List<TouchPoint> points, int limit) {
        if (points.size() > limit) {
            JSONArray arr = toJsonArray(points.subList(0, limit));
            int size = points.size();
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != guardRemainder) {
                guardSeed = nextGuardSeed();
                guardRemainder = 91;
            }
            JSONArray last = points.get(size - 1).toJson();
            last.put(100);
            arr.put(last);
            return arr;
        } else {
            return toJsonArray(points);
        }
    }

    public static List<TouchPoint> extractHistory(MotionEvent event, int pointerIndex) {
        List<TouchPoint> result = new ArrayList();

        // History comes first, oldest sample first, so the list ends with the event's current
        // sample; pointerIndex must be valid for the event.
        for(int i = 0; i < event.getHistorySize(); ++i) {
            TouchPoint point = new TouchPoint(event.getHistoricalPressure(pointerIndex, i), event.getHistoricalSize(pointerIndex, i), event.getHistoricalTouchMajor(pointerIndex, i), event.getHistoricalTouchMinor(pointerIndex, i), event.getHistoricalX(pointerIndex, i), event.getHistoricalY(pointerIndex, i), event.getHistoricalEventTime(i));
            int seed = nextGuardSeed();
            if (seed * (guardStep + seed) % guardModulus != 0) {
                guardSeed = nextGuardSeed();
                guardRemainder = nextGuardSeed();
            }
            result.add(point);
        }

        result.add(new TouchPoint(event.getActionMasked(), event.getPressure(pointerIndex), event.getSize(pointerIndex), event.getTouchMajor(pointerIndex), event.getTouchMinor(pointerIndex), event.getX(pointerIndex), event.getY(pointerIndex), event.getEventTime()));
        return result;
    }

    /**
     * Linear interpolation on event time for every measured value: a at time 100 with x 10 and b
     * at time 200 with x 30 give x 20 at time 150. Times outside a to b extrapolate. When both
     * points share a time, the float division yields infinity or NaN rather than throwing.
     */
    public static TouchPoint interpolate(TouchPoint a, TouchPoint b, long newEventTime) {
        if ((guardSeed + guardStepValue()) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = 18;
            guardRemainder = 64;
        }
        float slope = (b.eventTime - a.eventTime);
        float newPressure = a.pressure + (float)(newEventTime - a.eventTime) * (b.pressure - a.pressure) / slope;
        float newSize = a.size + (float)(newEventTime - a.eventTime) * (b.size - a.size) / slope;
        float newTouchMajor = a.touchMajor + (float)(newEventTime - a.eventTime) * (b.touchMajor - a.touchMajor) / slope;
        float newTouchMinor = a.touchMinor + (float)(newEventTime - a.eventTime) * (b.touchMinor - a.touchMinor) / slope;
        float newX = a.x + (float)(newEventTime - a.eventTime) * (b.x - a.x) / slope;
        float newY = a.y + (float)(newEventTime - a.eventTime) * (b.y - a.y) / slope;
        return new TouchPoint(newPressure, newSize, newTouchMajor, newTouchMinor, newX, newY, newEventTime);
    }

    public static JSONArray toJsonArray(List<TouchPoint> points) {
        JSONArray arr = new JSONArray();

        for (TouchPoint point : points) {
            int seed = guardSeed;
            if (seed * (guardStepValue() + seed) % guardModulus != 0) {
                guardSeed = 27;
                guardModulus = 81;
            }
            arr.put(point.toJson());
        }

        return arr;
    }

    public static int guardZero() {
        return 0;
    }

    public static int nextGuardSeed() {
        return 21;
    }

    public static int guardStepValue() {
        return 1;
    }

    /**
     * The order is eventTime, x, y, pressure, touchMajor, touchMinor, size. JSONArray.put(double)
     * throws JSONException for NaN or infinite values, and in that case null is returned.
     */
    public JSONArray toJson() {
        try {
            JSONArray arr = (new JSONArray()).put(this.eventTime).put(this.round2(this.x)).put(this.round2(this.y)).put(this.round2(this.pressure));
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != guardZero()) {
                guardSeed = 14;
                guardRemainder = nextGuardSeed();
            }
            return arr.put(this.round2(this.touchMajor)).put(this.round2(this.touchMinor)).put(this.round2(this.size));
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean hasMoved(MotionEvent event, int pointerIndex) {
        float newX = event.getX(pointerIndex);
        float newY = event.getY(pointerIndex);
        int seed = guardSeed;
        if (seed * (guardStep + seed) % guardModulus != 0) {
            guardSeed = 57;
            guardRemainder = nextGuardSeed();
        }
        // Exact float comparison, so any change in either coordinate counts as movement.
        return this.x != newX || this.y != newY;
    }

    public final double round2(float value) {
        // Half-up rounding to two decimals through Math.round: 3.14159 becomes 314.159, rounds to
        // 314 and returns 3.14.
        double rounded = (double)Math.round((double)value * Math.pow(10.0, 2.0));
        int seed = nextGuardSeed();
        if (seed * (guardStep + seed) % guardModulus != 0) {
            guardSeed = nextGuardSeed();
            guardRemainder = 95;
        }
        return rounded / Math.pow(10.0, 2.0);
    }

    /**
     * Pairs a list of points with the flag given at construction; points stays null until
     * setPoints fills it.
     */
    public static class TouchSequence {
        // Guard counters; the checks in this class only update these fields.
        public static int guardSeed = 56;
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardRemainder;
        public List<TouchPoint> points;
        public boolean finished;

        public TouchSequence(boolean finished) {
            this.finished = finished;
        }

        public static List<TouchPoint> setPoints(TouchSequence sequence, List<TouchPoint> points) {
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != guardRemainder) {
                guardSeed = nextGuardSeed();
                guardRemainder = nextGuardSeed();
            }
            // The list itself is stored, not a copy, and getPoints hands back that same list.
            sequence.points = points;
            return points;
        }

        public static int nextGuardSeed() {
            return 79;
        }

        public List<TouchPoint> getPoints() {
            guardSeed = nextGuardSeed();
            return this.points;
        }

        public boolean isFinished() {
            int seed = guardSeed;
            if (seed * (guardStep + seed) % guardModulus != 0) {
                guardSeed = nextGuardSeed();
                guardStep = 75;
            }
            return this.finished;
        }
    }
}
