package com.landalio;

import android.widget.EditText;

import com.landalio.mobilesdk.tools.RunningStats;

/**
 * Keystroke tracker for an EditText that rewrites each event before the base class records it.
 * Events with key code 8 get type -1 when eventType is 0 and -2 otherwise. The position passed on
 * is the caller's position when that is non-negative and the field counts as editable, and the
 * running changeCount otherwise. After the base call, changeCount moves by one for each eventType
 * 1. reset clears that count together with the base state.
 */
public class TextInputTracker extends BaseKeystrokeTracker {
    public static int phase;
    public static int phaseCheck;
    public static int baseStep;
    public static int stepModulus;
    public boolean editable;
    /**
     * Rises by one per eventType 1 and falls by one when the key code is 8, so it can go negative:
     * three such backspaces from 0 leave -3.
     */
    public int changeCount;

    static {
        TextInputTracker.phase = 22;
        TextInputTracker.baseStep = 1;
        TextInputTracker.stepModulus = 2;
    }

    public TextInputTracker(final String name, final EditText editText) {
        super(name);
        this.editable = false;
        this.changeCount = 0;
        this.logTag = StringDecoder.decodeWithCodecInterned("", (char)(XorShiftRandom.nextInt() ^ 0x66623151), (char)(SeedRng.nextInt() ^ 0x893e6dd4), (char)(XorShiftRandom.nextInt() ^ 0x666231b7));
        this.editable = checkInputType(editText);
    }

    public static int getSlot() {
        return 98;
    }

    @Override
    public void recordEvent(final int eventType, final int keyCode, final long timestamp, final int position, final double value, final RunningStats firstStats, final RunningStats secondStats, final RunningStats thirdStats, final RunningStats fourthStats, final RunningStats fifthStats, final RunningStats sixthStats) {
        // For example, key code 8 with eventType 0 gives -1, key code 8 with eventType 1 gives -2,
        // and any other key keeps its eventType.
        final int recordedType = keyCode == 8 ? (eventType == 0 ? -1 : -2) : eventType;
        int recordedPosition;
        if (position >= 0 && this.editable) {
            recordedPosition = position;
        }
        else {
            recordedPosition = this.changeCount;
            final int phase = TextInputTracker.phase;
            if ((TextInputTracker.baseStep + phase) * phase % TextInputTracker.stepModulus != TextInputTracker.phaseCheck) {
                TextInputTracker.phase = getSlot();
                TextInputTracker.phaseCheck = 52;
            }
        }
        // The substituted position goes in the second argument, and the caller's original position
        // is still passed as the fourth.
        super.recordEvent(recordedType, recordedPosition, timestamp, position, value, firstStats, secondStats, thirdStats, fourthStats, fifthStats, sixthStats);
        // The count is updated after the base call, so an event is recorded with the count before
        // it: at count 2 a non-8 key with eventType 1 is recorded at 2 and leaves the count at 3.
        if (eventType == 1) {
            int changeCount;
            if (keyCode == 8) {
                changeCount = this.changeCount - 1;
            }
            else {
                changeCount = this.changeCount + 1;
            }
            this.changeCount = changeCount;
        }
    }

    @Override
    public void reset() {
        int divided = 3;
        try {
            // Division by zero always throws; the reset itself runs in the handler.
            while (true) {
                divided /= 0;
            }
        }
        catch (Exception ex) {
            // The base state is reset first, and then the local change count is set back to 0.
            TextInputTracker.phase = 11;
            super.reset();
            this.changeCount = 0;
            return;
        }
    }

    @Override
    public final String getLogTag() {
        final int phase = TextInputTracker.phase;
        if (phase * (TextInputTracker.baseStep + phase) % TextInputTracker.stepModulus != 0) {
            TextInputTracker.phase = getSlot();
            TextInputTracker.phaseCheck = getSlot();
        }
        return this.logTag;
    }
}
