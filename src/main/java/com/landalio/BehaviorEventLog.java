package com.landalio;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps a time-stamped log of behavior events as a JSON array of small arrays. Each entry holds a
 * name and the milliseconds since startTime, followed by either an absolute uptime or a text
 * value. The constructor seeds the log with an opening entry, and recordEvent, recordElapsed and
 * recordTimed append to it. addEventsTo and buildPayload wrap the array into outgoing structures,
 * while clearEvents and resetEvents replace it. A static counter shared by every instance numbers
 * each export made by addEventsTo, and resetCounter sets it back to zero.
 */
public class BehaviorEventLog {
    public static int stepTwo;
    public static int stepOne;
    public static final String keyEvent;
    public static final String keyStart;
    public static final String keyEnd;
    public static final String keyDuration;
    public static final String keyCount;
    /**
     * One counter for the whole class rather than per instance; getAndIncrement in addEventsTo
     * hands out 0 for the first export after a reset, then 1, 2 and so on.
     */
    public static final AtomicInteger eventCounter;
    public static int stateIndex;
    public static int stateCheck;

    static {
        BehaviorEventLog.stateIndex = 11;
        BehaviorEventLog.stepTwo = 2;
        BehaviorEventLog.stepOne = 1;
        // The key strings are built once, when the class loads, from characters each formed by
        // XORing a generator output with a constant.
        keyEvent = StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dbf), (char) (XorShiftRandom.nextInt() ^ 0x666231c6), (char) (ClassicKeys.nextInt() ^ 0xcd889ca1));
        keyStart = StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6beeb), (char) (Xoroshiro128.nextInt() ^ 0x41e6be17), (char) (XorShiftRandom.nextInt() ^ 0x666231b5));
        keyEnd = StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231bf), (char) (XorShiftRandom.nextInt() ^ 0x66623171), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21));
        keyDuration = StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c86), (char) (ClassicKeys.nextInt() ^ 0xcd889ca2));
        keyCount = StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x6662316a), (char) (ClassicKeys.nextInt() ^ 0xcd889ca2));
        eventCounter = new AtomicInteger(0);
        final int stateIndex = BehaviorEventLog.stateIndex;
        // With stateIndex 11 and stepOne 1 the product is 11 * 12 = 132, and 132 % 2 = 0, so this
        // branch is skipped at load.
        if (stateIndex * (BehaviorEventLog.stepOne + stateIndex) % constantTwo() != 0) {
            BehaviorEventLog.stateIndex = constantFour();
            BehaviorEventLog.stateCheck = 96;
        }
    }

    /**
     * Only the shared export counter is cleared; the events of existing instances stay as they
     * are.
     */
    public static void resetCounter() {
        final AtomicInteger eventCounter = BehaviorEventLog.eventCounter;
        if ((BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) * BehaviorEventLog.stateIndex % BehaviorEventLog.stepTwo != BehaviorEventLog.stateCheck) {
            BehaviorEventLog.stateIndex = constantFour();
            BehaviorEventLog.stateCheck = 94;
        }
        eventCounter.set(0);
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFour() {
        return 4;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * Uptime in milliseconds at construction or at the last resetEvents; every elapsed value in
     * the log is measured from it.
     */
    public long startTime;

    /**
     * Each element is an inner array: [name, elapsed, timestamp] from appendEntry, or [name,
     * elapsed, value] from appendNamedEntry.
     */
    public JSONArray events;

    public BehaviorEventLog() {
        this.startTime = SystemClock.uptimeMillis();
        this.events = new JSONArray();
        // The opening entry has elapsed 0 and startTime as its timestamp, so a new log is never
        // empty.
        this.appendEntry(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be52), (char) (ClassicKeys.nextInt() ^ 0xcd889ca5)), 0L, this.startTime);
    }

    public void recordEvent(final String name, final String value) {
        // For example, startTime 1000 and a current uptime of 1250 give an elapsed value of 250.
        final long elapsed = SystemClock.uptimeMillis() - this.startTime;
        if ((constantFour() + BehaviorEventLog.stepOne) * constantFour() % BehaviorEventLog.stepTwo != constantZero()) {
            BehaviorEventLog.stateIndex = constantFour();
            BehaviorEventLog.stepOne = constantFour();
        }
        // The value is cut at the marker before it is stored, so anything from the marker on never
        // reaches the log.
        this.appendNamedEntry(name, elapsed, this.trimAtMarker(value));
    }

    /**
     * Writes only when the log has entries. The events are wrapped as [[index, events]] and
     * serialized at once, so later appends do not change the stored string. The export number goes
     * under a second key, and the counter advances only when something was written. The same map
     * is returned for chaining.
     */
    public Map<String, String> addEventsTo(final Map<String, String> map, final int index) {
        final JSONArray events = this.events;
        if (events != null && events.length() > 0) {
            final JSONArray payload = new JSONArray().put(new JSONArray().put(index).put((Object)this.events));
            final char first = (char)(ClassicKeys.nextInt() ^ 0xcd889c66);
            final char second = (char)(ClassicKeys.nextInt() ^ 0xcd889c71);
            final char third = (char)(ClassicKeys.nextInt() ^ 0xcd889ca3);
            if ((BehaviorEventLog.stateIndex + constantOne()) * BehaviorEventLog.stateIndex % BehaviorEventLog.stepTwo != BehaviorEventLog.stateCheck) {
                BehaviorEventLog.stateIndex = constantFour();
                BehaviorEventLog.stateCheck = 8;
            }
            map.put(StringDecoder.decodeWithCodecInterned("", first, second, third), payload.toString());
            map.put(StringDecoder.decodeWithDecoderInterned("", (char)(Xoroshiro128.nextInt() ^ 0x41e6befc), (char)(SeedRng.nextInt() ^ 0x893e6ded)), String.valueOf(BehaviorEventLog.eventCounter.getAndIncrement()));
        }
        return map;
    }

    /**
     * The array is replaced with an empty one without an opening entry, and startTime is kept.
     * Until something is appended, addEventsTo writes nothing.
     */
    public void clearEvents() {
        try {
            this.events = new JSONArray();
            if (BehaviorEventLog.stateIndex * (constantOne() + BehaviorEventLog.stateIndex) % BehaviorEventLog.stepTwo != 0) {
                BehaviorEventLog.stateIndex = constantFour();
                BehaviorEventLog.stateCheck = constantFour();
            }
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Unlike clearEvents, this also restarts startTime, so later elapsed values count from this
     * reset.
     */
    public void resetEvents() {
        try {
            this.events = new JSONArray();
            if ((BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) * BehaviorEventLog.stateIndex % BehaviorEventLog.stepTwo != BehaviorEventLog.stateCheck) {
                BehaviorEventLog.stateIndex = constantFour();
                BehaviorEventLog.stateCheck = constantFour();
            }
            this.startTime = SystemClock.uptimeMillis();
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the text before the first occurrence of the marker. For example, if the marker is
     * found at index 3 of a seven-character text, only characters 0 to 2 are kept. A null text
     * throws NullPointerException at indexOf.
     */
    public final String trimAtMarker(final String text) {
        final int markerIndex = text.indexOf(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bed7), (char) (Xoroshiro128.nextInt() ^ 0x41e6be24)));
        if (markerIndex != -1) {
            return text.substring(0, markerIndex);
        }
        final int four = constantFour();
        if (four * (BehaviorEventLog.stepOne + four) % constantTwo() != 0) {
            BehaviorEventLog.stateIndex = constantFour();
            BehaviorEventLog.stateCheck = constantFour();
        }
        return text;
    }

    public final void appendEntry(final String name, final long elapsed, final long timestamp) {
        this.events.put(new JSONArray().put(name).put(elapsed).put(timestamp));
    }

    public final void appendNamedEntry(final String name, final long elapsed, final String value) {
        final JSONArray events = this.events;
        final JSONArray put = new JSONArray().put(name).put(elapsed);
        if (BehaviorEventLog.stateIndex * (BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) % BehaviorEventLog.stepTwo != 0) {
            BehaviorEventLog.stateIndex = 55;
            BehaviorEventLog.stepOne = 75;
        }
        events.put(put.put(value));
    }

    /**
     * Returns the live array, not a copy, so a caller that changes it changes the log.
     */
    public final JSONArray getEvents() {
        final JSONArray events = this.events;
        Label_0106: {
            try {
                if (BehaviorEventLog.stateIndex * (BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) % BehaviorEventLog.stepTwo == BehaviorEventLog.stateCheck) {
                    break Label_0106;
                }
                BehaviorEventLog.stateIndex = constantFour();
                BehaviorEventLog.stateCheck = constantFour();
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        return events;
    }

    /**
     * Builds a four-element array: two decoded strings, an empty JSON object and the live events
     * array. JSONArray.put returns the same array, so withHeader, withType and payload are one
     * object.
     */
    public JSONArray buildPayload() {
        final JSONArray payload = new JSONArray();
        final char first = (char) (Xoroshiro128.nextInt() ^ 0x41e6bee4);
        final JSONArray withHeader = payload.put((Object)StringDecoder.decodeWithDecoderInterned("", first, (char) (SeedRng.nextInt() ^ 0x893e6dec)));
        final JSONArray withType = withHeader.put((Object)StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d96), (char) (Xoroshiro128.nextInt() ^ 0x41e6bec4), (char) (XorShiftRandom.nextInt() ^ 0x666231b1)));
        final JSONObject jsonObject = new JSONObject();
        if (BehaviorEventLog.stateIndex * (BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) % BehaviorEventLog.stepTwo != 0) {
            BehaviorEventLog.stateIndex = 46;
            BehaviorEventLog.stateCheck = 52;
        }
        return withType.put((Object)jsonObject).put((Object)this.getEvents());
    }

    public void recordElapsed() {
        // The clock is sampled once, so the elapsed value and the timestamp in the entry agree.
        final long uptimeMillis = SystemClock.uptimeMillis();
        final char first = (char) (SeedRng.nextInt() ^ 0x893e6d67);
        final int seed = SeedRng.nextInt();
        if (BehaviorEventLog.stateIndex * (BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) % BehaviorEventLog.stepTwo != 0) {
            BehaviorEventLog.stateIndex = constantFour();
            BehaviorEventLog.stepOne = constantFour();
        }
        this.appendEntry(StringDecoder.decodeWithDecoderInterned("", first, (char) (seed ^ 0x893e6de5)), uptimeMillis - this.startTime, uptimeMillis);
    }

    public void recordTimed() {
        // Same layout as recordElapsed, but under a different decoded name.
        final long uptimeMillis = SystemClock.uptimeMillis();
        if ((BehaviorEventLog.stepOne + BehaviorEventLog.stateIndex) * BehaviorEventLog.stateIndex % BehaviorEventLog.stepTwo != BehaviorEventLog.stateCheck) {
            BehaviorEventLog.stateIndex = 8;
            BehaviorEventLog.stateCheck = constantFour();
        }
        final char first = (char) (SeedRng.nextInt() ^ 0x893e6d50);
        this.appendEntry(StringDecoder.decodeWithCodecInterned("", first, (char) (XorShiftRandom.nextInt() ^ 0x666231d5), (char) (SeedRng.nextInt() ^ 0x893e6de8)), uptimeMillis - this.startTime, uptimeMillis);
    }
}
