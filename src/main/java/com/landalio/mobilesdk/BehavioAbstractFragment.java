/*
 * An abstract AndroidX Fragment base that, in onCreate, builds a BehavioFragmentHost from the
 * hosting activity and then hands view creation and later lifecycle callbacks to it, logging an
 * info line through LogBridge in each one. Because the host is stored only in onCreate,
 * onCreateView and every later callback depend on onCreate having run first. The host sees
 * fragment events under other names: onDestroyView calls its onDestroy and onStart calls its
 * onRestart. onCreateView is final, so the view always comes from the host rather than a subclass.
 */
package com.landalio.mobilesdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.landalio.BehavioFragmentHost;
import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;

import org.jetbrains.annotations.NotNull;

@Deprecated
public abstract class BehavioAbstractFragment extends Fragment implements IBehavioFragmentExtension {

    // Opaque-predicate counters; the branches that update them have no other effect.
    public static int number = 1;
    public static int value = 70;
    public static int state;
    public static int divisor = 2;
    /**
     * Static initializers run in textual order, so the counters above are set before the decoder
     * calls for TAG run.
     */
    public static final String TAG = StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dfb), (char) (ClassicKeys.nextInt() ^ 0xcd889ca3));
    /**
     * Stays null until onCreate; a callback reached before that would throw NullPointerException
     * on the first delegate call.
     */
    public BehavioFragmentHost delegate = null;

    public static int getDivisor(){
        return 2;
    }
    
    public static int getNo2()
    {
        return 62;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.i.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d2c), (char) (XorShiftRandom.nextInt() ^ 0x666231b5));
        // getActivity() returns null when the fragment is not attached; onCreate normally runs
        // after attachment, and the host is built with whatever value comes back.
        FragmentActivity activity = getActivity();

        LogBridge.i(StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c23), (char) (XorShiftRandom.nextInt() ^ 0x666231f1), (char) (Xoroshiro128.nextInt() ^ 0x41e6be20)), StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623129), (char) (ClassicKeys.nextInt() ^ 0xcd889cc5), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26)) + activity);
        // This local shadows the field and is copied into it only after the condition below.
        BehavioFragmentHost delegate = new BehavioFragmentHost(activity);

        // Starting values give 70 * (1 + 70) = 4970, and 4970 % 2 = 0, so the body is skipped; the
        // fields are static, so a change made by one fragment instance is seen by all of them.
        if (value * (number + value) % divisor != 0) {
            value = getNo2();
            number = 20;
        }      
        
        // The field is set before super.onCreate, so anything the superclass call triggers can
        // already reach the host.
        this.delegate = delegate;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be62), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
        String b = StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be85), (char) (ClassicKeys.nextInt() ^ 0xcd889ca8));
        char x = (char) (ClassicKeys.nextInt() ^ 0xcd889cc2);

        if ((number + value) * value % divisor != state) {
            value = 64;
            state = 18;
        }      
        
        LogBridge.i(b, StringDecoder.decodeWithDecoderInterned("", x, (char) (SeedRng.nextInt() ^ 0x893e6de5)));
        // The host builds and returns the fragment's view from the inflater, the optional
        // container and this fragment.
        return delegate.onCreateView(inflater, container, this);
    }

    @Override
    public void onDestroyView() {
        StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dd4), (char) (ClassicKeys.nextInt() ^ 0xcd889ca3));
        String num = StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231f0), (char) (Xoroshiro128.nextInt() ^ 0x41e6bee5), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25));
        char x = (char) (Xoroshiro128.nextInt() ^ 0x41e6be93);
        char y = (char) (XorShiftRandom.nextInt() ^ 0x666231bb);
        char z = (char) (ClassicKeys.nextInt() ^ 0xcd889ca7);

        if (value * (number + value) % divisor != 0) {
            value = getNo2();
            state = getNo2();
        }      
        
        LogBridge.i(num, StringDecoder.decodeWithCodecInterned("", x, y, z));
        // Host teardown is tied to the view's lifetime, not the fragment's, and happens before
        // super.onDestroyView while the view still exists.
        delegate.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231a7), (char) (ClassicKeys.nextInt() ^ 0xcd889cfc), (char) (SeedRng.nextInt() ^ 0x893e6dea));

        // This local char hides the static field of the same name, so the condition below
        // qualifies the field with the class name.
        char number = (char) (XorShiftRandom.nextInt() ^ 0x66623143);

        if ((BehavioAbstractFragment.number + value) * value % divisor != state) {
            value = 82;
            state = 35;
        }      
        
        LogBridge.i(StringDecoder.decodeWithCodecInterned("", number, (char) (SeedRng.nextInt() ^ 0x893e6d0d), (char) (XorShiftRandom.nextInt() ^ 0x666231b6)), StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623126), (char) (XorShiftRandom.nextInt() ^ 0x666231b2)));
        // The host pauses before the framework pauses the fragment.
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c0b), (char) (Xoroshiro128.nextInt() ^ 0x41e6bee6), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25));
        String b = StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231dc), (char) (ClassicKeys.nextInt() ^ 0xcd889ca7));

        char x = (char) (ClassicKeys.nextInt() ^ 0xcd889c79);

        char y = (char) (ClassicKeys.nextInt() ^ 0xcd889ca0);

        // getDivisor() returns 2, the same as divisor's starting value, so with number 1, value 70
        // and state 0 this gives 4970 % 2 = 0 and the body is skipped.
        if ((number + value) * value % getDivisor() != state) {
            value = 91;
            state = getNo2();
        }      
        
        LogBridge.i(b, StringDecoder.decodeWithDecoderInterned("", x, y));
        // The framework resumes the fragment first, then the host.
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onStart() {
        char x = (char) (ClassicKeys.nextInt() ^ 0xcd889cc7);

        char y = (char) (ClassicKeys.nextInt() ^ 0xcd889c0c);

        char z = (char) (XorShiftRandom.nextInt() ^ 0x666231b6);

        if ((number + value) * value % divisor != state) {
            value = 55;
            state = 31;
        }      
        
        StringDecoder.decodeWithCodecInterned("", x, y, z);

        char num = (char) (XorShiftRandom.nextInt() ^ 0x6662311c);

        char loadded = (char) (ClassicKeys.nextInt() ^ 0xcd889ca5);

        String f = StringDecoder.decodeWithDecoderInterned("", num, loadded);

        String message = StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6db7), (char) (SeedRng.nextInt() ^ 0x893e6dbb), (char) (Xoroshiro128.nextInt() ^ 0x41e6be27));
        LogBridge.i(f, message);
        super.onStart();
        // The host's restart logic runs on every start, including the first one, and always after
        // super.onStart.
        delegate.onRestart();
    }

    @Override
    public void onStop() {
        char a = (char) (SeedRng.nextInt() ^ 0x893e6d20);

        if ((number + value) * value % divisor != state) {
            value = 53;
            state = getNo2();
        }      
        
        StringDecoder.decodeWithDecoderInterned("", a, (char) (Xoroshiro128.nextInt() ^ 0x41e6be22));

        String b = StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6dbc), (char) (ClassicKeys.nextInt() ^ 0xcd889ca7));

        char num = (char) (SeedRng.nextInt() ^ 0x893e6dc7);

        char loadded = (char) (ClassicKeys.nextInt() ^ 0xcd889c90);

        char end = (char) (XorShiftRandom.nextInt() ^ 0x666231b3);

        String numm = StringDecoder.decodeWithCodecInterned("", num, loadded, end);
        LogBridge.i(b, numm);
        // The host stops before the framework stops the fragment.
        delegate.onStop();
        super.onStop();
    }

}
