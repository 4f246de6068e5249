/*
 * Wraps one EditText so its key presses are timed and handed to a keystroke tracker chosen by a
 * tag string. The constructor picks the tracker, registers this delegate through
 * BehavioTimings.addField and attaches the tracker as the field's TextWatcher; setCurrentValue
 * later swaps trackers when the tag changes. onKeyDown and onKeyUp turn key events into timed
 * records on the tracker, adding sensor readings from the shared BehavioTimings.sensorCollector,
 * and getRecordedData returns what the tracker collected. The guard tests in the methods only
 * change the static guard fields and never affect a returned value.
 */
package com.landalio;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;

import com.landalio.mobilesdk.BehavioEditTextDelegate;
import com.landalio.mobilesdk.BehavioTimings;
import com.landalio.mobilesdk.LogBridge;

import org.json.JSONArray;

public class TextFieldDelegate extends BehavioEditTextDelegate {

    // Guard counters; the checks in this class only update these fields.
    public static int guardStep;
    public static int guardModulus;
    public static int guardSeed;
    public static int guardRemainder;

    /**
     * Name given to each tracker when it is created; setFieldName keeps it in step with the
     * current tracker.
     */
    public String fieldName;
    /**
     * Holds the tag that selected the current tracker, which setCurrentValue compares against
     * before swapping.
     */
    public String   currentValue;
    public int          fieldId;
    /**
     * Starts true and is set false by onKeyPreIme, with nothing here setting it back; it is the
     * fallback answer of isVirtualKeyEvent.
     */
    public  boolean      enabled;
    public final EditText      editText;
    /**
     * Key code of the last monitored key-down: -1 before any key and -2 after a key-up, so a
     * repeated key-down with the same code is not recorded twice.
     */
    public int lastKeyCode;
    /**
     * Current tracker, replaced only by setCurrentValue, which detaches the old one first.
     */
    public BaseKeystrokeTracker watcher;
    public final Context                    context;
    public final static String            logTag;

    static {
        guardSeed = 94;
        guardStep = 1;
        guardModulus = 2;
        if ((guardSeed + guardStepValue()) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = 73;
            guardRemainder = 69;
        }
        // Decoded once at class load; getLogTag builds its own value on each call instead of
        // reading this field.
        logTag = StringDecoder.decodePair("", (char) (GammaKey.value() ^ 0x41e6beb0), (char) (BetaKey.value() ^ 0x893e6deb));
    }

    /**
     * The tag picks the tracker: one decoded string gives a TextInputTracker, another gives an
     * EditTextRecorder, and anything else, null included, gives a TaggedValue. attachWatcher runs
     * last because it passes this fully set delegate to BehavioTimings.addField.
     */
    public TextFieldDelegate(Context context, EditText editText, String tag, int id) {
        this.fieldName = StringDecoder.decode("", (char) (AlphaKey.value() ^ 0x666231d0), (char) (BetaKey.value() ^ 0x893e6dec), (char) (BetaKey.value() ^ 0x893e6def));
        this.enabled = true;
        this.lastKeyCode = -1;
        this.context = context;
        this.editText = editText;
        this.currentValue = tag;
        this.fieldId = id;
        if (StringDecoder.decode("", (char) (DeltaKey.value() ^ 0xcd889cea), (char) (BetaKey.value() ^ 0x893e6dee), (char) (AlphaKey.value() ^ 0x666231b7)).equals(tag)) {
            this.watcher = new TextInputTracker(this.fieldName, editText);
        } else if (StringDecoder.decode("", (char) (AlphaKey.value() ^ 0x66623170), (char) (BetaKey.value() ^ 0x893e6d84), (char) (AlphaKey.value() ^ 0x666231b6)).equals(tag)) {
            this.watcher = new EditTextRecorder(this.fieldName, editText);
        } else {
            this.watcher = new TaggedValue(this.fieldName);
        }

        this.attachWatcher();
    }

    public static int nextGuardSeed() {
        return 31;
    }

    public static int guardStepValue() {
        return 1;
    }

    @Override
    public BaseKeystrokeTracker getWatcher() {
        return this.watcher;
    }

