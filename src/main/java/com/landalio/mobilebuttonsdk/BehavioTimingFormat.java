/*
 * Collects per-target keystroke timing records and turns them into one nested JSON array. Callers
 * first register targets with registerTarget, which creates a TargetTiming and a NamedCount under
 * the same integer id. They then feed events through registerEvent, which for some target types
 * swaps the key code, and sometimes the event type, for values tracked per key before it stores a
 * BasicTimingData. getJSONTiming walks every target that has events and calls the add* writers for
 * each record; these append tagged sub-arrays of rounded statistics and count missing or zero
 * values in a FilteredValues kept per target. The writers and the FilteredValues counter arrays
 * share the integer tags 0 to 20, ignoreFeatureSet can hold back single entries or single counts,
 * and each clear method resets a different part of this state.
 */
package com.landalio.mobilebuttonsdk;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.landalio.ClassicKeys;
import com.landalio.NamedCount;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.Xoroshiro128;
import com.landalio.XorShiftRandom;
import com.landalio.mobilesdk.LogBridge;
import com.landalio.mobilesdk.format.FilteredValues;
import com.landalio.mobilesdk.tools.RunningStats;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state sits in public fields that callers may read or replace directly. The methods expect
 * targets, targetNames, eventCounters, keyStates and ignoreFeatureSet to be non-null, which the
 * initializers, the constructor and the clear methods keep true.
 */
