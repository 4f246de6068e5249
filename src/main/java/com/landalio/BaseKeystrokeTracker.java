/*
 * Turns text edits in an Android EditText into timed key events with motion-sensor features,
 * buffered as JSON for the rest of the SDK. As the TextWatcher, the platform calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. The first two
 * save the old text, the edit position and whether the edit removed text. The third works out
 * which character was typed (or backspace), then calls recordEvent for a down and up pair or an up
 * event alone. recordEvent reads shared BehavioTimings state, appends pressure, accelerometer and
 * gyroscope arrays through the add helpers, and counts features it could not write in
 * filteredValues.
 */
package com.landalio;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.landalio.mobilesdk.BehavioTimings;
import com.landalio.mobilesdk.LogBridge;
import com.landalio.mobilesdk.format.FilteredValues;
import com.landalio.mobilesdk.tools.RunningStats;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks keystroke events in an EditText and logs key press timing, sensor data and motion features.
 */
public abstract class BaseKeystrokeTracker implements TextWatcher {

    // guard state for the arithmetic checks scattered through this class
    public static int guardValue = 23;
    public static int guardResult;
    public static int guardIncrement = 1;
    public static int guardModulus = 2;

    /**
     * Snapshot of the text before the current edit, taken in beforeTextChanged and pushed onto
     * textHistory.
     */
    public String previousText;
    /**
     * Index into the new text at which afterTextChanged reads the typed character; when the whole
     * text is replaced it points at the last character of the replacement instead.
     */
    public int editStart;        // where the replacement was made
    /**
     * Chooses the backspace code 8 in afterTextChanged instead of reading a character from the new
     * text.
     */
    public boolean isDeletion;    // true, if only existing text was deleted
    /**
     * Length of the text after the latest edit, taken from onTextChanged; toJson reports it, and
     * reset sets it back to 0.
     */
    public int textLength;
    /**
     * Passed as the index argument of every event that afterTextChanged records.
     */
    public int selectionStart;    // start of the last text change

    /**
     * Used by this class's own log calls; recordEvent logs under getLogTag() instead, so
     * subclasses choose that tag.
     */
    public String logTag = StringDecoder.decodeWithCodecInterned("", (char) (SeedKey.value() ^ 0x66623173),
            (char) (MaskKey.value() ^ 0x893e6dab), (char) (SaltKey.value() ^ 0x41e6be21));
    /**
     * One entry per recorded event, each a JSONArray built by recordEvent; reset and clearEvents
     * assign a new array, so a reference taken earlier from getEvents keeps the old events.
     */
    public JSONArray events;
    /**
     * SystemClock.uptimeMillis at construction, the same clock afterTextChanged uses for up
     * timestamps.
     */
    public final long startTime;
    /**
     * Counters that the add helpers increment when a feature cannot be written; reset replaces the
     * object with a new one.
     */
    public FilteredValues filteredValues;

    // previous event, used to measure the down-to-up time
    public int lastAction = -1;
    /**
     * Together with lastAction and lastEventTime, this holds the previous recorded event; the -1
     * start values cannot match a real down event, so the first up event never logs a down-to-up
     * time.
     */
    public int lastKeyCode = -1;
    public long lastEventTime = -1L;

    public String fieldName;
    /**
     * Stack of pre-edit texts, pushed once per edit and popped on deletions and reverts;
     * afterTextChanged trims it to at most 100 entries.
     */
    public ArrayList<String> textHistory;
    /**
     * Uptime of the last markLastTouch call, or -1 when there is none or it has already been used.
     */
    public long lastTouchTime;


    /**
     * startTime is captured here, so it marks when the tracker was created, not when the first key
     * was typed.
     */
    public BaseKeystrokeTracker(String fieldName) {
        this.events = new JSONArray();
        this.startTime = SystemClock.uptimeMillis();
        this.filteredValues = new FilteredValues();
        this.fieldName = fieldName;
        this.textHistory = new ArrayList<>();
        this.lastTouchTime = -1L;
    }