    /**
     * Falls back to the enabled flag, but any event whose device id is -1 or lower counts as
     * virtual; Android uses -1 (KeyCharacterMap.VIRTUAL_KEYBOARD) for the virtual keyboard. A null
     * event also gives the enabled flag. The answer is logged before it is returned.
     */
    public final boolean isVirtualKeyEvent(KeyEvent e) {
        String tag = (new StringBuilder())
                .append(StringDecoder.decodePair("", (char) (DeltaKey.value() ^ 0xcd889c21), (char) (DeltaKey.value() ^ 0xcd889ca8)))
                .append(this.getFieldName())
                .append(StringDecoder.decode("", (char) (AlphaKey.value() ^ 0x66623118), (char) (GammaKey.value() ^ 0x41e6beac), (char) (AlphaKey.value() ^ 0x666231b5)))
                .toString();
        boolean isVirtualEvent = this.enabled;
        if (e != null && e.getDeviceId() <= -1) {
            isVirtualEvent = true;
            if (guardSeed * (guardStep + guardSeed) % guardModulus != 0) {
                guardSeed = nextGuardSeed();
                guardRemainder = 62;
            }
        }
        LogBridge.d(this.getLogTag(), (new StringBuilder())
                .append(tag)
                .append(StringDecoder.decodePair("", (char) (BetaKey.value() ^ 0x893e6dea), (char) (DeltaKey.value() ^ 0xcd889ca0)))
                .append(isVirtualEvent).toString());
        return isVirtualEvent;
    }

