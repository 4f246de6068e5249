/*
 * Abstract activity base that routes its lifecycle into a BehavioActivityDelegate created with the
 * activity itself as context. It also acts as the delegate's lifecycle listener, so the delegate's
 * onCreate calls back into initActivity. The delegate stops monitoring before the framework's
 * onPause, onStop and onDestroy run, and starts it again after the framework's onRestart and
 * onResume. Restart, resume and stop also log a decoded message with the activity's toString
 * appended.
 */
package com.landalio.mobilesdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.tools.AutofillHelper;

@Deprecated
public abstract class BehavioAppCompatActivity extends AppCompatActivity implements IBehavioActivityExtension {

	public static int configA = 2;
	public static int configB = 1;
	public static int stateC;
	public static int stateD;

	public static final String TAG;
	static {
		stateC = 2;

		String p1 = StringDecoder.decodePair("", (char) (Xoroshiro128.nextKey() ^ 0x6662313c),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6be27));

		// With configB 1, stateC 2 and configA 2: (1 + 2) * 2 = 6, and 6 % 2 = 0 equals
		// getDefaultA()'s 0, so stateC and stateD keep their values.
		if ((configB + stateC) * stateC % configA != getDefaultA()) {
			stateC = getDefaultB();
			stateD = 48;
		}

		TAG = p1;
	}
	// FIELDS
	public final IBehavioActivity delegate = new BehavioActivityDelegate(this);

	// LIFECYCLE
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Autofill is disabled for this activity after super.onCreate, as well as in the
		// delegate's constructor.
		AutofillHelper.disableAutofill(this);
		// Passing this makes the delegate call the subclass's initActivity and then start
		// monitoring.
		delegate.onCreate(this);

		// Always throws NegativeArraySizeException, which ends the method
		try {
			while (true) {
				// The first allocation throws, the catch takes any Exception, and the return ends
				// onCreate normally, so subclasses that call super.onCreate carry on.
				int[] probe = new int[-1];
			}
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void onDestroy() {
		// The delegate tears down first, before the superclass destroys the activity.
		delegate.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Monitoring is stopped before the framework pauses the activity.
		delegate.onPause();
		super.onPause();
	}

	@Override
	public void onRestart() {
		char first = (char) (Xoroshiro128.nextKey() ^ 0x66623168);
		int seed = SeedRng.nextKey();

		if ((configB + stateC) * stateC % configA != getDefaultA()) {
			stateC = 21;
			stateD = getDefaultB();
		}

		StringDecoder.decodePair("", first, (char) (seed ^ 0x893e6ded));

		char third = (char) (SeedRng.nextKey() ^ 0x893e6d0b);
		char fourth = (char) (XorShiftRandom.nextKey() ^ 0x41e6bed4);
		char fifth = (char) (XorShiftRandom.nextKey() ^ 0x41e6be21);
		String n1 = StringDecoder.decodeTriple("", third, fourth, fifth);

		char sixth = (char) (ClassicKeys.nextKey() ^ 0xcd889c17);
		char seventh = (char) (Xoroshiro128.nextKey() ^ 0x666231b0);
		String n2 = StringDecoder.decodePair("", sixth, seventh);

		LogBridge.i(n1, n2 + this);

		// The framework restart completes before the delegate starts monitoring again.
		super.onRestart();

		delegate.onRestart();
	}

	@Override
	public void onResume() {

		char first = (char) (Xoroshiro128.nextKey() ^ 0x666231ed);
		char second = (char) (ClassicKeys.nextKey() ^ 0xcd889c1e);
		char third = (char) (SeedRng.nextKey() ^ 0x893e6dec);
		StringDecoder.decodeTriple("", first, second, third);

		char fourth = (char) (XorShiftRandom.nextKey() ^ 0x41e6bed4);
		String tag = StringDecoder.decodePair("", fourth, (char) (XorShiftRandom.nextKey() ^ 0x41e6be24));
		char fifth = (char) (SeedRng.nextKey() ^ 0x893e6d13);
		char sixth = (char) (ClassicKeys.nextKey() ^ 0xcd889c46);
		int seed = SeedRng.nextKey();

		// Compares against stateD, which defaults to 0, rather than getDefaultA(); 6 % 2 = 0
		// matches, so nothing is reset.
		if ((configB + stateC) * stateC % configA != stateD) {
			stateC = getDefaultB();
			stateD = 75;
		}

		char seventh = (char) (seed ^ 0x893e6ded);

		LogBridge.i(tag, StringDecoder.decodeTriple("", fifth, sixth, seventh) + this);

		super.onResume();
		delegate.onResume();
	}

	@Override
	public void onStop() {

		int seed = XorShiftRandom.nextKey();

		if ((configB + stateC) * stateC % configA != stateD) {
			stateC = getDefaultB();
			stateD = 63;
		}

		StringDecoder.decodePair("", (char) (seed ^ 0x41e6beab), (char) (ClassicKeys.nextKey() ^ 0xcd889ca2));

		LogBridge.i(StringDecoder.decodeTriple("", (char) (ClassicKeys.nextKey() ^ 0xcd889c97),
				(char) (XorShiftRandom.nextKey() ^ 0x41e6bedf), (char) (Xoroshiro128.nextKey() ^ 0x666231b3)),
				StringDecoder.decodePair("", (char) (XorShiftRandom.nextKey() ^ 0x41e6bed6),
						(char) (Xoroshiro128.nextKey() ^ 0x666231b1)) + this);

		// The delegate's stop usually does nothing here, because onPause has already stopped
		// monitoring.
		delegate.onStop();
		super.onStop();
	}

	/**
	 * getDefaultA is the expected remainder in the static block and onRestart; getDefaultB is the
	 * replacement value for stateC.
	 */
	public static int getDefaultA() {
		return 0;
	}

	public static int getDefaultB() {
		return 40;
	}

}
