/*
 * An abstract Activity base that hands each lifecycle callback it overrides to a delegate built
 * around the activity itself, turns off autofill after creation, and writes an info line through
 * LogBridge on restart, resume and stop. The order differs by direction: onCreate, onRestart and
 * onResume run the framework method before the delegate, while onDestroy, onPause and onStop let
 * the delegate act first and the framework last. Subclasses inherit this wiring and one delegate
 * instance per activity.
 */
package com.landalio.mobilesdk;

import android.app.Activity;
import android.os.Bundle;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.tools.AutofillHelper;

@Deprecated
public abstract class BehavioAbstractActivity extends Activity implements IBehavioActivityExtension {

    public static final String TAG;
    /**
     * Built during field initialization with this, so the delegate exists before any lifecycle
     * callback can reach it; being final, it cannot be swapped by a subclass.
     */
    public final IBehavioActivity delegate = new BehavioActivityDelegate(this);
    // Opaque-predicate counters; the branches that update them have no other effect.
    public static int divisor = 2;
    public static int value = 42;
    public static int state;

    public static int number = 1;

    public static int getDivisor(){
        return 2;
    }
    
    public static int getNo1()
    {
        return 1;
    }
    
    public static int getNo2()
    {
        return 90;
    }

    static {
        // TAG is a blank static final, so this block must assign it exactly once; the first
        // ClassicKeys value is held in a2 so it is drawn before the condition and before the
        // second ClassicKeys call below.
        int a2 = ClassicKeys.nextInt();

        // At class load number is 1, value 42, divisor 2 and state 0: (1 + 42) * 42 = 1806, and
        // 1806 % 2 = 0 equals state, so the body is skipped.
        if ((number + value) * value % divisor != state) {
            value = getNo2();
            state = getNo2();
        }      
        
        TAG = StringDecoder.decodeWithDecoderInterned("", (char) (a2 ^ 0xcd889c1c), (char) (ClassicKeys.nextInt() ^ 0xcd889ca6));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework onCreate runs first, then the delegate gets the activity, and autofill is
        // disabled only after both.
        super.onCreate(savedInstanceState);
        delegate.onCreate(this);

        AutofillHelper.disableAutofill(this);

        // getNo1() returns 1, so this multiplies value by value + 1, two consecutive ints, whose
        // product is even; with divisor 2 the remainder is 0, e.g. 42 * 43 = 1806.
        if (value * (getNo1() + value) % divisor != 0) {
            value = getNo1() + getNo2() - 2 * getNo1() - 1;
            divisor = getNo2();
        }
    }

    @Override
    public void onDestroy() {
        // The delegate tears down before super.onDestroy, while the activity is still fully alive.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // The delegate pauses before the framework; an exception from either call reaches the
            // caller unchanged.
            delegate.onPause();
            super.onPause();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onRestart() {
        // Result unused; the decoder is still invoked.
        StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d21), (char) (SeedRng.nextInt() ^ 0x893e6dd0), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25));

        if ((number + value) * value % getDivisor() != state) {
            value = getNo2();
            state = 85;
        }      
        
        // The message ends with this, so the log line carries the activity's toString().
        LogBridge.i(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c44), (char) (SeedRng.nextInt() ^ 0x893e6de8)), StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c3b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be23)) + this);
        super.onRestart();
        delegate.onRestart();
    }

    @Override
    public void onResume() {
        StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623115), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2b));
        String b = StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bebe), (char) (SeedRng.nextInt() ^ 0x893e6dee));
        String message = StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889cc0), (char) (XorShiftRandom.nextInt() ^ 0x666231b1)) + this;

        if ((number + value) * value % divisor != state) {
            value = 5;
            state = getNo2();
        }      
        
        LogBridge.i(b, message);
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onStop() {
        StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889cd9), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
        // The log line is written before the delegate and the framework stop.
        LogBridge.i(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889cec), (char) (ClassicKeys.nextInt() ^ 0xcd889c64), (char) (SeedRng.nextInt() ^ 0x893e6ded)), StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6df5), (char) (SeedRng.nextInt() ^ 0x893e6d60), (char) (XorShiftRandom.nextInt() ^ 0x666231b0)) + this);
        delegate.onStop();
        super.onStop();
    }

}
