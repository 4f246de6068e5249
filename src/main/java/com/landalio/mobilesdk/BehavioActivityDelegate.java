/*
 * Ties an activity's lifecycle to keystroke-timing monitoring: each lifecycle callback logs a
 * decoded message, then starts or stops monitoring through BehavioTimings. startMonitoring and
 * stopMonitoring share the listening flag under lock. As a result, a key-down listener is added
 * only once per start/stop cycle, however many of onCreate, onRestart and onResume call start, and
 * the calls to stop from onPause and onStop remove it once. Tags and messages are rebuilt on each
 * call from key-generator output through StringDecoder. The static config fields go through parity
 * checks that change nothing while they keep their starting values.
 */
package com.landalio.mobilesdk;

import android.content.Context;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.tools.AutofillHelper;

@Deprecated
public class BehavioActivityDelegate implements IBehavioActivity {

	/**
	 * configA to configD feed the parity checks in the static block, getTag and the lifecycle
	 * methods. They are public and mutable, so any class can change how those checks come out.
	 */
	public static int configA = 1;
	public static int configB = 2;
	public static int configC;
	public static int configD;

	public static final String TAG;

	static {
		configC = 89;

		// With the starting values, (1 + 89) * 89 = 8010, which is even, so 8010 % 2 is 0 and
		// equals configD's default of 0, and the block is skipped. If the block runs, configC and
		// configD both become 19. Then (1 + 19) * 19 = 380, and 380 % 2 = 0 no longer equals 19,
		// so later checks against configD keep firing.
		if ((configA + configC) * configC % configB != configD) {
			configC = getDefaultA();
			configD = getDefaultA();
		}

		char first = (char) (XorShiftRandom.nextKey() ^ 0x41e6be3d);
		char second = (char) (Xoroshiro128.nextKey() ^ 0x666231b5);
		TAG = StringDecoder.decodePair("", first, second);
	}

	// FIELDS
	public final Context context;
	/**
	 * Guards listening, so concurrent start and stop calls read and update the flag together with
	 * the listener registration.
	 */
	public final Object lock = new Object();
	public Boolean listening = false;

	// CONSTRUCTORS
	public BehavioActivityDelegate(Context context) {
		// Autofill is turned off for the given context before it is stored; the same context is
		// later used to add and remove the key-down listener.
		AutofillHelper.disableAutofill(context);
		this.context = context;
	}

	// LISTENING

