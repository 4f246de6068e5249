package com.landalio.mobilesdk;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;

public class DrawView extends View {
    // Integrity-check counters; they do not affect touch handling
    public static int checkModulus = 2;
    public static int checkAddend = 1;
    public static int checkValue;
    public static int checkRemainder;
	public static final String TAG;
    public final View wrappedView;

    static {
        checkValue = 20;
        char first = (char) (XorShiftRandom.nextInt() ^ 0x666231fe);
        if ((checkAddend + checkValue) * checkValue % checkModulus != checkRemainder) {
            checkValue = constantNinetyFour();
            checkRemainder = constantNinetyFour();
        }
        TAG = StringDecoder.decodeWithCodecInterned(
                "",
                first,
                (char) (SeedRng.nextInt() ^ 0x893e6d6f),
                (char) (ClassicKeys.key() ^ 0xcd889ca1));
    }

    public DrawView(Context context, View wrappedView) {
        super(context);
        this.wrappedView = wrappedView;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantNinetyFour() {
        return 94;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be39), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2a));

        boolean eventHandled = false;
        LogBridge.d(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d7f), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2b)), StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.key() ^ 0xcd889c01), (char) (ClassicKeys.key() ^ 0xcd889ca2)) + event);

        if (this.wrappedView != null) {
            eventHandled = this.wrappedView.dispatchTouchEvent(event);
        } else {
            final int action = event.getAction();
            LogBridge.d(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6beaf), (char) (SeedRng.nextInt() ^ 0x893e6de5)), StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be1a), (char) (XorShiftRandom.nextInt() ^ 0x666231fb), (char) (SeedRng.nextInt() ^ 0x893e6dea)) + action);
            if (action == MotionEvent.ACTION_OUTSIDE) {
                final float pressure = event.getPressure();
                if ((checkAddend + checkValue) * checkValue % constantTwo() != checkRemainder) {
                    checkValue = constantNinetyFour();
                    checkRemainder = constantNinetyFour();
                }
                LogBridge.d(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6de0), (char) (XorShiftRandom.nextInt() ^ 0x666231b1)), StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d02), (char) (ClassicKeys.key() ^ 0xcd889c0d), (char) (SeedRng.nextInt() ^ 0x893e6dea)) + event.getEventTime() + StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6db5), (char) (Xoroshiro128.nextInt() ^ 0x41e6be27), (char) (XorShiftRandom.nextInt() ^ 0x666231b0)) + pressure);
                LogBridge.d(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.key() ^ 0xcd889c96), (char) (Xoroshiro128.nextInt() ^ 0x41e6be27)), StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.key() ^ 0xcd889c0a), (char) (Xoroshiro128.nextInt() ^ 0x41e6bed1), (char) (XorShiftRandom.nextInt() ^ 0x666231b2)) + pressure);
                BehavioTimings.setLastDown(getContext(), SystemClock.uptimeMillis(), pressure);
            }
        }

        return !eventHandled ? super.onTouchEvent(event) : eventHandled;
	}
}