@Deprecated
@SuppressLint("UseSparseArrays")
public class BehavioTimingFormat {
    /**
     * Event type values: 0 is key down and 1 is key up. registerEvent tests the literal 1 for key
     * up but uses this constant for key down, so the two must keep these values to stay
     * consistent.
     */
    public static final int TYPE_KEY_DOWN = 0;
    public static final int TYPE_KEY_UP = 1;
    /**
     * These string constants are built once, at class initialization, by StringDecoder from
     * characters derived from the key methods of the imported generator classes. Loading this
     * class therefore runs those key methods.
     */
    public static final String TAG = StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6bee7),
            (char) (SeedRng.key() ^ 0x893e6dee));
    public static final String TARGET_TYPE_NORMAL = StringDecoder.decodePair("",
            (char) (XorShiftRandom.seedKey() ^ 0x66623164), (char) (ClassicKeys.key() ^ 0xcd889ca7));
    public static final String TARGET_TYPE_ANONYMOUS = StringDecoder.decodeTriple("",
            (char) (Xoroshiro128.key() ^ 0x41e6be5a), (char) (ClassicKeys.key() ^ 0xcd889c98),
            (char) (ClassicKeys.key() ^ 0xcd889ca1));
    public static final String TARGET_TYPE_MASKED = StringDecoder.decodeTriple("",
            (char) (XorShiftRandom.seedKey() ^ 0x666231a1), (char) (ClassicKeys.key() ^ 0xcd889c8f),
            (char) (0xcd889ca7 ^ ClassicKeys.key()));
    public static final String VERSION = StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d3e),
            (char) (Xoroshiro128.key() ^ 0x41e6be26));
    /**
     * Extra header object that createHeaderArray places as the third element of the header array.
     * It starts out from createHeaderObject during field initialization and is replaced by
     * clearCustomHeaderVariables.
     */
    public JSONObject customHeaders = createHeaderObject();
    /**
     * When true, each feature sub-array starts with its integer tag (0 to 20, or 4 and 8 in the
     * disabled-sensor list); when false, it starts with a fixed string. getJSONTiming also passes
     * the flag to FilteredValues.getFilteredValuesArray.
     */
    public boolean compactSensorFormat = false;
    /**
     * When set, getJSONTiming never calls addAccelerationData, so tags 4 to 7 are neither written
     * nor counted. Tag 4 is listed in the header's disabled-sensor array instead.
     */
    public boolean noAccSensor = false;
    /**
     * Same role as noAccSensor, for addGyroscopeData and tags 8 to 11, with tag 8 listed in the
     * header. The constructor sets it to false.
     */
    public boolean noGyroSensor;
    /**
     * Target records keyed by the id passed to registerTarget. getJSONTiming walks them by index
     * through valueAt, which in a SparseArray is ascending key order.
     */
    public SparseArray<TargetTiming> targets;
    /**
     * Every name passed to registerTarget since the last clearData, including names whose
     * registration the type or id check then rejected. Its only use is to refuse repeated names.
     */
    public Set<String> targetNames = new HashSet<>();
    /**
     * Feature strings to hold back. In the add* writers, each write branch and each count branch
     * checks its own string, so an entry and its missing-value count can be held back separately.
     * No method here adds to this set.
     */
    public HashSet<String> ignoreFeatureSet;
    /**
     * One NamedCount per target, keyed by the same id as targets and created together with it in
     * registerTarget. The count rises for each non-delete key up and falls through
     * registerCharacterDeleteEvent, and the methods here never push it below zero.
     */
    public HashMap<Integer, NamedCount> eventCounters;

    /**
     * Field initializers, including the call to createHeaderObject, have already run when this
     * body starts.
     */
    public BehavioTimingFormat() {
        this.noGyroSensor = false;
        this.targets = new SparseArray<>();
        this.ignoreFeatureSet = new HashSet<>();
        this.eventCounters = new HashMap<>();
    }

    /**
     * Stores one timing record for a registered target, after first raising the target's character
     * count on a non-delete key up. For targets of two particular types, the reported key code is
     * replaced by a value remembered per key, so a key down and its matching key up report the
     * same number. Inside that branch, one type check recodes ordinary keys to negative values and
     * another reports delete keys with event types -1 and -2.
     */
    public void registerEvent(int targetId, int eventType, int character, long interval, double overlap,
                              double size, double d, double v, RunningStats pressStats, RunningStats releaseStats,
                              RunningStats interKeyStats, RunningStats rollStats, RunningStats overlapStats,
                              RunningStats sizeStats, RunningStats flightStats, RunningStats dwellStats,
                              RunningStats rawStats, RunningStats extraStats, int keyState) {
        // Count typed characters on key up, delete keys excluded
        if (eventType == 1 && character != 127 && character != -5) {
            // The counter exists exactly when the target exists, because registerTarget and
            // clearData handle both together. For an unknown id it is null, nothing is counted,
            // and the event is then dropped below.
            NamedCount counter = eventCounters.get(targetId);
            if (counter != null) {
                counter.count++;
            }
        }

        TargetTiming target = targets.get(targetId);
        if (target == null) {
            // The warning text differs when no target is registered at all; otherwise the unknown
            // id is appended to the message.
            String message = targets.size() <= 0
                    ? StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c44),
                    (char) (XorShiftRandom.seedKey() ^ 0x666231b6))
                    : StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c83),
                    (char) (ClassicKeys.key() ^ 0xcd889ca8)) + targetId;
            LogBridge.w(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6d92),
                    (char) (ClassicKeys.key() ^ 0xcd889c5d), (char) (XorShiftRandom.seedKey() ^ 0x666231b4)),
                    message);
            // Unknown ids are dropped without storing anything, so events that arrive before
            // registerTarget for their id are lost.
            return;
        }
        // Only targets whose type equals one of these two strings get the key-state rewrite. Every
        // other target keeps the raw character and event type in its record.
        if (StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x66623198),
                (char) (SeedRng.key() ^ 0x893e6d27), (char) (Xoroshiro128.key() ^ 0x41e6be25))
                .equals(TargetTiming.getTargetType(target))
                || StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c79),
                (char) (Xoroshiro128.key() ^ 0x41e6be2a)).equals(TargetTiming.getTargetType(target))) {

            // Value that replaces the key code for this event in the stored record.
            int prevChar;
            // Unboxing a missing map entry into an int throws NullPointerException. That is how a
            // key with no stored value reaches the catch branch, which then creates the value.
            try {
                // Reuse the value stored for this key, dropping it on key up
                prevChar = target.keyStates.get(character);
                // Only a key up that finds a stored entry removes it, so the next key down for
                // that character goes through the catch branch again and gets a fresh value.
                if (eventType == 1) {
                    target.keyStates.remove(character);
                }
            } catch (NullPointerException e) {
                // No value stored for this key yet
                prevChar = keyState;
                // A keyState of -1 means no value was supplied, so the target's running lastValue
                // is used; any other keyState is taken as given.
                if (keyState == -1) {
                    prevChar = target.lastValue;
                }

                // For targets of this type the value is recoded. Delete keys become 127, codes
                // below 32 keep their own code, and anything else becomes -(value + 1). For
                // example, with lastValue 3 the letter 'a' (97) gets 3, then 4, then -4; with
                // lastValue 0 it gets -1.
                if (StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d88),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b0)).equals(TargetTiming.getTargetType(target))) {
                    if (character == 127 || character == -5) {
                        prevChar = 127;
                    } else if (character < 32) {
                        prevChar = character;
                    } else {
                        prevChar += 1;
                        prevChar *= -1;
                    }
                }

                // The value is stored even when this event is a key up. A key up with no earlier
                // key down therefore leaves an entry behind, and the next event for that key
                // reuses it.
                target.keyStates.put(character, prevChar);

                // lastValue changes only when a new entry is stored: down by one for 127, with no
                // lower bound (0 becomes -1), reset to 0 for -5, and up by one for any other key,
                // control codes included.
                if (character == 127) {
                    target.lastValue--;
                } else if (character == -5) {
                    target.lastValue = 0;
                } else {
                    target.lastValue++;
                }

            }

            // This check reads the raw character before it is overwritten with prevChar below, so
            // it still sees the delete key codes 127 and -5.
            if (StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6de8), (char) (SeedRng.key() ^ 0x893e6de5))
                    .equals(TargetTiming.getTargetType(target)) &&
                    (character == 127 || character == -5)) {
                // Delete keys are reported with negative event types
                if (eventType == TYPE_KEY_DOWN) {
                    // With TYPE_KEY_DOWN at 0, a delete press becomes -1 and any other event type,
                    // such as key up, becomes -2. These negative types reach the record unchanged.
                    eventType = -1;
                } else {
                    eventType = -2;
                }
                // Both branches report prevChar, so for these target types the raw key code never
                // reaches the stored record.
                character = prevChar;
            } else {
                character = prevChar;
            }
        }

        // Arguments map by position: interval becomes the timestamp, overlap the dwell, size the
        // flight, d the pressure and v the size field. The ten statistics objects are stored in
        // the order given.
        TargetTiming.BasicTimingData timingData = new TargetTiming.BasicTimingData(eventType, character, interval,
                overlap, size, d, v, pressStats, releaseStats, interKeyStats, rollStats, overlapStats, sizeStats,
                flightStats, dwellStats, rawStats, extraStats);
        // Events build up in arrival order until clearTimingData or clearData. getJSONTiming reads
        // them without removing them.
        target.events.add(timingData);
    }

    /**
     * Adds a target under targetId after three checks, each of which logs a warning and returns:
     * the name must be new, the type must equal one of three accepted strings, and the id must be
     * unused.
     */
    public void registerTarget(String targetName, String targetType, int targetId) {
        // Set.add both tests and records the name. The name is therefore taken even if the type or
        // id check below rejects the call, and a later retry with the same name is refused until
        // clearData.
        if (!targetNames.add(targetName)) {
            LogBridge.w(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6da7),
                    (char) (SeedRng.key() ^ 0x893e6d91), (char) (ClassicKeys.key() ^ 0xcd889ca2)),
                    StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x66623173),
                    (char) (SeedRng.key() ^ 0x893e6d17), (char) (Xoroshiro128.key() ^ 0x41e6be20)) + targetName);
            return;
        }
        // A null targetType throws NullPointerException at this equals call, after the name has
        // already been recorded.
        if (!targetType.equals(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c9b),
                (char) (Xoroshiro128.key() ^ 0x41e6bed4), (char) (Xoroshiro128.key() ^ 0x41e6be27)))
                && !targetType.equals(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889cee),
                (char) (ClassicKeys.key() ^ 0xcd889c2f), (char) (XorShiftRandom.seedKey() ^ 0x666231b5)))
                && !targetType.equals(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x666231ca),
                (char) (ClassicKeys.key() ^ 0xcd889ca0)))) {
            LogBridge.w(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x66623148),
                    (char) (Xoroshiro128.key() ^ 0x41e6be22)),
                    StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x666231b4),
                    (char) (ClassicKeys.key() ^ 0xcd889ca3)) + targetType);
            return;
        }
        // Because ids are checked after names, a second name cannot take over an existing id; the
        // existing target and its counter stay as they were.
        if (targets.get(targetId) != null) {
            LogBridge.w(StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x666231cd),
                    (char) (ClassicKeys.key() ^ 0xcd889c95), (char) (Xoroshiro128.key() ^ 0x41e6be24)),
                    StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889cbc),
                    (char) (XorShiftRandom.seedKey() ^ 0x666231b8)) + targetId);
            return;
        }

        // SparseArray.append falls back to an ordinary insert when the key is not larger than all
        // current keys, so ids may be registered in any order.
        targets.append(targetId, new TargetTiming(targetName, targetType));
        // The counter carries the target name, which getFieldName later returns for this id. The
        // count starts at zero.
        eventCounters.put(targetId, new NamedCount(targetName, 0));
    }

    /**
     * Replaces customHeaders with a new object holding only the default entry. A header array
     * built earlier still holds the old object.
     */
    public void clearCustomHeaderVariables() {
        customHeaders = createHeaderObject();
    }

    /**
     * Removes every target, recorded name and counter by replacing the three collections, which
     * frees all names for registration again. customHeaders, ignoreFeatureSet and the format and
     * sensor flags stay as they are.
     */
    public void clearData() {
        targets = new SparseArray<>();
        targetNames = new HashSet<>();
        eventCounters = new HashMap<>();
    }

    /**
     * Sets every target's character count to zero but keeps the targets, their events and their
     * key-state tracking.
     */
    public void clearDataIntegrity() {
        Iterator<NamedCount> iterator = eventCounters.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().count = 0;
        }
    }

    /**
     * Sets one counter to zero. The argument is looked up as an eventCounters key, the same key
     * registerTarget stores target ids under; an unknown key is ignored.
     */
    public void clearDataIntegrity(int hashCode) {
        NamedCount counter = eventCounters.get(hashCode);

        if (counter != null) {
            counter.count = 0;
        }
    }

    /**
     * Keeps every registered target but drops its events and resets the key-state tracking used by
     * registerEvent. The next key on any target therefore starts again from lastValue 0 with no
     * stored entries.
     */
    public void clearTimingData() {
        for (int i = 0; i < targets.size(); i++) {
            TargetTiming target = targets.valueAt(i);
            // A new list is assigned rather than the old one cleared, so any reference to the old
            // list keeps its contents.
            target.events = new ArrayList<>();
            target.lastValue = 0;
            target.keyStates.clear();
        }
    }

    /**
     * Builds the default custom-header object with one fixed key and value; on JSONException the
     * error is logged and the empty object is returned. The method is final and is called from a
     * field initializer, so it runs before any constructor body.
     */
    public final JSONObject createHeaderObject() {

        JSONObject header = new JSONObject();
        try {
            header.put(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6be8e),
                    (char) (SeedRng.key() ^ 0x893e6dea)),
                    StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x666231ca),
                    (char) (Xoroshiro128.key() ^ 0x41e6be48), (char) (SeedRng.key() ^ 0x893e6ded)));
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d11),
                    (char) (Xoroshiro128.key() ^ 0x41e6be25)), e.getMessage(), e);
        }
        return header;
    }

    /**
     * Returns a new array of two fixed strings followed by the current customHeaders object.
     * getJSONTiming appends its event object after these three elements.
     */
    public final JSONArray createHeaderArray() {
        JSONArray result = new JSONArray();

        result.put(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d2d),
                (char) (ClassicKeys.key() ^ 0xcd889ca0)));
        result.put(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6dc8),
                (char) (Xoroshiro128.key() ^ 0x41e6be22)));
        result.put(customHeaders);
        return result;
    }

    /**
     * Writes up to four tagged entries from the event's release statistics. Tag 0 holds the mean
     * and is always written; tag 1 holds the variance when it is positive; tag 2 holds the dwell
     * when upper samples exist; tag 3 holds the lower mean when lower samples exist. A skipped
     * entry raises the counter slot matching its tag, in the zero-value array for a zero variance
     * or the no-value array for an empty count.
     */
    public final void addPressData(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {
        JSONArray data = new JSONArray();
        // The sub-array is added to the output before it is filled; the output holds the same
        // object, so the puts that follow still appear in it.
        output.put(data);
        if (compactSensorFormat) {
            data.put(0);
        } else {
            data.put(StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c7b),
                    (char) (SeedRng.key() ^ 0x893e6def)));
        }
        try {
            // The mean entry has no ignore check, so only the later entries can be held back.
            data.put(roundValue(TargetTiming.BasicTimingData.getReleaseStats(event).getMean()));
        } catch (JSONException ignored) {
        }

        // The variance is rounded before the test. A variance of 0.00004 becomes 0.0, so it is
        // counted as zero rather than written. A negative rounded variance is neither written nor
        // counted.
        double v = roundValue(TargetTiming.BasicTimingData.getReleaseStats(event).getVariance());
        if (v > 0 && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c25),
                (char) (ClassicKeys.key() ^ 0xcd889c4f), (char) (XorShiftRandom.seedKey() ^ 0x666231b5)))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(1);
            } else {
                data.put(StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889cbf),
                        (char) (Xoroshiro128.key() ^ 0x41e6be26)));
            }
            try {
                data.put(v);
            } catch (JSONException ignored) {
            }
        } else if (v == 0 && !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                (char) (Xoroshiro128.key() ^ 0x41e6beb4), (char) (SeedRng.key() ^ 0x893e6dea)))) {
            stats.getFilteredValuesZeroValue()[1]++;
        }

        // The upper and lower entries are decided independently of each other, so a record can
        // carry tag 3 without tag 2.
        if (TargetTiming.BasicTimingData.getReleaseStats(event).getUpperCount() > 0
                && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6bee9),
                (char) (SeedRng.key() ^ 0x893e6dea)))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(2);
            } else {
                data.put(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6dbd),
                        (char) (XorShiftRandom.seedKey() ^ 0x6662313a), (char) (Xoroshiro128.key() ^ 0x41e6be21)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getReleaseStats(event).getDwell()));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.BasicTimingData.getReleaseStats(event).getUpperCount() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6dc6),
                (char) (SeedRng.key() ^ 0x893e6d20), (char) (SeedRng.key() ^ 0x893e6ded)))) {
            // Counted only when the count is exactly zero and this count branch's own ignore
            // string is absent.
            stats.getFilteredValuesNoValue()[2]++;
        }

        if (TargetTiming.BasicTimingData.getReleaseStats(event).getLowerCount() > 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                (char) (XorShiftRandom.seedKey() ^ 0x6662319d), (char) (XorShiftRandom.seedKey() ^ 0x66623166),
                (char) (Xoroshiro128.key() ^ 0x41e6be20)))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(3);
            } else {
                data.put(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x666231a4),
                        (char) (SeedRng.key() ^ 0x893e6de9)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getReleaseStats(event).getLowerMean()));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.BasicTimingData.getReleaseStats(event).getLowerCount() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (Xoroshiro128.key() ^ 0x41e6beac),
                (char) (ClassicKeys.key() ^ 0xcd889c78), (char) (ClassicKeys.key() ^ 0xcd889ca0)))) {
            stats.getFilteredValuesNoValue()[3]++;
        }
    }

    /**
     * Same layout and tags 0 to 3 as addPressData, but read from the event's press statistics and
     * checked against a different set of ignore strings. addTimingByState calls at most one of the
     * two for each event, so tags 0 to 3 appear at most once in a record.
     */
    public final void addReleaseData(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {

        JSONArray data = new JSONArray();
        // first and data start as the same array. data is reassigned for each later entry, while
        // first keeps holding the tag 0 mean entry.
        JSONArray first = data;
        output.put(first);
        if (compactSensorFormat) {
            first.put(0);
        } else {
            first.put(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6dc3),
                    (char) (SeedRng.key() ^ 0x893e6deb)));
        }
        try {
            first.put(roundValue(TargetTiming.BasicTimingData.getPressStats(event).getMean()));
        } catch (JSONException ignored) {
        }
        // Rounded before the test, as in addPressData, so variances below 0.00005 count as zero.
        double v = roundValue(TargetTiming.BasicTimingData.getPressStats(event).getVariance());
        if (v > 0 && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6be77),
                (char) (Xoroshiro128.key() ^ 0x41e6be23)))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(1);
            } else {
                data.put(StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x6662311e),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231c7), (char) (XorShiftRandom.seedKey() ^ 0x666231b1)));
            }
            try {
                data.put(v);
            } catch (JSONException e) {
            }
        } else if (v == 0 && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                (char) (XorShiftRandom.seedKey() ^ 0x666231d4), (char) (ClassicKeys.key() ^ 0xcd889c83),
                (char) (XorShiftRandom.seedKey() ^ 0x666231b7)))) {
            stats.getFilteredValuesZeroValue()[1]++;
        }

        if (TargetTiming.BasicTimingData.getPressStats(event).getUpperCount() > 0
                && !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                (char) (XorShiftRandom.seedKey() ^ 0x6662316d), (char) (ClassicKeys.key() ^ 0xcd889ca4)))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(2);
            } else {
                data.put(StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x666231ff),
                        (char) (ClassicKeys.key() ^ 0xcd889c88), (char) (SeedRng.key() ^ 0x893e6dea)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getPressStats(event).getDwell()));
            } catch (JSONException ignored) {
            }
        } else if (TargetTiming.BasicTimingData.getPressStats(event).getUpperCount() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c95),
                (char) (XorShiftRandom.seedKey() ^ 0x666231fc), (char) (0x893e6deb ^ SeedRng.key())))) {
            stats.getFilteredValuesNoValue()[2]++;
        }

        if (TargetTiming.BasicTimingData.getPressStats(event).getLowerCount() > 0
                && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6dc7),
                (char) (0xcd889ca4 ^ ClassicKeys.key())))) {
            data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(3);
            } else {
                data.put(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c46),
                        (char) (Xoroshiro128.key() ^ 0x41e6be7e), (char) (XorShiftRandom.seedKey() ^ 0x666231b3)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getPressStats(event).getLowerMean()));
            } catch (JSONException ignored) {
            }
        } else if (TargetTiming.BasicTimingData.getPressStats(event).getLowerCount() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                (char) (XorShiftRandom.seedKey() ^ 0x66623158), (char) (ClassicKeys.key() ^ 0xcd889c07),
                (char) (ClassicKeys.key() ^ 0xcd889ca1)))) {
            stats.getFilteredValuesNoValue()[3]++;
        }
    }

    /**
     * Chooses which statistics fill tags 0 to 3. Release statistics are used only when they have
     * samples and a nonzero variance while the press variance is exactly zero. Otherwise press
     * statistics are used whenever they have samples, and with no press samples each of the four
     * no-value slots counts once.
     */
    public final void addTimingByState(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {
        // These variance tests use the raw values, not roundValue, so a press variance of 0.00001
        // already rules out the release branch.
        if (TargetTiming.BasicTimingData.getReleaseStats(event).getSampleCount() > 0
                && TargetTiming.BasicTimingData.getReleaseStats(event).getVariance() != 0
                && TargetTiming.BasicTimingData.getPressStats(event).getVariance() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6be34),
                (char) (SeedRng.key() ^ 0x893e6dea)))) {
            // If this branch is held back through its ignore string, the press-statistics branch
            // below can still run for the same event.
            addPressData(event, output, stats);
        } else if (TargetTiming.BasicTimingData.getPressStats(event).getSampleCount() > 0
                && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d80),
                (char) (ClassicKeys.key() ^ 0xcd889ca2)))) {
            addReleaseData(event, output, stats);
        } else if (TargetTiming.BasicTimingData.getPressStats(event).getSampleCount() == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6d9f),
                (char) (Xoroshiro128.key() ^ 0x41e6be29), (char) (SeedRng.key() ^ 0x893e6de8)))) {
            // Reached only with no press samples when the release branch was not taken, for
            // example when release statistics have samples but zero variance. Nothing is written,
            // and each of slots 0 to 3 rises by one.
            stats.getFilteredValuesNoValue()[0]++;
            stats.getFilteredValuesNoValue()[1]++;
            stats.getFilteredValuesNoValue()[2]++;
            stats.getFilteredValuesNoValue()[3]++;
        }
    }

    /**
     * Writes tags 8 to 11 from roll, size and dwell statistics taken together. Tag 8 holds the
     * three means, tag 9 the three variances, tag 10 the three dwells and tag 11 the three lower
     * means. Each combined entry needs its condition to hold for all three statistics; when one
     * fails, the entry is skipped and its slot counts once.
     */
    public final void addGyroscopeData(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {

        if (TargetTiming.BasicTimingData.getRollStats(event).getSampleCount() > 0 &&
                TargetTiming.BasicTimingData.getSizeStats(event).getSampleCount() > 0 &&
                TargetTiming.BasicTimingData.getDwellStats(event).getSampleCount() > 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (Xoroshiro128.key() ^ 0x41e6bedd),
                        (char) (SeedRng.key() ^ 0x893e6dd4), (char) (Xoroshiro128.key() ^ 0x41e6be26)))) {
            JSONArray data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(8);
            } else {
                data.put(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d6e),
                        (char) (SeedRng.key() ^ 0x893e6ded)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getRollStats(event).getMean()));
                data.put(roundValue(TargetTiming.BasicTimingData.getSizeStats(event).getMean()));
                data.put(roundValue(TargetTiming.BasicTimingData.getDwellStats(event).getMean()));
            } catch (JSONException ignored) {
            }
            // All three variances are rounded first. Variances of 0.2, 0.00003 and 1.5 become 0.2,
            // 0.0 and 1.5, so tag 9 is not written and zero-value slot 9 rises by one.
            double v = roundValue(TargetTiming.BasicTimingData.getRollStats(event).getVariance());
            double v1 = roundValue(TargetTiming.BasicTimingData.getSizeStats(event).getVariance());
            double v2 = roundValue(TargetTiming.BasicTimingData.getDwellStats(event).getVariance());
            // Here the ignore check comes first. When it holds the entry back, the else branch is
            // still tried with its own string and can count a zero.
            if (!ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x66623173),
                    (char) (ClassicKeys.key() ^ 0xcd889ca9))) && v > 0 && v1 > 0 && v2 > 0) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(9);
                } else {
                    data.put(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6d95),
                            (char) (Xoroshiro128.key() ^ 0x41e6be22)));
                }
                try {
                    data.put(v);
                    data.put(v1);
                    data.put(v2);
                } catch (JSONException ignored) {
                }
            } else if (!ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c25),
                    (char) (SeedRng.key() ^ 0x893e6de4))) && (v == 0 || v1 == 0 || v2 == 0)) {
                // A negative rounded variance, with no zero among the three, matches neither
                // branch and leaves no trace.
                stats.getFilteredValuesZeroValue()[9]++;
            }

            // Tag 10 needs upper samples in all three statistics; one empty upper count is enough
            // to skip the entry and count slot 10.
            if (TargetTiming.BasicTimingData.getRollStats(event).getUpperCount() > 0 &&
                    TargetTiming.BasicTimingData.getSizeStats(event).getUpperCount() > 0 &&
                    TargetTiming.BasicTimingData.getDwellStats(event).getUpperCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6db6),
                            (char) (Xoroshiro128.key() ^ 0x41e6be0e), (char) (Xoroshiro128.key() ^ 0x41e6be24)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(10);
                } else {
                    data.put(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x66623162),
                            (char) (ClassicKeys.key() ^ 0xcd889ca0)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getRollStats(event).getDwell()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getSizeStats(event).getDwell()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getDwellStats(event).getDwell()));
                } catch (JSONException ignored) {
                }
            } else if ((TargetTiming.BasicTimingData.getRollStats(event).getUpperCount() == 0
                    || TargetTiming.BasicTimingData.getSizeStats(event).getUpperCount() == 0
                    || TargetTiming.BasicTimingData.getDwellStats(event).getUpperCount() == 0) &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.seedKey() ^ 0x66623187), (char) (ClassicKeys.key() ^ 0xcd889cca),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b3)))) {
                stats.getFilteredValuesNoValue()[10]++;
            }

            if (TargetTiming.BasicTimingData.getRollStats(event).getLowerCount() > 0 &&
                    TargetTiming.BasicTimingData.getSizeStats(event).getLowerCount() > 0 &&
                    TargetTiming.BasicTimingData.getDwellStats(event).getLowerCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6be2a),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b4)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(11);
                } else {
                    data.put(StringDecoder.decodeTriple("", (char) (Xoroshiro128.key() ^ 0x41e6bed4),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231a3), (char) (ClassicKeys.key() ^ 0xcd889ca6)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getRollStats(event).getLowerMean()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getSizeStats(event).getLowerMean()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getDwellStats(event).getLowerMean()));
                } catch (JSONException e) {
                }
            } else if ((TargetTiming.BasicTimingData.getRollStats(event).getLowerCount() == 0
                    || TargetTiming.BasicTimingData.getSizeStats(event).getLowerCount() == 0
                    || TargetTiming.BasicTimingData.getDwellStats(event).getLowerCount() == 0) && !
                    ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.seedKey() ^ 0x666231ec), (char) (Xoroshiro128.key() ^ 0x41e6be4d),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b2)))) {
                stats.getFilteredValuesNoValue()[11]++;
            }
        } else if ((TargetTiming.BasicTimingData.getRollStats(event).getSampleCount() == 0
                || TargetTiming.BasicTimingData.getSizeStats(event).getSampleCount() == 0
                || TargetTiming.BasicTimingData.getDwellStats(event).getSampleCount() == 0) && !
                ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6dc2),
                        (char) (SeedRng.key() ^ 0x893e6d85), (char) (Xoroshiro128.key() ^ 0x41e6be25)))) {
            // With any of the three statistics empty, nothing is written and each of slots 8 to 11
            // counts once.
            stats.getFilteredValuesNoValue()[8]++;
            stats.getFilteredValuesNoValue()[9]++;
            stats.getFilteredValuesNoValue()[10]++;
            stats.getFilteredValuesNoValue()[11]++;
        }
    }

    /**
     * Same four-entry pattern as the timing writers, over the raw statistics with tags 13 to 16:
     * mean always, variance when positive after rounding, dwell when upper samples exist, lower
     * mean when lower samples exist.
     */
    public final void addExtendedTimingData(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {
        if (TargetTiming.BasicTimingData.getRawStats(event).getSampleCount() > 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (Xoroshiro128.key() ^ 0x41e6be20),
                        (char) (Xoroshiro128.key() ^ 0x41e6be2b), (char) (ClassicKeys.key() ^ 0xcd889ca6)))) {
            JSONArray data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(13);
            } else {
                data.put(StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c19),
                        (char) (ClassicKeys.key() ^ 0xcd889ca3)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getRawStats(event).getMean()));
            } catch (JSONException e) {
            }

            // Rounded before the test, so small positive variances count as zero in slot 14.
            double v1 = roundValue(TargetTiming.BasicTimingData.getRawStats(event).getVariance());
            if (v1 > 0 && !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (SeedRng.key() ^ 0x893e6df0),
                    (char) (ClassicKeys.key() ^ 0xcd889ca2)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(14);
                } else {
                    data.put(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6bee5),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b2)));
                }
                try {
                    data.put(v1);
                } catch (JSONException e) {
                }
            } else if (v1 == 0 && !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                    (char) (Xoroshiro128.key() ^ 0x41e6befb), (char) (SeedRng.key() ^ 0x893e6dea)))) {
                stats.getFilteredValuesZeroValue()[14]++;
            }

            if (TargetTiming.BasicTimingData.getRawStats(event).getUpperCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (XorShiftRandom.seedKey() ^ 0x66623138), (char) (ClassicKeys.key() ^ 0xcd889ca5)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(15);
                } else {
                    data.put(StringDecoder.decodeTriple("", (char) (XorShiftRandom.seedKey() ^ 0x666231cc),
                            (char) (ClassicKeys.key() ^ 0xcd889cf4), (char) (Xoroshiro128.key() ^ 0x41e6be21)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getRawStats(event).getDwell()));
                } catch (JSONException e) {
                }
            } else if (TargetTiming.BasicTimingData.getRawStats(event).getUpperCount() == 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6dbd),
                            (char) (SeedRng.key() ^ 0x893e6d02), (char) (ClassicKeys.key() ^ 0xcd889ca1)))) {
                stats.getFilteredValuesNoValue()[15]++;
            }

            if (TargetTiming.BasicTimingData.getRawStats(event).getLowerCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c20),
                            (char) (Xoroshiro128.key() ^ 0x41e6be5f), (char) (XorShiftRandom.seedKey() ^ 0x666231b5)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(16);
                } else {
                    data.put(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c1f),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231ad), (char) (0x41e6be21 ^ Xoroshiro128.key())));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getRawStats(event).getLowerMean()));
                } catch (JSONException e) {
                }
            } else if (TargetTiming.BasicTimingData.getRawStats(event).getLowerCount() == 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (ClassicKeys.key() ^ 0xcd889c62),
                            (char) (0x41e6be21 ^ Xoroshiro128.key())))) {
                stats.getFilteredValuesNoValue()[16]++;
            }
        } else if (TargetTiming.BasicTimingData.getRawStats(event).getSampleCount() == 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (SeedRng.key() ^ 0x893e6da4),
                        (char) (ClassicKeys.key() ^ 0xcd889c8d), (char) (ClassicKeys.key() ^ 0xcd889ca7)))) {
            // No raw samples: nothing is written and each of slots 13 to 16 counts once.
            stats.getFilteredValuesNoValue()[13]++;
            stats.getFilteredValuesNoValue()[14]++;
            stats.getFilteredValuesNoValue()[15]++;
            stats.getFilteredValuesNoValue()[16]++;
        }
    }

    /**
     * Same pattern over the extra statistics with tags 17 to 20; the sub-arrays go into
     * timingData.
     */
    public final void addAuxiliaryData(TargetTiming.BasicTimingData event, JSONArray timingData, FilteredValues stats) {
        if (TargetTiming.BasicTimingData.getExtraStats(event).getSampleCount() > 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x666231f6),
                        (char) (SeedRng.key() ^ 0x893e6dea)))) {
            JSONArray data = new JSONArray();
            timingData.put(data);
            if (compactSensorFormat) {
                data.put(17);
            } else {
                data.put(StringDecoder.decodePair("", (char) (XorShiftRandom.seedKey() ^ 0x66623158),
                        (char) (Xoroshiro128.key() ^ 0x41e6be26)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getExtraStats(event).getMean()));
            } catch (JSONException e) {
            }

            // Rounded before the test, so variances below 0.00005 count in zero-value slot 18.
            double v2 = roundValue(TargetTiming.BasicTimingData.getExtraStats(event).getVariance());
            if (v2 > 0 && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889c4f),
                    (char) (SeedRng.key() ^ 0x893e6d1f), (char) (XorShiftRandom.seedKey() ^ 0x666231b1)))) {
                data = new JSONArray();
                timingData.put(data);
                if (compactSensorFormat) {
                    data.put(18);
                } else {
                    data.put(StringDecoder.decodeTriple("", (char) (ClassicKeys.key() ^ 0xcd889ca4),
                            (char) (ClassicKeys.key() ^ 0xcd889c7a), (char) (Xoroshiro128.key() ^ 0x41e6be23)));
                }
                try {
                    data.put(v2);
                } catch (JSONException e) {
                }
            } else if (v2 == 0 && !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                    (char) (ClassicKeys.key() ^ 0xcd889cb9), (char) (SeedRng.key() ^ 0x893e6deb)))) {
                stats.getFilteredValuesZeroValue()[18]++;
            }

            if (TargetTiming.BasicTimingData.getExtraStats(event).getUpperCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (Xoroshiro128.key() ^ 0x41e6be7f),
                            (char) (Xoroshiro128.key() ^ 0x41e6be26)))) {
                data = new JSONArray();
                timingData.put(data);
                if (compactSensorFormat) {
                    data.put(19);
                } else {
                    data.put(StringDecoder.decodePair("",
                            (char) (XorShiftRandom.seedKey() ^ 0x66623145),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b2)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getExtraStats(event).getDwell()));
                } catch (JSONException e) {
                }
            } else if (TargetTiming.BasicTimingData.getExtraStats(event).getUpperCount() == 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (Xoroshiro128.key() ^ 0x41e6be3a),
                            (char) (ClassicKeys.key() ^ 0xcd889ca3)))) {
                stats.getFilteredValuesNoValue()[19]++;
            }

            if (TargetTiming.BasicTimingData.getExtraStats(event).getLowerCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (ClassicKeys.key() ^ 0xcd889cad),
                            (char) (ClassicKeys.key() ^ 0xcd889ca0)))) {
                data = new JSONArray();
                timingData.put(data);
                if (compactSensorFormat) {
                    data.put(20);
                } else {
                    data.put(StringDecoder.decodeTriple("",
                            (char) (Xoroshiro128.key() ^ 0x41e6be33),
                            (char) (Xoroshiro128.key() ^ 0x41e6beb1),
                            (char) (ClassicKeys.key() ^ 0xcd889ca2)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getExtraStats(event).getLowerMean()));
                } catch (JSONException e) {
                }
            } else if (TargetTiming.BasicTimingData.getExtraStats(event).getLowerCount() == 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (SeedRng.key() ^ 0x893e6dbc),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b0)))) {
                stats.getFilteredValuesNoValue()[20]++;
            }
        } else if (TargetTiming.BasicTimingData.getExtraStats(event).getSampleCount() == 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                        (char) (ClassicKeys.key() ^ 0xcd889cce),
                        (char) (ClassicKeys.key() ^ 0xcd889ca9)))) {
            // No extra samples: nothing is written and each of slots 17 to 20 counts once.
            stats.getFilteredValuesNoValue()[17]++;
            stats.getFilteredValuesNoValue()[18]++;
            stats.getFilteredValuesNoValue()[19]++;
            stats.getFilteredValuesNoValue()[20]++;
        }
    }

    /**
     * Writes combined entries for inter-key, overlap and flight statistics with tags 4 to 7, in
     * the same layout as addGyroscopeData. Tag 4 holds the means, 5 the variances, 6 the dwells
     * and 7 the lower means, and each entry needs all three statistics to qualify.
     */
    public final void addAccelerationData(TargetTiming.BasicTimingData event, JSONArray output, FilteredValues stats) {
        if (TargetTiming.BasicTimingData.getInterKeyStats(event).getSampleCount() > 0 &&
                TargetTiming.BasicTimingData.getOverlapStats(event).getSampleCount() > 0 &&
                TargetTiming.BasicTimingData.getFlightStats(event).getSampleCount() > 0 &&
                !ignoreFeatureSet.contains(StringDecoder.decodePair("", (char) (Xoroshiro128.key() ^ 0x41e6bef0),
                        (char) (ClassicKeys.key() ^ 0xcd889ca7)))) {
            JSONArray data = new JSONArray();
            output.put(data);
            if (compactSensorFormat) {
                data.put(4);
            } else {
                data.put(StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.seedKey() ^ 0x66623148),
                        (char) (SeedRng.key() ^ 0x893e6d1c),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b6)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getInterKeyStats(event).getMean()));
                data.put(roundValue(TargetTiming.BasicTimingData.getOverlapStats(event).getMean()));
                data.put(roundValue(TargetTiming.BasicTimingData.getFlightStats(event).getMean()));
            } catch (JSONException e) {
            }

            // All three are rounded first, and a zero in any of them makes zero-value slot 5 count
            // once.
            double v = roundValue(TargetTiming.BasicTimingData.getInterKeyStats(event).getVariance());
            double v1 = roundValue(TargetTiming.BasicTimingData.getOverlapStats(event).getVariance());
            double v2 = roundValue(TargetTiming.BasicTimingData.getFlightStats(event).getVariance());
            if (!ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                    (char) (Xoroshiro128.key() ^ 0x41e6be1e),
                    (char) (SeedRng.key() ^ 0x893e6dae),
                    (char) (Xoroshiro128.key() ^ 0x41e6be25))) &&
                    v > 0 &&
                    v1 > 0 &&
                    v2 > 0) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(5);
                } else {
                    data.put(StringDecoder.decodePair("",
                            (char) (XorShiftRandom.seedKey() ^ 0x666231c2),
                            (char) (SeedRng.key() ^ 0x893e6dec)));
                }
                try {
                    data.put(v);
                    data.put(v1);
                    data.put(v2);
                } catch (JSONException e) {
                }
            } else if (!ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                    (char) (Xoroshiro128.key() ^ 0x41e6bed7),
                    (char) (ClassicKeys.key() ^ 0xcd889ce8),
                    (char) (ClassicKeys.key() ^ 0xcd889ca7))) &&
                    (v == 0 || v1 == 0 || v2 == 0)) {
                stats.getFilteredValuesZeroValue()[5]++;
            }

            // Tag 6 needs upper samples in all three statistics; otherwise no-value slot 6 counts
            // once.
            if (TargetTiming.BasicTimingData.getInterKeyStats(event).getUpperCount() > 0 &&
                    TargetTiming.BasicTimingData.getOverlapStats(event).getUpperCount() > 0 &&
                    TargetTiming.BasicTimingData.getFlightStats(event).getUpperCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                            (char) (SeedRng.key() ^ 0x893e6d28),
                            (char) (SeedRng.key() ^ 0x893e6dec)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(6);
                } else {
                    data.put(StringDecoder.decodePair("",
                            (char) (SeedRng.key() ^ 0x893e6d1e),
                            (char) (XorShiftRandom.seedKey() ^ 0x666231b4)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getInterKeyStats(event).getDwell()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getOverlapStats(event).getDwell()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getFlightStats(event).getDwell()));
                } catch (JSONException e) {
                }
            } else if ((TargetTiming.BasicTimingData.getInterKeyStats(event).getUpperCount() == 0
                    || TargetTiming.BasicTimingData.getOverlapStats(event).getUpperCount() == 0
                    || TargetTiming.BasicTimingData.getFlightStats(event).getUpperCount() == 0) &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.seedKey() ^ 0x66623115),
                            (char) (Xoroshiro128.key() ^ 0x41e6be2a),
                            (char) (SeedRng.key() ^ 0x893e6dea)))) {
                stats.getFilteredValuesNoValue()[6]++;
            }

            if (TargetTiming.BasicTimingData.getInterKeyStats(event).getLowerCount() > 0 &&
                    TargetTiming.BasicTimingData.getOverlapStats(event).getLowerCount() > 0 &&
                    TargetTiming.BasicTimingData.getFlightStats(event).getLowerCount() > 0 &&
                    !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                            (char) (SeedRng.key() ^ 0x893e6d6d),
                            (char) (SeedRng.key() ^ 0x893e6d34),
                            (char) (SeedRng.key() ^ 0x893e6dee)))) {
                data = new JSONArray();
                output.put(data);
                if (compactSensorFormat) {
                    data.put(7);
                } else {
                    data.put(StringDecoder.decodeTriple("",
                            (char) (SeedRng.key() ^ 0x893e6dfc),
                            (char) (ClassicKeys.key() ^ 0xcd889c35),
                            (char) (Xoroshiro128.key() ^ 0x41e6be22)));
                }
                try {
                    data.put(roundValue(TargetTiming.BasicTimingData.getInterKeyStats(event).getLowerMean()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getOverlapStats(event).getLowerMean()));
                    data.put(roundValue(TargetTiming.BasicTimingData.getFlightStats(event).getLowerMean()));
                } catch (JSONException e) {
                }
            } else if ((TargetTiming.BasicTimingData.getInterKeyStats(event).getLowerCount() == 0
                    || TargetTiming.BasicTimingData.getOverlapStats(event).getLowerCount() == 0
                    || TargetTiming.BasicTimingData.getFlightStats(event).getLowerCount() == 0)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                    (char) (SeedRng.key() ^ 0x893e6d63),
                    (char) (ClassicKeys.key() ^ 0xcd889c5c),
                    (char) (SeedRng.key() ^ 0x893e6dec)))) {
                stats.getFilteredValuesNoValue()[7]++;
            }
        } else if ((TargetTiming.BasicTimingData.getInterKeyStats(event).getSampleCount() == 0
                || TargetTiming.BasicTimingData.getOverlapStats(event).getSampleCount() == 0
                || TargetTiming.BasicTimingData.getFlightStats(event).getSampleCount() == 0) &&
                !ignoreFeatureSet.contains(StringDecoder.decodePair("",
                        (char) (XorShiftRandom.seedKey() ^ 0x6662316a),
                        (char) (SeedRng.key() ^ 0x893e6de8)))) {

            // When noAccSensor is set this method is never called, so slots 4 to 7 stay untouched
            // rather than counted here.
            stats.getFilteredValuesNoValue()[4]++;
            stats.getFilteredValuesNoValue()[5]++;
            stats.getFilteredValuesNoValue()[6]++;
            stats.getFilteredValuesNoValue()[7]++;
        }
    }

    public void registerCharacterDeleteEvent(int targetId) {
        // A deleted character lowers the target's character count
        NamedCount counter = eventCounters.get(targetId);
        // Unknown ids are ignored.
        if (counter == null)
            return;

        // The count stops at zero: a delete on a count of 0 leaves 0, and the next typed character
        // makes it 1.
        if (counter.count > 0)
            counter.count--;
    }

    /**
     * Null for an id with no registered target.
     */
    public String getTargetType(int targetId) {
        return (targets.get(targetId) != null) ? TargetTiming.getTargetType(targets.get(targetId)) : null;
    }

    /**
     * Returns the name stored in the target's counter, which registerTarget sets to the target
     * name, or null when the id has no counter.
     */
    public String getFieldName(int targetId) {
        return (!eventCounters.containsKey(targetId)) ? null : eventCounters.get(targetId).name;
    }

    /**
     * Builds the full output array: the header array first, then one array per target that has
     * events, then the section arrays passed in, with the second and third left out when null.
     * Each target array holds the type, the name and a list of event arrays; each event array
     * starts with event type, key code and timestamp, followed by the tagged feature entries.
     * Stored events are read, not cleared, so repeated calls repeat the same data.
     */
    public JSONArray getJSONTiming(JSONArray firstSection, JSONArray secondSection, JSONArray thirdSection) {

        JSONArray outputArray = new JSONArray();
        JSONArray headerArray = createHeaderArray();
        JSONObject eventObject = new JSONObject();
        JSONArray targetArray = new JSONArray();
        // data1 first collects the tags of disabled sensors and is reused below as each target's
        // list of event arrays.
        JSONArray data1 = new JSONArray();

        if (noAccSensor) {
            if (compactSensorFormat) {
                data1.put(4);
            } else {
                data1.put(StringDecoder.decodePair("",
                        (char) (XorShiftRandom.seedKey() ^ 0x666231a5),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b2)));
            }
        }

        if (noGyroSensor) {
            if (compactSensorFormat) {
                data1.put(8);
            } else {
                data1.put(StringDecoder.decodePair("",
                        (char) (ClassicKeys.key() ^ 0xcd889c67),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b2)));
            }
        }

        // The disabled-sensor list is added only when at least one sensor flag is set.
        if (data1.length() > 0) {
            try {
                eventObject.put(StringDecoder.decodePair("",
                        (char) (ClassicKeys.key() ^ 0xcd889c96),
                        (char) (0x666231b2 ^ XorShiftRandom.seedKey())), data1);
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodePair("",
                        (char) (Xoroshiro128.key() ^ 0x41e6beea),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b6)), e.getMessage(), e);
            }

        }
        // eventObject goes into the header now. Targets with filtered counts are added to it
        // inside the loop and still appear, because the header holds the same object.
        headerArray.put(eventObject);
        outputArray.put(headerArray);

        int countTargets = targets.size();
        for (int i = 0; i < countTargets; i++) {
            TargetTiming target = targets.valueAt(i);

            // Targets without events produce neither a target array nor an entry in the header's
            // target list.
            if (target.events.size() <= 0) {
                continue;
            }

            JSONArray targetHeader = new JSONArray();
            outputArray.put(targetHeader);
            targetHeader.put(TargetTiming.getTargetType(target));
            targetHeader.put(TargetTiming.getTargetName(target));
            data1 = new JSONArray();
            targetHeader.put(data1);

            // dumpTarget carries the same type and name as the target array, followed later by
            // that target's filtered counts.
            JSONArray dumpTarget = new JSONArray();
            dumpTarget.put(TargetTiming.getTargetType(target));
            dumpTarget.put(TargetTiming.getTargetName(target));

            // A new FilteredValues per target, so counts are kept per target and all the writers
            // for that target's events add into the same instance.
            FilteredValues filteredValues = new FilteredValues();
            for (TargetTiming.BasicTimingData event : target.events) {
                JSONArray data2 = new JSONArray();
                data1.put(data2);

                data2.put(TargetTiming.BasicTimingData.getEventType(event));
                data2.put(TargetTiming.BasicTimingData.getKeyCode(event));
                data2.put(TargetTiming.BasicTimingData.getTimestamp(event));

                // The writers run in this fixed order, which sets the order of tagged entries in
                // each event array: 12, then 0 to 3, 13 to 16 and 17 to 20, then 4 to 7 and 8 to
                // 11 unless the sensor is disabled.
                addSpecialData(event, data2, filteredValues);
                addTimingByState(event, data2, filteredValues);
                addExtendedTimingData(event, data2, filteredValues);
                addAuxiliaryData(event, data2, filteredValues);

                if (!noAccSensor) {
                    addAccelerationData(event, data2, filteredValues);
                }

                if (!noGyroSensor) {
                    addGyroscopeData(event, data2, filteredValues);
                }
            }

            int eventNo = target.events.size();
            if (eventNo > 0) {
                // getFilteredValuesArray receives the event count and the format flag. Its first
                // two elements are read as arrays; a JSONException there is logged and this
                // target's counts are left out.
                JSONArray stats = filteredValues.getFilteredValuesArray(eventNo, compactSensorFormat);
                try {
                    // A target enters the header's target list only when at least one of the two
                    // count arrays is non-empty.
                    if (stats.getJSONArray(0).length() > 0 || stats.getJSONArray(1).length() > 0) {
                        dumpTarget.put(stats);
                        targetArray.put(dumpTarget);
                        // The same targetArray is put under the same key for each qualifying
                        // target, so the key ends up holding every one of them.
                        eventObject.put(StringDecoder.decodePair("",
                                (char) (ClassicKeys.key() ^ 0xcd889ce2),
                                (char) (SeedRng.key() ^ 0x893e6dec)), targetArray);
                    }
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.seedKey() ^ 0x6662313d),
                            (char) (XorShiftRandom.seedKey() ^ 0x6662316a),
                            (char) (Xoroshiro128.key() ^ 0x41e6be21)), e.getMessage(), e);
                }
            }
        }
        // firstSection is always added, after all target arrays and before the optional sections.
        outputArray.put(firstSection);

        if (secondSection != null) {
            outputArray.put(secondSection);
        }

        if (thirdSection != null) {
            outputArray.put(thirdSection);
        }
        return outputArray;
    }

    /**
     * Writes tag 12 with the record's dwell, flight, pressure and size when dwell or flight is
     * positive. When both are exactly zero it counts zero-value slot 12; a negative value with no
     * positive partner does neither. Dwell and flight here hold registerEvent's overlap and size
     * arguments.
     */
    public final void addSpecialData(TargetTiming.BasicTimingData basicTimingData, JSONArray jsonArray, FilteredValues filteredValues) {
        if ((TargetTiming.BasicTimingData.getDwell(basicTimingData) > 0
                || TargetTiming.BasicTimingData.getFlight(basicTimingData) > 0)
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                (char) (XorShiftRandom.seedKey() ^ 0x66623142),
                (char) (XorShiftRandom.seedKey() ^ 0x66623169),
                (char) (XorShiftRandom.seedKey() ^ 0x666231b7)))) {
            JSONArray data = new JSONArray();
            jsonArray.put(data);
            if (compactSensorFormat) {
                data.put(12);
            } else {
                data.put(StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.seedKey() ^ 0x66623150),
                        (char) (SeedRng.key() ^ 0x893e6df4),
                        (char) (XorShiftRandom.seedKey() ^ 0x666231b2)));
            }
            try {
                data.put(roundValue(TargetTiming.BasicTimingData.getDwell(basicTimingData)));
                data.put(roundValue(TargetTiming.BasicTimingData.getFlight(basicTimingData)));
                data.put(roundValue(TargetTiming.BasicTimingData.getPressure(basicTimingData)));
                data.put(roundValue(TargetTiming.BasicTimingData.getSize(basicTimingData)));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.BasicTimingData.getDwell(basicTimingData) == 0
                && TargetTiming.BasicTimingData.getFlight(basicTimingData) == 0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTriple("",
                (char) (Xoroshiro128.key() ^ 0x41e6bede),
                (char) (SeedRng.key() ^ 0x893e6d6d),
                (char) (SeedRng.key() ^ 0x893e6de9)))) {
            filteredValues.getFilteredValuesZeroValue()[12]++;
        }
    }

    /**
     * Rounds to four decimal places, half up, through BigDecimal.valueOf, which works from
     * Double.toString's decimal form, so 2.00005 becomes 2.0001. NaN and infinities become 0.0, so
     * in the writers they fail the positive-value tests and count as zeros.
     */
    public final double roundValue(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0.0;
        }
        BigDecimal decimal = BigDecimal.valueOf(value);
        decimal = decimal.setScale(4, RoundingMode.HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * Only sets the flag. It affects arrays built afterwards, not output already returned.
     */
    public void useCompactSensorFormat(boolean bool) {
        try {
            this.compactSensorFormat = bool;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Record for one target: a fixed name and type, the stored event list, and the key-state
     * tracking that registerEvent uses.
     */
    public static class TargetTiming {

        /**
         * Also the key for equals and hashCode.
         */
        public final String targetName;
        public final String targetType;
        public List<BasicTimingData> events;
        /**
         * Running value for registerEvent: up by one for each newly tracked key, down by one for
         * 127 and reset to 0 for -5. It can go negative, and clearTimingData resets it to 0.
         */
        public int lastValue = 0;

        /**
         * Maps a key code to the value reported for it. An entry is added the first time a key is
         * seen and removed on a key up that finds it.
         */
        public HashMap<Integer, Integer> keyStates = new HashMap<>();

        public TargetTiming(String targetName, String type) {
            this.targetName = targetName;
            this.targetType = type;
            this.events = new ArrayList<>();
        }

        /**
         * Static accessor. A null target throws NullPointerException, which the catch passes on
         * unchanged.
         */
        public static String getTargetType(TargetTiming target) {
            try {
                return target.targetType;
            } catch (Exception e) {
                throw e;
            }
        }

        public static String getTargetName(TargetTiming target) {
            return target.targetName;
        }

        /**
         * Equality uses only the name, so two records with the same name and different types
         * compare equal; registerTarget's refusal of repeated names keeps stored names distinct.
         */
        @Override
        public boolean equals(Object object) {
            if (object == null) {
                return false;
            }
            if (!(object instanceof TargetTiming)) {
                return false;
            }

            TargetTiming otherIntlTiming = (TargetTiming) object;

            return targetName.equals(otherIntlTiming.targetName);
        }

        @Override
        public int hashCode() {
            // Hashes the name alone, matching equals.
            return targetName.hashCode();
        }

        /**
         * One stored event: its type, the code reported for it, a long time value, four scalar
         * measurements and ten statistics objects read by the add* writers.
         */
        public static class BasicTimingData {

            public int eventType;
            /**
             * The value registerEvent reports, which for some target types is the tracked
             * key-state value rather than the raw key code.
             */
            public int keyCode;
            /**
             * Filled from registerEvent's interval argument.
             */
            public long timestamp;
            public RunningStats pressStats;
            public RunningStats releaseStats;
            public RunningStats interKeyStats;
            public RunningStats rollStats;
            public RunningStats overlapStats;
            public RunningStats flightStats;
            public RunningStats dwellStats;
            public double dwell;
            public double size;
            public double pressure;
            public RunningStats sizeStats;
            public double flight;
            public RunningStats extraStats;
            public RunningStats rawStats;

            /**
             * Stores every parameter as given. The statistics objects are shared with the caller,
             * so later changes to them show up when getJSONTiming reads the record.
             */
            public BasicTimingData(int eventType, int keyCode, long timestamp, double dwell, double flight,
                                   double pressure, double size, RunningStats pressStats, RunningStats releaseStats,
                                   RunningStats interKeyStats, RunningStats rollStats, RunningStats overlapStats,
                                   RunningStats sizeStats, RunningStats flightStats, RunningStats dwellStats,
                                   RunningStats rawStats, RunningStats extraStats) {
                this.eventType = eventType;
                this.keyCode = keyCode;
                this.timestamp = timestamp;
                this.dwell = dwell;
                this.flight = flight;
                this.pressure = pressure;
                this.size = size;
                this.pressStats = pressStats;
                this.releaseStats = releaseStats;
                this.interKeyStats = interKeyStats;
                this.rollStats = rollStats;
                this.overlapStats = overlapStats;
                this.sizeStats = sizeStats;
                this.flightStats = flightStats;
                this.dwellStats = dwellStats;
                this.rawStats = rawStats;
                this.extraStats = extraStats;
            }

            /**
             * Each static getter below reads one field and throws NullPointerException for a null
             * record; the writers use them rather than the fields.
             */
            public static RunningStats getPressStats(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.pressStats;
            }

            public static RunningStats getReleaseStats(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.releaseStats;
            }

            public static RunningStats getExtraStats(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.extraStats;
            }

            public static RunningStats getFlightStats(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.flightStats;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static int getEventType(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.eventType;
            }

            public static RunningStats getDwellStats(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.dwellStats;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static RunningStats getRollStats(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.rollStats;
            }

            public static RunningStats getSizeStats(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.sizeStats;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static double getSize(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.size;
            }

            public static double getPressure(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.pressure;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static int getKeyCode(TargetTiming.BasicTimingData basicTimingData) {
                int newVar;
                try {
                    newVar = basicTimingData.keyCode;
                } catch (Exception e) {
                    throw e;
                }
                return newVar;
            }

            public static long getTimestamp(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.timestamp;
            }

            public static RunningStats getInterKeyStats(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.interKeyStats;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static double getFlight(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.flight;
            }

            public static double getDwell(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.dwell;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static RunningStats getOverlapStats(TargetTiming.BasicTimingData basicTimingData) {
                try {
                    return basicTimingData.overlapStats;
                } catch (Exception e) {
                    throw e;
                }
            }

            public static RunningStats getRawStats(TargetTiming.BasicTimingData basicTimingData) {
                return basicTimingData.rawStats;
            }
        }
    }
}