	public final void startMonitoring() {
		// When monitoring is off in BehavioTimings, nothing is logged or registered and listening
		// stays unchanged.
		if (!BehavioTimings.monitoringEnabled) return;
		StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextKey() ^ 0x41e6be15),
				(char) (Xoroshiro128.nextKey() ^ 0x6662313c), (char) (ClassicKeys.nextKey() ^ 0xcd889ca7));
		synchronized (lock) {
			// Only the first start after a stop registers; later calls, such as onResume after
			// onCreate, find listening true and do nothing. The log line has the context's
			// toString appended.
			if (!listening) {
				LogBridge.i(getTag(), StringDecoder.decodePair("", (char) (Xoroshiro128.nextKey() ^ 0x66623135),
						(char) (Xoroshiro128.nextKey() ^ 0x666231b9)) + context);
				BehavioTimings.addKeyDownListener(context);
				listening = true;
			}
		}
	}

	public final void stopMonitoring() {
		if (!BehavioTimings.monitoringEnabled) return;
		StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889c15),
				(char) (SeedRng.nextKey() ^ 0x893e6ddb), (char) (SeedRng.nextKey() ^ 0x893e6dee));
		synchronized (lock) {
			// Stopping while not listening does nothing, so of the two calls from onPause and
			// onStop only the first removes the listener.
			if (listening) {
				LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889c8e),
						(char) (XorShiftRandom.nextKey() ^ 0x41e6be53), (char) (SeedRng.nextKey() ^ 0x893e6deb)));
				BehavioTimings.removeKeyDownListener(context);
				listening = false;
			}
		}
	}

	public String getTag() {
		char first = (char) (XorShiftRandom.nextKey() ^ 0x41e6beca);
		String tag = StringDecoder.decodeTriple("", first,
				(char) (XorShiftRandom.nextKey() ^ 0x41e6be19), (char) (SeedRng.nextKey() ^ 0x893e6de8));

		// The remainder is compared with 0 here rather than with configD; with the starting values
		// it is 0, so the tag comes back with the statics unchanged.
		if (configC * (configA + configC) % configB != 0) {
			configC = getDefaultA();
			configA = getDefaultA();
		}

		return tag;
	}

	// LIFECYCLE
	@Override
	public void onCreate(IBehavioActivityExtension lifecycleListener) {

		char first = (char) (ClassicKeys.nextKey() ^ 0xcd889ccd);
		char second = (char) (XorShiftRandom.nextKey() ^ 0x41e6be25);
		StringDecoder.decodePair("", first, second);
		String tag = getTag();

		if ((configA + configC) * configC % configB != configD) {
			configC = 10;
			configD = getDefaultA();
		}

		LogBridge.i(tag, StringDecoder.decodeTriple("", (char) (Xoroshiro128.nextKey() ^ 0x6662319b),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6be42), (char) (Xoroshiro128.nextKey() ^ 0x666231b0))
				+ lifecycleListener);
		// A null listener is allowed: it is only logged, appearing as "null", and initActivity is
		// skipped. Otherwise initActivity runs before monitoring starts.
		if (lifecycleListener != null) {
			lifecycleListener.initActivity();
		}

		startMonitoring();
	}


	@Override
	public void onDestroy() {
		StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889c12),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6bec0), (char) (XorShiftRandom.nextKey() ^ 0x41e6be27));
		LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextKey() ^ 0x41e6be9c),
				(char) (SeedRng.nextKey() ^ 0x893e6d97), (char) (Xoroshiro128.nextKey() ^ 0x666231b2)));
		// Hands teardown of this context's monitoring to BehavioTimings.destroy; the listening
		// flag is not changed here.
		BehavioTimings.destroy(context);
	}

	@Override
	public void onPause() {
		char first = (char) (XorShiftRandom.nextKey() ^ 0x41e6be3d);
		char second = (char) (XorShiftRandom.nextKey() ^ 0x41e6bee7);
		int seed = ClassicKeys.nextKey();

		if ((configA + configC) * configC % configB != configD) {
			configC = getDefaultA();
			configD = getDefaultA();
		}

		StringDecoder.decodeTriple("", first, second, (char) (seed ^ 0xcd889ca6));
		String tag = getTag();
		char fourth = (char) (Xoroshiro128.nextKey() ^ 0x6662311e);
		char fifth = (char) (SeedRng.nextKey() ^ 0x893e6d3a);
		LogBridge.i(tag, StringDecoder.decodeTriple("", fourth, fifth, (char) (XorShiftRandom.nextKey() ^ 0x41e6be23)));

		// Monitoring stops on pause; the later stop from onStop finds listening false and returns
		// at once.
		stopMonitoring();
	}

	@Override
	public void onRestart() {
		StringDecoder.decodePair("", (char) (ClassicKeys.nextKey() ^ 0xcd889cd7), (char) (Xoroshiro128.nextKey() ^ 0x666231b9));
		LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889caa),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6be63), (char) (Xoroshiro128.nextKey() ^ 0x666231b1)));
		startMonitoring();
	}

	@Override
	public void onResume() {

		StringDecoder.decodePair("", (char) (ClassicKeys.nextKey() ^ 0xcd889c64),
				(char) (ClassicKeys.nextKey() ^ 0xcd889ca4));

		// getDefaultB() returns 2 and is used as the divisor, so with the starting values this
		// matches the check in getTag and is skipped.
		if (configC * (configA + configC) % getDefaultB() != 0) {
			configC = getDefaultA();
			configD = getDefaultA();
		}

		LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextKey() ^ 0x41e6bec4),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6be44), (char) (SeedRng.nextKey() ^ 0x893e6dec)));
		// listen on resume...
		startMonitoring();
	}

	@Override
	public void onStop() {

		StringDecoder.decodePair("", (char) (Xoroshiro128.nextKey() ^ 0x66623159), (char) (XorShiftRandom.nextKey() ^ 0x41e6be2a));

		// getDefaultB() and getDefaultC() supply 2 and 0; 8010 % 2 = 0, so the statics stay as
		// they are.
		if ((configA + configC) * configC % getDefaultB() != getDefaultC()) {
			configC = getDefaultA();
			configD = getDefaultA();
		}

		LogBridge.i(getTag(), StringDecoder.decodePair("", (char) (Xoroshiro128.nextKey() ^ 0x666231e4),
				(char) (ClassicKeys.nextKey() ^ 0xcd889ca3)));
		stopMonitoring();
	}

	/**
	 * Replacement value written into configC, configD or configA when a parity check does not
	 * match.
	 */
	public static int getDefaultA() {
		return 19;
	}

	public static int getDefaultB() {
		return 2;
	}

	public static int getDefaultC() {
		return 0;
	}
}
