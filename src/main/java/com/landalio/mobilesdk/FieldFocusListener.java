/*
 * Focus listener for a tracked text field that first forwards each focus change to an optional
 * wrapped listener, then writes a log line, tells the BehavioEditTextDelegate about the change,
 * and records one of two events in the BehaviorEventLog. Both events carry the delegate's field
 * name, and gaining or losing focus decides which event is recorded. The static guard fields are
 * set once in the static initializer and are shared by every instance, and onFocusChange may
 * reassign them.
 */
package com.landalio.mobilesdk;

import android.graphics.Rect;
import android.view.View;

import com.landalio.BehaviorEventLog;
import com.landalio.ClassicKeys;

@Deprecated
public class FieldFocusListener implements View.OnFocusChangeListener {

    // Guard values updated by the integrity checks below.
    public static int guardValue;
    public static int seedOne;
    public static int seedTwo;
    public static int guardExpected;

    public static final String logTag;

    static {
        // Worked check for these start values: (1 + 94) * 94 = 8930, and 8930 % 2 = 0, which
        // equals guardExpected's default of 0, so the replacement branch is skipped.
        guardValue = 94;
        seedOne = 1;
        seedTwo = 2;
        logTag = com.landalio.StringDecoder.decodeWithDecoderInterned("", (char) (com.landalio.SeedRng.nextInt() ^ 0x893e6dab), (char) (com.landalio.XorShiftRandom.nextInt() ^ 0x666231b1));
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = 83;
        }
    }

    public BehaviorEventLog eventSink;
    public BehavioEditTextDelegate delegate;
    public View.OnFocusChangeListener wrappedListener;

    /**
     * eventSink and delegate are dereferenced on every focus change, so they must be non-null;
     * wrappedListener may be null.
     */
    public FieldFocusListener(BehaviorEventLog eventSink, BehavioEditTextDelegate delegate, View.OnFocusChangeListener wrappedListener) {
        this.eventSink = eventSink;
        this.delegate = delegate;
        this.wrappedListener = wrappedListener;
    }

    /**
     * Returns the chained listener unchanged, so a caller can recover the listener this one wraps.
     */
    public View.OnFocusChangeListener getWrappedListener() {
        return this.wrappedListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The wrapped listener runs before anything else here, so it sees each change before this
        // class logs or records it.
        if (this.wrappedListener != null) {
            // check for other focus listeners
            this.wrappedListener.onFocusChange(v, hasFocus);
        }
        // The log message puts the view's toString() and the hasFocus flag between decoded text
        // fragments.
        LogBridge.i(com.landalio.StringDecoder.decodeWithDecoderInterned("", (char) (com.landalio.SeedRng.nextInt() ^ 0x893e6de7), (char) (ClassicKeys.nextKey() ^ 0xcd889ca5)), com.landalio.StringDecoder.decodeWithDecoderInterned("", (char) (com.landalio.ClassicKeys.nextKey() ^ 0xcd889c8f), (char) (com.landalio.XorShiftRandom.nextInt() ^ 0x666231b4)) + v.toString() + com.landalio.StringDecoder.decodeWithDecoderInterned("", (char) (com.landalio.Xoroshiro128.nextInt() ^ 0x41e6bea9), (char) (com.landalio.ClassicKeys.nextKey() ^ 0xcd889ca3)) + hasFocus);

        // The delegate is always notified, for gains and losses alike, with direction 0 and a new
        // empty Rect rather than any real focus rectangle.
        this.delegate.onFocusChanged(hasFocus, 0, new Rect());

        // Both branches call recordEvent with delegate.getFieldName(); only the event name differs
        // between gaining and losing focus.
        if (hasFocus) {
            eventSink.recordEvent(com.landalio.StringDecoder.decodeWithCodecInterned("", (char) (com.landalio.Xoroshiro128.nextInt() ^ 0x41e6bef5), (char) (com.landalio.SeedRng.nextInt() ^ 0x893e6d21), (char) (com.landalio.Xoroshiro128.nextInt() ^ 0x41e6be23)), delegate.getFieldName());
            // With guardValue 94 and seedOne 1 this is 94 * 95 = 8930, and 8930 % 2 = 0, so the
            // branch is skipped while the initial values hold.
            if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
                guardValue = 60;
                seedOne = getReplacementGuard();
            }
        } else {
            eventSink.recordEvent(com.landalio.StringDecoder.decodeWithDecoderInterned("", (char) (com.landalio.SeedRng.nextInt() ^ 0x893e6d14), (char) (com.landalio.SeedRng.nextInt() ^ 0x893e6dee)), delegate.getFieldName());
        }
    }
    /**
     * Always returns 99, the value the guard branches use as a replacement.
     */
    public static int getReplacementGuard() { return 99; }
}
