package com.landalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.mobilesdk.BehavioActivityDelegate;
import com.landalio.mobilesdk.BehavioTimings;
import com.landalio.mobilesdk.IBehavioActivityExtension;
import com.landalio.mobilesdk.IBehavioFragment;
import com.landalio.mobilesdk.IBehavioFragmentExtension;
import com.landalio.mobilesdk.LogBridge;

/**
 * An activity delegate that also serves as an IBehavioFragment implementation.
 */
public class BehavioFragmentHost extends BehavioActivityDelegate implements IBehavioFragment {

    public static int guardStep, guardModulus, guardKey, guardCheck;
    public static final String LOG_TAG;

    static {
        guardKey = 58;
        guardStep = 1;
        guardModulus = 2;
        char first = (char) (XorShiftRandom.nextInt() ^ 0x666231ce);
        int key = XorShiftRandom.nextInt();
        if ((guardStep + guardKey) * guardKey % guardModulus != guardCheck) {
            guardKey = valueFortyEight();
            guardCheck = valueFortyEight();
        }
        LOG_TAG = StringDecoder.fromTwoChars("", first, (char) (key ^ 0x666231b3));
    }

    /**
     * Create a new initialized instance.
     *
     * @param ctx the context the BehavioFragmentHost is created under
     */
    public BehavioFragmentHost(Context ctx) {
        super(ctx);
    }

    @Override
    public String getTag() {
        if (guardKey * (guardStep + guardKey) % guardModulus != 0) {
            guardKey = 37;
            guardStep = valueFortyEight();
        }
        return StringDecoder.fromTwoChars("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bead), (char) (ClassicKeys.nextInt() ^ 0xcd889ca6));
    }

    public static int valueFortyEight() {
        return 48;
    }

    @Override
    public void onCreate(IBehavioActivityExtension extension) {
        // Disable the gesture listener before the delegate is created.
        BehavioTimings.setUseGestureListener(false);
        super.onCreate(extension);
        try {
            int[] array = {0};
            int w = array[array.length] / 0;
        } catch (Exception e) {
            guardKey = 32;
        }
    }

    /**
     * Logs the extension, lets it create the fragment's view
     * and then runs onCreate.
     *
     * @param inflater           the fragment's inflater
     * @param container          the view containing the hosting fragment
     * @param behavioFragmentExt the extension instance from the package
     * @return the view created by the extension, or null without an extension
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, IBehavioFragmentExtension behavioFragmentExt) {
        StringDecoder.fromTwoChars("", (char) (XorShiftRandom.nextInt() ^ 0x6662311f), (char) (XorShiftRandom.nextInt() ^ 0x666231b1));
        LogBridge.i(this.getTag(), StringDecoder.fromThreeChars("", (char) (ClassicKeys.nextInt() ^ 0xcd889c56), (char) (Xoroshiro128.nextInt() ^ 0x41e6be4c), (char) (SeedRng.nextInt() ^ 0x893e6de9)) + behavioFragmentExt );

        View root = null;
        if (behavioFragmentExt != null) {
            root = behavioFragmentExt.initFragment(inflater, container);
        }
        onCreate(null);
        return root;
    }
}