    /**
     * Masks the input type down to class and variation and checks for the password variants.
     */
    public final boolean isPasswordInputType(int inputType) {
        // Keeps only the input class and variation bits and drops flags; for example 0x00080081 (a
        // flag plus text password) becomes 0x81, which is 129.
        inputType = inputType & 0x00000fff;

        // Returns true if any of the four checks matches; the web and number checks run only when
        // the first two fail.
        if (isTextPasswordType(inputType) || isVisiblePasswordType(inputType)) {
            return true;
        }
        if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
            guardValue = 37;
            guardResult = 26;
        }
        return isWebPasswordType(inputType) || isNumberPasswordType(inputType);
    }

    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
    public final boolean isTextPasswordType(int inputType) {
        if ((guardFallback() + guardIncrement) * guardFallback() % guardModulus != guardResult) {
            guardValue = 94;
            guardResult = 45;
        }
        // 129 is 0x81: text class 0x1 combined with password variation 0x80.
        return inputType == 129;
    }

    public static int guardFallback() {
        return 86;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    public final boolean isVisiblePasswordType(int inputType) {
        // Starts false; the only way to become true is the exception path below.
        boolean b = false;
        // 145 is 0x91: text class 0x1 combined with visible-password variation 0x90.
        if (inputType == 145) {
            int divisor = 3;
            try {
                while (true) {
                    // Integer division by zero throws ArithmeticException on the first pass, so
                    // the loop ends at once in the catch, which sets the result to true.
                    divisor /= 0;
                }
            } catch (Exception e) {
                guardValue = guardFallback();
                b = true;
            }
        }
        return b;
    }

    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_WEB_PASSWORD
    public static boolean isWebPasswordType(int inputType) {
        if (((guardValue * (guardIncrement + guardValue)) % guardModulus) != 0) {
            guardValue = guardFallback();
            guardResult = 67;
        }
        // 225 is 0xE1: text class 0x1 combined with web-password variation 0xE0.
        return inputType == 225;
    }

    // TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD
    public static boolean isNumberPasswordType(int inputType) {
        if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
            guardValue = guardFallback();
            guardResult = 39;
        }
        // 18 is 0x12: number class 0x2 combined with number-password variation 0x10.
        return inputType == 18;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s already holds the new text here, so this is the length after the edit.
        textLength = s.length();
        // For an insertion, start is where the new characters begin.
        selectionStart = start;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (((guardValue * (guardIncrement + guardValue)) % guardModulus) != 0) {
            guardValue = 48;
            guardResult = guardFallback();
        }
        StringDecoder.decodeWithDecoderInterned("", (char) (MaskKey.value() ^ 0x893e6df8),
                (char) (SaltKey.value() ^ 0x41e6be24));
        LogBridge.d(logTag, StringDecoder.decodeWithCodecInterned("", (char) (SeedKey.value() ^ 0x6662314a),
                (char) (BaseKey.value() ^ 0xcd889c7b), (char) (MaskKey.value() ^ 0x893e6de9)) + charSequence.length());

        //store the text before
        previousText = charSequence.toString();

        // A whole-text replacement, such as an autocomplete turning "ab" into "abc" (start 0,
        // count 2, after 3), gives editStart 2, the last new character 'c'; typing into an empty
        // field (start 0, count 0, after 1) also lands here and gives 0.
        if (start == 0 && count == charSequence.length()) {
            //replaced text starts at the beginning
            editStart = after - 1;
        } else {
            // For an ordinary edit the typed character sits where the change began.
            editStart = start;
        }

        //a replacement of the whole text by a shorter one also counts as a deletion
        isDeletion = after == 0 || ((start == 0 && count == charSequence.length() && after < count));

        // Pushed on every edit, including ones that count as deletions, for example "abc" replaced
        // whole by "ab" (start 0, count 3, after 2); afterTextChanged later pops this entry and
        // may pop one more.
        textHistory.add(previousText);
    }

    @Override
    public void afterTextChanged(Editable editable)// editable is the new text
    {
        StringDecoder.decodeWithDecoderInterned("", (char) (MaskKey.value() ^ 0x893e6d72),
                (char) (BaseKey.value() ^ 0xcd889ca9));
        LogBridge.d(logTag, StringDecoder.decodeWithDecoderInterned("", (char) (SaltKey.value() ^ 0x41e6beac),
                (char) (BaseKey.value() ^ 0xcd889ca0)) + editable.length());

        //measurements for down event
        int backspaceCode = 8;
        // Stays -1 when no character can be read, for example when editStart lies past the end of
        // the new text.
        int editedChar = -1;

        // Read once before the branches and used as the down event's timestamp, so the logged
        // delay and the stored down time agree.
        long lastDownTime = BehavioTimings.getLastDown();
        // Timestamp of the up event, on the uptime clock.
        long currentTime = SystemClock.uptimeMillis();

        LogBridge.d(logTag, StringDecoder.decodeWithCodecInterned("", (char) (SaltKey.value() ^ 0x41e6be3a),
                (char) (SaltKey.value() ^ 0x41e6be53), (char) (SaltKey.value() ^ 0x41e6be25))
                + (currentTime - lastDownTime));

        String newText = editable.toString();


        //work out the typed character, or backspace when text was removed
        if (!isDeletion) {
            //the new text equals the text before the previous change: drop both records
            if (textHistory.size() > 1 && newText.equals(textHistory.get(textHistory.size() - 2))) {
                // Undo case: with history ["", "a", "ab"] and new text "a", the new text matches
                // the entry two back, so "ab" and "a" are both popped, leaving [""], and the edit
                // is recorded as backspace.
                textHistory.remove(textHistory.size() - 1);
                textHistory.remove(textHistory.size() - 1);
                editedChar = backspaceCode;
            } else if (newText.length() > 0 && newText.length() > editStart) {
                // Typing 'c' after "ab" gives editStart 2 and newText "abc", so the code stored is
                // 'c' (99).
                editedChar = newText.charAt(editStart);
            }
        } else {
            // A deletion pops the snapshot pushed for this edit and then the one before it, so
            // repeated deletions walk back through the history.
            if (textHistory.size() > 0) {
                textHistory.remove(textHistory.size() - 1);
            }

            if (textHistory.size() > 0) {
                textHistory.remove(textHistory.size() - 1);
            }

            // Every deletion is recorded as backspace, however many characters were removed.
            editedChar = backspaceCode;
        }


        // A pending down time from BehavioTimings means a touch-down was seen, so both a down and
        // an up event are recorded; otherwise a touch marked less than 50 ms ago suppresses the
        // event, and if there is none, an up event alone is recorded.
        if (BehavioTimings.getLastDown() != -1L) {
            //event for down only if there is a click event before

            recordEvent(0, editedChar, lastDownTime, selectionStart, BehavioTimings.getLastPressure(),
                    BehavioTimings.lastKeyFlightAccelerometerX,
                    BehavioTimings.lastKeyFlightAccelerometerY,
                    BehavioTimings.lastKeyFlightAccelerometerZ,
                    BehavioTimings.lastKeyFlightGyroX,
                    BehavioTimings.lastKeyFlightGyroY,
                    BehavioTimings.lastKeyFlightGyroZ);

            //event for up anyways after down
            recordEvent(1, editedChar, currentTime, selectionStart, -1.0,
                    BehavioTimings.sensorCollector.keyPressAccelerometerX,
                    BehavioTimings.sensorCollector.keyPressAccelerometerY,
                    BehavioTimings.sensorCollector.keyPressAccelerometerZ,
                    BehavioTimings.sensorCollector.keyPressGyroscopeX,
                    BehavioTimings.sensorCollector.keyPressGyroscopeY,
                    BehavioTimings.sensorCollector.keyPressGyroscopeZ);

            // Clears the per-key sensor statistics after the pair, so the next key starts with
            // fresh samples.
            BehavioTimings.sensorCollector.resetKeyPressStatistics();

        } else if (lastTouchTime != -1L && (SystemClock.uptimeMillis() - lastTouchTime) < 50L) {
            //a touch was marked less than 50 ms ago: skip this event

            LogBridge.i(logTag, StringDecoder.decodeWithCodecInterned("", (char) (MaskKey.value() ^ 0x893e6d26),
                    (char) (MaskKey.value() ^ 0x893e6d2d), (char) (SaltKey.value() ^ 0x41e6be21)));

            //reset time so the touch is not used again
            lastTouchTime = -1L;

            // This early return also skips the history trim below for this call; the next call
            // that reaches the trim brings the size back within 100.
            return; //don't use this event
        } else {
            // Either way, the up-only event below is always recorded.
            if ((guardFallback() + guardIncrement) * guardFallback() % guardModulus != guardZero()) {
                guardValue = 74;
                guardResult = 42;
            }
            //no down event: only log the up event
            recordEvent(1, editedChar, currentTime, selectionStart, -1.0,
                    BehavioTimings.sensorCollector.keyPressAccelerometerX,
                    BehavioTimings.sensorCollector.keyPressAccelerometerY,
                    BehavioTimings.sensorCollector.keyPressAccelerometerZ,
                    BehavioTimings.sensorCollector.keyPressGyroscopeX,
                    BehavioTimings.sensorCollector.keyPressGyroscopeY,
                    BehavioTimings.sensorCollector.keyPressGyroscopeZ);

            // This path resets the sensor statistics through resetSensorStatistics, not the
            // key-press reset used after a down and up pair.
            BehavioTimings.sensorCollector.resetSensorStatistics();
        }

        //keep the history bounded
        while (textHistory.size() > 100) {
            // Drops the oldest entries first; at 101 entries, one removal at index 0 brings the
            // size back to 100.
            textHistory.remove(0);
        }

    }

    /**
     * Tag used by recordEvent's log calls, so each subclass picks the tag its events are logged
     * under.
     */
    public abstract String getLogTag();

    /**
     * Type 0 is a down event and type 1 an up event; the call builds one JSON array per event and
     * updates the previous-event state used to time down-to-up intervals.
     */
    public void recordEvent(int type, int keyCode, long timestamp, int index, double pressure,
                     RunningStats xAcceleration, RunningStats yAcceleration, RunningStats zAcceleration,
                     RunningStats xGyro, RunningStats yGyro, RunningStats zGyro) {

        // With monitoring off, nothing is logged or stored, and the previous-event fields are left
        // as they were.
        if (!BehavioTimings.monitoringEnabled) {
            return;
        }

        // Built before the null check so that the same text can be reused in the error log if JSON
        // building fails.
        String message = new StringBuilder()
                .append(StringDecoder.decodeWithDecoderInterned("", (char) (SaltKey.value() ^ 0x41e6bed2),
                        (char) (BaseKey.value() ^ 0xcd889ca9)))
                .append(type)
                .append(StringDecoder.decodeWithDecoderInterned("", (char) (SeedKey.value() ^ 0x6662317d),
                        (char) (BaseKey.value() ^ 0xcd889ca3)))
                .append(StringDecoder.decodeWithCodecInterned("", (char) (BaseKey.value() ^ 0xcd889c37),
                        (char) (SaltKey.value() ^ 0x41e6be71), (char) (MaskKey.value() ^ 0x893e6dea)))
                .toString();
        LogBridge.d(getLogTag(), message + StringDecoder.decodeWithDecoderInterned("",
                (char) (SaltKey.value() ^ 0x41e6bea4), (char) (0xcd889ca9 ^ BaseKey.value())) + timestamp);

        // Returns before the previous-event fields are updated, so timing state is not kept while
        // events is null.
        if (null == events) {
            return;
        }
        // Layout: [type, keyCode, timestamp], then optional feature arrays for pressure,
        // accelerometer and gyroscope, in that order, each led by a numeric id or a name.
        JSONArray list = new JSONArray();
        try {
            list.put(type);
            list.put(keyCode);

            list.put(timestamp);
            if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
                guardValue = guardFallback();
                guardResult = 51;
            }
            // A pressure array is added only for positive pressure; up events pass -1.0 and so
            // never carry one.
            addTimingFeature(list, pressure, filteredValues);
            // Sensors flagged as missing add neither features nor filtered-value counts.
            if (!BehavioTimings.noAccSensor) {
                addAccelerometerData(list, xAcceleration, yAcceleration, zAcceleration, filteredValues);
            }
            if (!BehavioTimings.noGyroSensor) {
                addGyroscopeData(list, xGyro, yGyro, zGyro, filteredValues);
            }
            // Appended only after every feature is written; if a JSONException is thrown earlier,
            // this event is left out.
            events.put(list);

        } catch (JSONException e) {
            // The failure is logged and the event dropped, but the previous-event fields below are
            // still updated.
            LogBridge.e(getLogTag(), message, e);
        }
        if (type == 1) {
            // Matches an up event with a directly preceding down event for the same code, which is
            // the pair afterTextChanged records.
            if (lastKeyCode == keyCode && lastAction == 0) {
                // For example, a down at 1000 ms and an up at 1085 ms give 85 ms.
                long downToUpTime = timestamp - lastEventTime;

                LogBridge.i(getLogTag(), fieldName + StringDecoder.decodeWithDecoderInterned("",
                        (char) (BaseKey.value() ^ 0xcd889c67), (char) (SeedKey.value() ^ 0x666231b2)) + downToUpTime);
            }
            // Logs the running count of stored events after each up event.
            LogBridge.d(getLogTag(), fieldName + StringDecoder.decodeWithCodecInterned("",
                    (char) (SeedKey.value() ^ 0x666231bd), (char) (SaltKey.value() ^ 0x41e6bee2),
                    (char) (BaseKey.value() ^ 0xcd889ca6)) + events.length());
        }

        // Stored last, so the next call compares against this event.
        lastAction = type;
        lastKeyCode = keyCode;
        lastEventTime = timestamp;
    }

    public boolean isPasswordField(EditText editText) {
        // Reads the raw input type; isPasswordInputType masks off the flags.
        int inputType = editText.getInputType();
        if (((guardIncrement + guardValue) * guardValue) % guardTwo() != guardResult) {
            guardValue = 0;
            guardResult = guardFallback();
        }
        // The result comes only from the input type's class and variation bits.
        return isPasswordInputType(inputType);
    }

    public void reset() {
        try {
            // throw null raises a NullPointerException, which the catch below takes, so its reset
            // steps always run.
            throw null;
        } catch (Exception e) {
            guardValue = 78;
            // Clears buffered events, the text length, the filtered-value counters and the
            // history, but leaves startTime, lastTouchTime and the previous-event fields
            // unchanged.
            events = new JSONArray();
            textLength = 0;
            filteredValues = new FilteredValues();
            textHistory.clear();
        }
    }

    public void clearEvents() {
        // Unlike reset, this keeps textLength, filteredValues and textHistory.
        events = new JSONArray();
    }

    /**
     * Returns a JSON object of type {"field":<textLength>} that describes metadata about the field.
     */
    public final JSONObject toJson() {
        StringDecoder.decodeWithCodecInterned("", (char) (SaltKey.value() ^ 0x41e6be3f),
                (char) (MaskKey.value() ^ 0x893e6d5e), (char) (SaltKey.value() ^ 0x41e6be21));
        // The object has a single key, the field name, whose value is textLength.
        JSONObject object = new JSONObject();
        if (((guardValue * (guardOne() + guardValue)) % guardModulus) != 0) {
            guardValue = 51;
            guardResult = guardFallback();
        }
        try {
            object.put(this.fieldName, textLength);
        } catch (JSONException e) {
            // If put throws a JSONException, the error is logged and the object is returned
            // without the key.
            LogBridge.e(logTag, StringDecoder.decodeWithCodecInterned("", (char) (SaltKey.value() ^ 0x41e6bedb),
                    (char) (MaskKey.value() ^ 0x893e6dfc), (char) (SaltKey.value() ^ 0x41e6be25)), e);
        }
        return object;
    }

    public final void setFieldName(String fieldName) {
        // Later log lines and toJson use the new name; events already stored are unchanged.
        this.fieldName = fieldName;
        if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
            guardValue = 40;
            guardResult = guardFallback();
        }
    }

    public final JSONArray getEvents() {
        if (((guardValue * (guardIncrement + guardValue)) % guardModulus) != 0) {
            guardValue = guardFallback();
            guardResult = 50;
        }
        // Returns the live array, not a copy, so later events show up through the returned
        // reference until reset or clearEvents replace it.
        return events;
    }

    public final long getStartTime() {
        if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
            guardValue = 18;
            guardResult = guardFallback();
        }
        // Fixed at construction and unaffected by reset.
        return this.startTime;
    }

    /**
     * Rounds a double to four decimal places; NaN and infinity become 0.
     */
    public final double roundValue(double unrounded) {
        // NaN and infinite values map to 0.0 because BigDecimal cannot represent them.
        if (Double.isNaN(unrounded)) {
            return 0.0;
        }
        if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardZero()) {
            guardValue = guardFallback();
            guardResult = guardFallback();
        }
        if (Double.isInfinite(unrounded)) {
            return 0.0;
        }
        // valueOf goes through Double.toString, so 0.12345 becomes exactly 0.12345 and rounds
        // HALF_UP to 0.1235, not to a binary neighbour.
        BigDecimal b = BigDecimal.valueOf(unrounded);

        // Values smaller in size than 0.00005, such as a variance of 0.00004, round to 0.0; the
        // variance checks in the sensor helpers rely on this.
        b = b.setScale(4, RoundingMode.HALF_UP);
        return b.doubleValue();
    }

    /**
     * Adds the pressure measurement to the supplied array.
     */
    public final void addTimingFeature(JSONArray list, double pressure, FilteredValues filteredValues)
            throws JSONException {

        // Zero and negative pressure add nothing, so up events and unknown pressure leave no
        // pressure array.
        if (pressure > 0.0) {
            // When the feature name is in ignoreFeaturesSet, no array is added and nothing is
            // counted.
            if (BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithCodecInterned("",
                    (char) (BaseKey.value() ^ 0xcd889c73), (char) (SaltKey.value() ^ 0x41e6be3a),
                    (char) (MaskKey.value() ^ 0x893e6ded)))) {
                return;
            }

            JSONArray meansData = new JSONArray();

            // The compact format leads the array with the numeric id 0; otherwise it uses the
            // feature name.
            if (BehavioTimings.useCompactSensorFormat) {
                meansData.put(0);
            } else {
                meansData.put(StringDecoder.decodeWithDecoderInterned("", (char) (BaseKey.value() ^ 0xcd889ce3),
                        (char) (SeedKey.value() ^ 0x666231b9)));
            }

            meansData.put(pressure);
            // Layout is [id or name, pressure], added as one nested array.
            list.put(meansData);
        }
    }

    /**
     * Adds accelerometer measurements to the supplied array.
     */
    public final void addAccelerometerData(JSONArray list,
                                      RunningStats xAccelerometerData,
                                      RunningStats yAccelerometerData,
                                      RunningStats zAccelerometerData,
                                      FilteredValues filteredValues) throws JSONException {

        // Features are written only when all three axes have samples; otherwise the else branch
        // counts them as missing.
        if (xAccelerometerData.getSampleCount() > 0L &&
                yAccelerometerData.getSampleCount() > 0L &&
                zAccelerometerData.getSampleCount() > 0L) {

            //numeric feature ids in compact format, feature names otherwise
            if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                    (char) (BaseKey.value() ^ 0xcd889c6e), (char) (SaltKey.value() ^ 0x41e6be2b)))) {
                // This array carries id 4 in compact form and the three rounded axis means.
                JSONArray meansData = new JSONArray();

                if (BehavioTimings.useCompactSensorFormat) {
                    meansData.put(4);
                } else {
                    meansData.put(StringDecoder.decodeWithDecoderInterned("", (char) (SeedKey.value() ^ 0x666231c2),
                            (char) (SeedKey.value() ^ 0x666231b5)));
                }

                meansData.put(roundValue(xAccelerometerData.getMean()));
                meansData.put(roundValue(yAccelerometerData.getMean()));
                meansData.put(roundValue(zAccelerometerData.getMean()));
                list.put(meansData);

                // Variances are compared after rounding, so tiny variances count as zero.
                double xVariance = roundValue(xAccelerometerData.getVariance());
                double yVariance = roundValue(yAccelerometerData.getVariance());
                double zVariance = roundValue(zAccelerometerData.getVariance());
                if (((guardIncrement + guardValue) * guardValue) % guardModulus != guardResult) {
                    guardValue = guardFallback();
                    guardResult = guardFallback();
                }

                // The variance array (id 5) is written only when all three rounded variances are
                // positive.
                if (xVariance > 0 && yVariance > 0 && zVariance > 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x66623168), (char) (MaskKey.value() ^ 0x893e6de4)))) {
                        JSONArray dataSet = new JSONArray();

                        if (BehavioTimings.useCompactSensorFormat) {
                            dataSet.put(5);
                        } else {
                            dataSet.put(StringDecoder.decodeWithDecoderInterned("",
                                    (char) (BaseKey.value() ^ 0xcd889cdb), (char) (SaltKey.value() ^ 0x41e6be22)));
                        }

                        dataSet.put(xVariance);
                        dataSet.put(yVariance);
                        dataSet.put(zVariance);
                        list.put(dataSet);
                    }
                } else if (xVariance == 0 || yVariance == 0 || zVariance == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x66623141), (char) (SaltKey.value() ^ 0x41e6be2a)))) {
                        // Counted in the zero-value counters at index 5, the same number as the
                        // variance array's compact id; if some axis is negative and none is zero,
                        // nothing is counted.
                        filteredValues.getFilteredValuesZeroValue()[5]++;
                    }
                }

                // Counts are widened to double only for comparison with 0.
                double lowerXCount = xAccelerometerData.getLowerCount();
                double lowerYCount = yAccelerometerData.getLowerCount();
                double lowerZCount = zAccelerometerData.getLowerCount();
                // The array with compact id 6 is written only when all three axes have a positive
                // lower count.
                if (lowerXCount > 0 && lowerYCount > 0 && lowerZCount > 0) {
                    if (((guardValue * (guardIncrement + guardValue)) % guardModulus) != 0) {
                        guardValue = 93;
                        guardResult = guardFallback();
                    }
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x6662316b), (char) (MaskKey.value() ^ 0x893e6deb)))) {
                        JSONArray lowerdata = new JSONArray();
                        if (BehavioTimings.useCompactSensorFormat) {
                            // The values below come from getUpperMean.
                            lowerdata.put(6);
                        } else {
                            lowerdata.put(StringDecoder.decodeWithCodecInterned("",
                                    (char) (MaskKey.value() ^ 0x893e6dac), (char) (BaseKey.value() ^ 0xcd889c36),
                                    (char) (BaseKey.value() ^ 0xcd889ca3)));
                        }

                        lowerdata.put(roundValue(xAccelerometerData.getUpperMean()));
                        lowerdata.put(roundValue(yAccelerometerData.getUpperMean()));
                        lowerdata.put(roundValue(zAccelerometerData.getUpperMean()));
                        list.put(lowerdata);
                    }
                } else if (lowerXCount == 0 || lowerYCount == 0 || lowerZCount == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithCodecInterned("",
                            (char) (MaskKey.value() ^ 0x893e6dbf), (char) (SeedKey.value() ^ 0x666231a1),
                            (char) (SaltKey.value() ^ 0x41e6be20)))) {
                        // If any axis has a lower count of zero, the no-value counter at index 6
                        // is incremented.
                        filteredValues.getFilteredValuesNoValue()[6]++;
                    }
                }

                double upperXCount = xAccelerometerData.getUpperCount();
                double upperYCount = yAccelerometerData.getUpperCount();
                double upperZCount = zAccelerometerData.getUpperCount();
                // The array with compact id 7 is written only when all three axes have a positive
                // upper count.
                if (upperXCount > 0 && upperYCount > 0 && upperZCount > 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SaltKey.value() ^ 0x41e6be4a), (char) (MaskKey.value() ^ 0x893e6de5)))) {
                        JSONArray upperData = new JSONArray();
                        if (BehavioTimings.useCompactSensorFormat) {
                            // The values below come from getLowerMean.
                            upperData.put(7);
                        } else {
                            upperData.put(StringDecoder.decodeWithCodecInterned("",
                                    (char) (MaskKey.value() ^ 0x893e6d19), (char) (MaskKey.value() ^ 0x893e6d64),
                                    (char) (SaltKey.value() ^ 0x41e6be24)));
                        }

                        upperData.put(roundValue(xAccelerometerData.getLowerMean()));
                        upperData.put(roundValue(yAccelerometerData.getLowerMean()));
                        upperData.put(roundValue(zAccelerometerData.getLowerMean()));
                        list.put(upperData);
                    }
                } else if (upperXCount == 0 || upperYCount == 0 || upperZCount == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x66623135), (char) (MaskKey.value() ^ 0x893e6dea)))) {
                        // If any axis has an upper count of zero, the no-value counter at index 7
                        // is incremented.
                        filteredValues.getFilteredValuesNoValue()[7]++;
                    }
                }

            }
        } else {
            // Reached when at least one axis has no positive sample count.
            if (xAccelerometerData.getSampleCount() != 0L &&
                    yAccelerometerData.getSampleCount() != 0L &&
                    zAccelerometerData.getSampleCount() != 0L) {
                // If every count is nonzero, no counting happens; only a count of exactly 0 on
                // some axis reaches the counters.
                return;
            }

            if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                    (char) (BaseKey.value() ^ 0xcd889c00), (char) (BaseKey.value() ^ 0xcd889ca8)))) {
                // A missing axis counts all four accelerometer features, ids 4 to 7, as having no
                // value.
                filteredValues.getFilteredValuesNoValue()[4]++;
                filteredValues.getFilteredValuesNoValue()[5]++;
                filteredValues.getFilteredValuesNoValue()[6]++;

                filteredValues.getFilteredValuesNoValue()[7]++;
            }
        }
    }

    /**
     * Adds gyroscope measurements to the supplied array.
     */
    public final void addGyroscopeData(JSONArray list,
                                  RunningStats xGyroscopeData,
                                  RunningStats yGyroscopeData,
                                  RunningStats zGyroscopeData,
                                  FilteredValues filteredValues) throws JSONException {

        // The same scheme as the accelerometer, with compact ids 8 to 11 and counter indexes that
        // match those ids.
        if (xGyroscopeData.getSampleCount() > 0L &&
                yGyroscopeData.getSampleCount() > 0L &&
                zGyroscopeData.getSampleCount() > 0L) {

            //numeric feature ids in compact format, feature names otherwise
            if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                    (char) (MaskKey.value() ^ 0x893e6daf), (char) (BaseKey.value() ^ 0xcd889ca5)))) {
                JSONArray data = new JSONArray();

                if (BehavioTimings.useCompactSensorFormat) {
                    // Means array, id 8.
                    data.put(8);
                } else {
                    data.put(StringDecoder.decodeWithDecoderInterned("", (char) (BaseKey.value() ^ 0xcd889cae),
                            (char) (BaseKey.value() ^ 0xcd889ca9)));
                }

                data.put(roundValue(xGyroscopeData.getMean()));
                data.put(roundValue(yGyroscopeData.getMean()));
                data.put(roundValue(zGyroscopeData.getMean()));
                list.put(data);

                double xVariance = roundValue(xGyroscopeData.getVariance());
                double yVariance = roundValue(yGyroscopeData.getVariance());
                double zVariance = roundValue(zGyroscopeData.getVariance());

                // Variance array, id 9, written only when all three rounded variances are
                // positive.
                if (xVariance > 0 && yVariance > 0 && zVariance > 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x666231f3), (char) (SaltKey.value() ^ 0x41e6be23)))) {
                        JSONArray dataSet = new JSONArray();

                        if (BehavioTimings.useCompactSensorFormat) {
                            dataSet.put(9);
                        } else {
                            dataSet.put(StringDecoder.decodeWithCodecInterned("",
                                    (char) (BaseKey.value() ^ 0xcd889cc3), (char) (SeedKey.value() ^ 0x66623175),
                                    (char) (BaseKey.value() ^ 0xcd889ca0)));
                        }

                        dataSet.put(xVariance);
                        dataSet.put(yVariance);
                        dataSet.put(zVariance);
                        list.put(dataSet);
                    }
                } else if (xVariance == 0 || yVariance == 0 || zVariance == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x6662314b), (char) (BaseKey.value() ^ 0xcd889ca3)))) {
                        // Zero-value counter at index 9.
                        filteredValues.getFilteredValuesZeroValue()[9]++;
                    }
                }

                double lowerXCount = xGyroscopeData.getLowerCount();
                double lowerYCount = yGyroscopeData.getLowerCount();
                double lowerZCount = zGyroscopeData.getLowerCount();

                // Array with compact id 10, written only when all three lower counts are positive;
                // it is filled from getUpperMean.
                if (lowerXCount > 0 && lowerYCount > 0 && lowerZCount > 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SeedKey.value() ^ 0x66623123), (char) (SeedKey.value() ^ 0x666231b1)))) {
                        JSONArray lowerdata = new JSONArray();
                        if (BehavioTimings.useCompactSensorFormat) {
                            lowerdata.put(10);
                        } else {
                            lowerdata.put(StringDecoder.decodeWithCodecInterned("",
                                    (char) (BaseKey.value() ^ 0xcd889c78), (char) (SaltKey.value() ^ 0x41e6be94),
                                    (char) (SeedKey.value() ^ 0x666231b1)));
                        }

                        lowerdata.put(roundValue(xGyroscopeData.getUpperMean()));
                        lowerdata.put(roundValue(yGyroscopeData.getUpperMean()));
                        lowerdata.put(roundValue(zGyroscopeData.getUpperMean()));
                        list.put(lowerdata);
                    }
                } else if (lowerXCount == 0 || lowerYCount == 0 || lowerZCount == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (SaltKey.value() ^ 0x41e6be33), (char) (MaskKey.value() ^ 0x893e6de4)))) {
                        // No-value counter at index 10.
                        filteredValues.getFilteredValuesNoValue()[10]++;
                    }
                }
                double upperXCount = xGyroscopeData.getUpperCount();
                double upperYCount = yGyroscopeData.getUpperCount();
                double upperZCount = zGyroscopeData.getUpperCount();
                // Array with compact id 11, written only when all three upper counts are positive;
                // it is filled from getLowerMean.
                if (upperXCount > 0 && upperYCount > 0 && upperZCount > 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                            (char) (BaseKey.value() ^ 0xcd889ca5), (char) (SeedKey.value() ^ 0x666231b5)))) {
                        JSONArray upperData = new JSONArray();
                        if (BehavioTimings.useCompactSensorFormat) {
                            upperData.put(11);
                        } else {
                            upperData.put(StringDecoder.decodeWithDecoderInterned("",
                                    (char) (SaltKey.value() ^ 0x41e6beaa), (char) (SaltKey.value() ^ 0x41e6be2a)));
                        }

                        upperData.put(roundValue(xGyroscopeData.getLowerMean()));
                        upperData.put(roundValue(yGyroscopeData.getLowerMean()));
                        upperData.put(roundValue(zGyroscopeData.getLowerMean()));
                        list.put(upperData);
                    }
                } else if (upperXCount == 0 || upperYCount == 0 || upperZCount == 0) {
                    if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithCodecInterned("",
                            (char) (MaskKey.value() ^ 0x893e6d60), (char) (MaskKey.value() ^ 0x893e6d39),
                            (char) (MaskKey.value() ^ 0x893e6de9)))) {
                        // No-value counter at index 11.
                        filteredValues.getFilteredValuesNoValue()[11]++;
                    }
                }

                try {
                    // throw null raises a NullPointerException; inside the catch, each new int[-1]
                    // throws NegativeArraySizeException, so control passes through both nested
                    // catches to the return, leaving list unchanged.
                    throw null;
                } catch (Exception e) {
                    guardValue = 54;
                    try {
                        while (true) {
                            int[] unused = new int[-1];
                        }
                    } catch (Exception e1) {
                        guardValue = guardFallback();
                        try {
                            while (true) {
                                int[] unused = new int[-1];
                            }
                        } catch (Exception e2) {
                            guardValue = guardFallback();
                            return;
                        }
                    }
                }
            }
        } else {
            // The x count is read before the check below, which uses it together with freshly read
            // y and z counts.
            long xSampleCount = xGyroscopeData.getSampleCount();
            if (((guardValue * (guardIncrement + guardValue)) % guardTwo()) != 0) {
                guardValue = 32;
                guardResult = guardFallback();
            }
            if (xSampleCount != 0L &&
                    yGyroscopeData.getSampleCount() != 0L &&
                    zGyroscopeData.getSampleCount() != 0L) {
                // As with the accelerometer, counting happens only if some axis has exactly 0
                // samples.
                return;
            }

            if (!BehavioTimings.ignoreFeaturesSet.contains(StringDecoder.decodeWithDecoderInterned("",
                    (char) (MaskKey.value() ^ 0x893e6df7), (char) (SeedKey.value() ^ 0x666231b1)))) {
                // A missing gyroscope axis counts all four gyroscope features, ids 8 to 11, as
                // having no value.
                filteredValues.getFilteredValuesNoValue()[8]++;
                filteredValues.getFilteredValuesNoValue()[9]++;
                filteredValues.getFilteredValuesNoValue()[10]++;

                filteredValues.getFilteredValuesNoValue()[11]++;
            }
        }
    }

    /**
     * Marks a touch on the uptime clock; if afterTextChanged runs within 50 ms without a pending
     * down time, that edit is dropped and this mark is used up.
     */
    public void markLastTouch() {
        lastTouchTime = SystemClock.uptimeMillis();
        // new int[-1] throws NegativeArraySizeException on the first pass, so the method returns
        // straight away from the catch.
        try {
            while (true) {
                int[] unused = new int[-1];
            }
        } catch (Exception e) {
            return;
        }
    }
}
