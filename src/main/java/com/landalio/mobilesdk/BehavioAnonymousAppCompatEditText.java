/*
 * Edit-text variant that reports a fixed tag and field type, each built on every call from
 * key-generator output through StringDecoder. It passes cut, copy, paste and listener registration
 * straight to BehavioAbstractAppCompatEditText. Each override also runs a parity check on the
 * shared static config fields, which changes nothing while they hold their starting values.
 */
package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.ClassicKeys;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;

@Deprecated
public class BehavioAnonymousAppCompatEditText extends BehavioAbstractAppCompatEditText {

	public static int configA;
	public static int configB;
	public static int configC;
	public static int stateD;

	public final static String TAG;

	static {
		configC = 88;
		configA = 1;
		configB = 2;

		char first = (char) (SeedRng.nextKey() ^ 0x893e6d6a);
		char second = (char) (ClassicKeys.nextKey() ^ 0xcd889c29);
		char third = (char) (SeedRng.nextKey() ^ 0x893e6de9);

		// With configA 1, configB 2, configC 88 and stateD 0: (1 + 88) * 88 = 7832, which is even,
		// so the remainder 0 equals stateD and the reset is skipped.
		if ((configA + configC) * configC % configB != stateD) {
			configC = getDefaultA();
			stateD = getDefaultA();
		}

		TAG = StringDecoder.decodeTriple("", first, second, third);

	}

	public static int getDefaultA() {
		return 20;
	}

	public static int getDefaultB() {
		return 2;
	}

	// CONSTRUCTORS
	public BehavioAnonymousAppCompatEditText(Context context) {
		super(context);

	}

	public BehavioAnonymousAppCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BehavioAnonymousAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// TAG
	@Override
	public final String getDTag() {
		int key = XorShiftRandom.nextKey() ^ 0x41e6bec6;

		// If this fires, configC becomes 20 and stateD 37. Then (1 + 20) * 20 = 420, and 420 % 2 =
		// 0 still differs from 37, so the same check fires again while stateD stays nonzero.
		if ((configA + configC) * configC % configB != stateD) {
			configC = getDefaultA();
			stateD = 37;
		}

		return StringDecoder.decodePair("", (char) key, (char) (XorShiftRandom.nextKey() ^ 0x41e6be25));
	}

	@Override
	public String getFieldType() {
		return StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889c83),
				(char) (SeedRng.nextKey() ^ 0x893e6d33), (char) (Xoroshiro128.nextKey() ^ 0x666231b3));
	}

	// CUT + COPY + PASTE

	@Override
	public void onCut() {
		if ((configA + configC) * configC % configB != stateD) {
			configC = 79;
			stateD = getDefaultA();
		}
		// The check only adjusts the statics; the cut itself is always handled by the superclass.
		super.onCut();
	}

	@Override
	public void onCopy() {
		if ((configA + configC) * configC % getDefaultB() != stateD) {
			configC = 64;
			stateD = 61;
		}
		super.onCopy();
	}

	@Override
	public void onPaste() {
		// Compares with 0 rather than stateD, so this branch depends only on configA, configB and
		// configC.
		if (configC * (configA + configC) % configB != 0) {
			configC = getDefaultA();
			stateD = 58;
		}
		super.onPaste();
	}

	@Override
	public void setOnCutCopyPasteListener(OnCutCopyPasteListener onCutCopyPasteListener) {
		super.setOnCutCopyPasteListener(onCutCopyPasteListener);

		if (configC * (configA + configC) % getDefaultB() != 0) {
			configC = getDefaultA();
			stateD = 19;
		}
	}
}