    @Override
    public int getId() {
        // With step 1 and modulus 2 the test is n*(n+1) mod 2, which is 0 for any n (95*94 = 8930,
        // for example). The branch is therefore skipped while the guard fields keep their starting
        // values.
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = nextGuardSeed();
        }
        return this.fieldId;
    }

    @Override
    public Context getContext() {
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = 67;
        }
        return this.context;
    }

    @Override
    public void clearText() {
        // setText fires the attached watcher's callbacks, and reset comes after it, so whatever
        // the watcher records for the clearing edit is discarded too.
        this.editText.setText("");
        this.watcher.reset();
    }

    @Override
    public void remove() {
        if ((nextGuardSeed() + guardStep) * nextGuardSeed() % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = 97;
        }
        // Only detaches the tracker from the EditText; its recorded events stay available through
        // getRecordedData.
        this.editText.removeTextChangedListener(this.watcher);
    }

    @Override
    public String getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public void setCurrentValue(String tag) {
        // An unchanged tag does nothing, so the current tracker and its data survive. Otherwise
        // the old tracker is detached and reset before the new one is attached, so the delegate
        // never has two trackers on the field. Unlike the constructor, this path does not call
        // BehavioTimings.addField again.
        if (!this.currentValue.equals(tag)) {
            this.editText.removeTextChangedListener(this.watcher);
            this.watcher.reset();
            this.currentValue = tag;
            if (StringDecoder.decodePair("", (char) (AlphaKey.value() ^ 0x66623167), (char) (GammaKey.value() ^ 0x41e6be2b)).equals(this.currentValue)) {
                this.watcher = new TextInputTracker(this.fieldName, this.editText);
            } else if (StringDecoder.decode("", (char) (GammaKey.value() ^ 0x41e6be6c), (char) (DeltaKey.value() ^ 0xcd889cc7), (char) (DeltaKey.value() ^ 0xcd889ca2)).equals(this.currentValue)) {
                this.watcher = new EditTextRecorder(this.fieldName, this.editText);
            } else {
                this.watcher = new TaggedValue(this.fieldName);
            }

            this.editText.addTextChangedListener(this.watcher);
        }

    }

    @Override
    public String getFieldName() {
        if (guardSeed * (guardStep + guardSeed) % guardModulus != 0) {
            guardSeed = nextGuardSeed();
            guardStep = 68;
        }
        return this.fieldName;
    }

    @Override
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        if (guardSeed * (guardStep + guardSeed) % guardModulus != 0) {
            guardSeed = 2;
            guardStep = 17;
        }
        // The tracker was built with the old name, so it is updated as well.
        this.watcher.setFieldName(fieldName);
    }

    /**
     * Only logs unless monitoring is on and the event is non-null. A key-down is recorded only
     * with the default input connection and only when its code differs from lastKeyCode, so
     * auto-repeated downs of a held key are skipped. For example, downs of 29, 29, 29 record only
     * the first, because another record needs a key-up to set lastKeyCode to -2.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent e) {
        String tag = (new StringBuilder())
                .append(StringDecoder.decodePair("", (char) (AlphaKey.value() ^ 0x666231a9), (char) (DeltaKey.value() ^ 0xcd889ca8)))
                .append(this.getFieldName())
                .append(StringDecoder.decodePair("", (char) (DeltaKey.value() ^ 0xcd889c5f), (char) (AlphaKey.value() ^ 0x666231b8)))
                .append(keyCode)
                .append(StringDecoder.decode("", (char) (AlphaKey.value() ^ 0x66623176), (char) (BetaKey.value() ^ 0x893e6de8), (char) (GammaKey.value() ^ 0x41e6be21)))
                .toString();
        LogBridge.d(this.getLogTag(), (new StringBuilder())
                .append(tag)
                .append(StringDecoder.decodePair("", (char) (AlphaKey.value() ^ 0x66623149), (char) (DeltaKey.value() ^ 0xcd889ca3)))
                .append(e).toString());
        if (BehavioTimings.monitoringEnabled && e != null) {
            boolean isVirtualEvent = this.isVirtualKeyEvent(e);
            if (BehavioTimings.isUseDefaultInputConnection() && this.lastKeyCode != keyCode) {
                long now = SystemClock.uptimeMillis();
                long downTime = e.getEventTime();
                LogBridge.d(this.getLogTag(),
                        (new StringBuilder())
                                .append(tag)
                                .append(StringDecoder.decodePair("", (char) (BetaKey.value() ^ 0x893e6ddb), (char) (GammaKey.value() ^ 0x41e6be2a)))
                                .append(downTime)
                                .toString());
                // A virtual event takes the last down time kept by BehavioTimings, any other event
                // the current uptime. The value is stored relative to the tracker's start time, or
                // to the event's own time when there is no tracker.
                long lastTime = isVirtualEvent ? BehavioTimings.getLastDown() : now;
                BaseKeystrokeTracker w = this.watcher;
                long down = lastTime - (w != null ? w.getStartTime() : downTime);
                LogBridge.d(this.getLogTag(),
                        (new StringBuilder())
                                .append(tag)
                                .append(StringDecoder.decodePair("", (char) (BetaKey.value() ^ 0x893e6d6a), (char) (GammaKey.value() ^ 0x41e6be24)))
                                .append(this.watcher)
                                .toString());
                w = this.watcher;
                int unicodeChar = e.getUnicodeChar();
                double lastPressure = BehavioTimings.getLastPressure();
                BehavioTimings.SensorCollector col = BehavioTimings.sensorCollector;
                // Type 0 marks a key-down. It carries the last touch pressure and the key-flight
                // sensor values, which are then cleared so the next key starts fresh.
                w.recordEvent((byte)0, unicodeChar, down, -1, lastPressure, col.keyFlightAccelerometerX, col.keyFlightAccelerometerY, col.keyFlightAccelerometerZ, col.keyFlightGyroscopeX, col.keyFlightGyroscopeY, col.keyFlightGyroscopeZ);
                col.resetKeyFlightStatistics();
            }

            // Updated for every monitored key-down, even one that was not recorded, so the repeat
            // check compares against the latest key.
            this.lastKeyCode = keyCode;
        }

    }

    /**
     * Only logs and clears enabled, after which isVirtualKeyEvent relies on the device id alone.
     */
    @Override
    public void onKeyPreIme(int keyCode, KeyEvent e) {
        StringBuilder builder = (new StringBuilder())
                .append(StringDecoder.decode("", (char) (GammaKey.value() ^ 0x41e6bec9), (char) (DeltaKey.value() ^ 0xcd889c2b), (char) (AlphaKey.value() ^ 0x666231b5)))
                .append(this.getFieldName());
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = 25;
            guardRemainder = nextGuardSeed();
        }
        String tag = builder
                .append(StringDecoder.decode("", (char) (GammaKey.value() ^ 0x41e6beba), (char) (DeltaKey.value() ^ 0xcd889c0a), (char) (AlphaKey.value() ^ 0x666231b7)))
                .toString();
        LogBridge.d(this.getLogTag(), (new StringBuilder())
                .append(tag)
                .append(StringDecoder.decodePair("", (char) (DeltaKey.value() ^ 0xcd889c3a), (char) (DeltaKey.value() ^ 0xcd889ca4)))
                .append(e).toString());
        this.enabled = false;
    }

    /**
     * A key-up is recorded when the default input connection is used or the event is not virtual;
     * isVirtualKeyEvent is evaluated only when the first test fails.
     */
    @Override
    public void onKeyUp(int keyCode, KeyEvent e) {
        String traceMessage = (new StringBuilder())
                .append(StringDecoder.decode("", (char) (AlphaKey.value() ^ 0x66623127), (char) (DeltaKey.value() ^ 0xcd889c18), (char) (BetaKey.value() ^ 0x893e6dee)))
                .append(this.getFieldName())
                .append(StringDecoder.decodePair("", (char) (AlphaKey.value() ^ 0x66623186), (char) (AlphaKey.value() ^ 0x666231b1)))
                .append(keyCode)
                .append(StringDecoder.decode("", (char) (BetaKey.value() ^ 0x893e6d9b), (char) (DeltaKey.value() ^ 0xcd889c21), (char) (BetaKey.value() ^ 0x893e6def)))
                .toString();
        LogBridge.d(this.getLogTag(), (new StringBuilder())
                .append(traceMessage)
                .append(StringDecoder.decodePair("", (char) (GammaKey.value() ^ 0x41e6be61), (char) (GammaKey.value() ^ 0x41e6be26)))
                .append(e).toString());
        if (BehavioTimings.monitoringEnabled && e != null) {
            if (BehavioTimings.isUseDefaultInputConnection() || !this.isVirtualKeyEvent(e)) {
                long now = SystemClock.uptimeMillis();
                long downTime = e.getEventTime();
                LogBridge.d(this.getLogTag(),
                        (new StringBuilder())
                                .append(traceMessage)
                                .append(StringDecoder.decode("", (char) (GammaKey.value() ^ 0x41e6bed5), (char) (AlphaKey.value() ^ 0x6662315c), (char) (DeltaKey.value() ^ 0xcd889ca6)))
                                .append(downTime)
                                .toString());
                BaseKeystrokeTracker w = this.watcher;
                // Up time is the current uptime minus the tracker's start time; unlike the
                // key-down path, it never uses the last down time from BehavioTimings.
                long up = now - (w != null ? w.getStartTime() : downTime);
                LogBridge.d(this.getLogTag(),
                        (new StringBuilder())
                                .append(traceMessage)
                                .append(StringDecoder.decode("", (char) (DeltaKey.value() ^ 0xcd889c23), (char) (BetaKey.value() ^ 0x893e6dd6), (char) (AlphaKey.value() ^ 0x666231b3)))
                                .append(this.watcher)
                                .toString());
                w = this.watcher;
                if (w != null) {
                    int unicodeChar = e.getUnicodeChar();
                    BehavioTimings.SensorCollector col = BehavioTimings.sensorCollector;
                    // Type 1 marks a key-up. Pressure is passed as -1.0, and the key-press sensor
                    // values are sent and then cleared; there is no record when there is no
                    // tracker.
                    w.recordEvent((byte)1, unicodeChar, up, -1, -1.0, col.keyPressAccelerometerX, col.keyPressAccelerometerY, col.keyPressAccelerometerZ, col.keyPressGyroscopeX, col.keyPressGyroscopeY, col.keyPressGyroscopeZ);
                    col.resetKeyPressStatistics();
                }
            }

            // Set to -2 so the next key-down of any code, even the same key, passes the repeat
            // check.
            this.lastKeyCode = -2;
        }

    }

    /**
     * Registers this delegate with BehavioTimings and attaches the tracker. The constructor calls
     * it, while setCurrentValue attaches replacement trackers itself.
     */
    public void attachWatcher() {
        LogBridge.d(this.getLogTag(),
                (new StringBuilder())
                        .append(StringDecoder.decode("", (char) (GammaKey.value() ^ 0x41e6be64), (char) (GammaKey.value() ^ 0x41e6be2d), (char) (BetaKey.value() ^ 0x893e6de9)))
                        .append(this.getFieldName())
                        .append(StringDecoder.decode("", (char) (BetaKey.value() ^ 0x893e6d05), (char) (GammaKey.value() ^ 0x41e6be9e), (char) (AlphaKey.value() ^ 0x666231b0)))
                        .toString());
        BehavioTimings.addField(this, this.context);
        this.editText.addTextChangedListener(this.watcher);
    }

    @Override
    public EditText getEditText() {
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = 42;
        }
        return this.editText;
    }

    /**
     * Rebuilt from decoded characters on every call rather than cached.
     */
    @Override
    public String getLogTag() {
        char first = (char) (DeltaKey.value() ^ 0xcd889ca9);
        if ((guardSeed + guardStepValue()) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = nextGuardSeed();
        }
        return StringDecoder.decodePair("", first, (char) (AlphaKey.value() ^ 0x666231b2));
    }

    /**
     * Returns only the current tracker's events; a tracker replaced by setCurrentValue was reset,
     * and its data is not included.
     */
    @Override
    public JSONArray getRecordedData() {
        BaseKeystrokeTracker w = this.watcher;
        if (guardSeed * (guardStep + guardSeed) % guardModulus != 0) {
            guardSeed = nextGuardSeed();
            guardRemainder = nextGuardSeed();
        }
        return w.getEvents();
    }
}
