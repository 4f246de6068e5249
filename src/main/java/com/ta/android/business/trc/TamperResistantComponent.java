/*
 * Builds a device-bound key by hashing a fixed decoded prefix together with the device name,
 * Android ID and signature values returned by TRCLevel1, and also passes on TRCLevel1's level 1
 * report. getKey() delegates to getKey(true), while getKey(false) reads the Android ID from secure
 * settings instead of TRCLevel1. Each public method also steps the static guard counters, whose
 * sums are taken mod 128 so they stay in 0..127. A failed hash is recorded on a monitor event and
 * comes back as a null key.
 */
package com.ta.android.business.trc;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.strings.TeaCipher;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.util.List;

/**
 * This is a Facade for {@link TRCLevel1} to use when getting a key.
 * 
 */
public final class TamperResistantComponent {

    private final TRCLevel1 trcLevel1;

    private static int[] roundKeys = new int[]{};


/**
 * Decodes each pair of ints as one block: the pair splits into four 16-bit chars, is rejoined into
 * left and right words, runs through 16 rounds and is written back as four chars, so in.length
 * must be even and out holds twice as many chars. The method holds TeaCipher.lock because index,
 * left and right are shared static fields.
 */
private static String decryptString(final int[] in, final int length) {
synchronized (TeaCipher.lock) {
	final char[] buf = new char[4];
	final char[] out = new char[in.length << 1];
	// Works on a copy, so mixKeys changes only this call's schedule and never roundKeys; the block
	// reads entries 0 to 17.
	final int[] ik = roundKeys.clone();
	TeaCipher.index = 0;
	while (TeaCipher.index < in.length) {
		buf[0] = (char) (in[TeaCipher.index] >> 16);
		buf[1] = (char) in[TeaCipher.index];
		buf[2] = (char) (in[TeaCipher.index + 1] >> 16);
		buf[3] = (char) in[TeaCipher.index + 1];
		TeaCipher.left = (buf[0] << 16) + buf[1];
		TeaCipher.right = (buf[2] << 16) + buf[3];
		TeaCipher.mixKeys(ik);
		for(int i=0; i < 16; i += 1)
		{
			TeaCipher.left ^= ik[i];
			TeaCipher.right ^= TeaCipher.roundFunction(TeaCipher.left);
			final int temp = TeaCipher.left;
			TeaCipher.left = TeaCipher.right;
			TeaCipher.right = temp;
		}
		// Undoes the swap made by the last round before the final two key XORs.
		final int temp = TeaCipher.left;
		TeaCipher.left = TeaCipher.right;
		TeaCipher.right = temp;
		TeaCipher.right ^= ik[16];
		TeaCipher.left ^= ik[17];
		buf[0] = (char) (TeaCipher.left >>> 16);
		buf[1] = (char) TeaCipher.left;
		buf[2] = (char) (TeaCipher.right >>> 16);
		buf[3] = (char) TeaCipher.right;
		TeaCipher.mixKeys(ik);
		out[(TeaCipher.index << 1)] = buf[0];
		out[(TeaCipher.index << 1) + 1] = buf[1];
		out[(TeaCipher.index << 1) + 2] = buf[2];
		out[(TeaCipher.index << 1) + 3] = buf[3];
		TeaCipher.index += 2;
	}
	// Trims to the requested length; for example, one pair gives four chars and a length of 3
	// keeps the first three.
	return new String(out, 0, length);
}
}

	private static int guardCounterA = 0;
	private static int guardCounterB = 1;

	private final Context context;

	/**
	 * Creates the TamperResistantComponent.
	 * 
	 * @param context
	 *            android context.
	 */
	public TamperResistantComponent(final Context context) {
		trcLevel1 = new TRCLevel1(context);
		this.context = context;
	}

	/**
	 * Encodes the device specific detection metrics into a key.
	 * 
	 * @return the key, or null if hashing failed
	 */
	public final byte[] getKey() {
		// Passes true, so the Android ID comes from TRCLevel1.
		int d = guardCounterB + 95;
		guardCounterA = d % 128;
		byte[] r = getKey(true);
		d = guardCounterA + 65;
		guardCounterB = d % 128;
		return r;
	}

	/**
	 * Encodes the device specific detection metrics into a key.
	 * 
	 * 
	 * @param generateNewKey
	 *            If true, the android id is obtained from {@link TRCLevel1};
	 *            otherwise it is read from the secure system settings.
	 * @return the key, or null if hashing failed
	 */
	public final byte[] getKey(final boolean generateNewKey) {
		int g = guardCounterA + 83;
		guardCounterB = g % 128;
		MonitorEvent getKeyEvent = Monitor.createEvent(Monitor.Tags.SDK
				.getTag(), Monitor.Method.GET_KEY, false);
		String androidId;
		if (generateNewKey) {
			g = guardCounterA + 123;
			guardCounterB = g % 128;
			if (g % 2 == 0) {
				trcLevel1.getValue(TRCLevel1.Detector.ANDROID_ID);
				throw null;
			}

			androidId = trcLevel1.getValue(TRCLevel1.Detector.ANDROID_ID);

		} else {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					decryptString(new int[]{},
							View.combineMeasuredStates(0, 0) + 10).intern());
			g = guardCounterA + 35;
			guardCounterB = g % 128;
		}

		// The concatenation order fixes the key, so reordering or changing any part gives a
		// different hash; getBytes uses the default charset.
		final String valToHash = decryptString(new int[]{},
				5 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()
				+ trcLevel1.getValue(TRCLevel1.Detector.DEVICE_NAME)
				+ androidId
				+ trcLevel1.getValue(TRCLevel1.Detector.SIGNATURE);

		byte[] key = new CryptoEngineComponent().hash(valToHash.getBytes());

		// A null hash is logged on the event and then returned as null, as documented.
		if (key == null) {
			g = guardCounterA + 111;
			guardCounterB = g % 128;
			getKeyEvent.appendMessage(decryptString(new int[]{},
					12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());

			getKeyEvent.fail();
		}
		return key;

	}

	/**
	 * Obtains the level 1 report.
	 * 
	 * @return the level 1 report.
	 */
	public final List<String> getLevel1Report() {
		int v = guardCounterB + 111;
		guardCounterA = v % 128;
		if (v % 2 == 0) {
			List<String> report = trcLevel1.getReport();
			v = guardCounterA + 19;
			guardCounterB = v % 128;
			return report;
		}
		trcLevel1.getReport();
		throw null;
	}

}
