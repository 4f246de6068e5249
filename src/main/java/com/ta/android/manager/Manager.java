/*
 * Base class for managers: each instance holds the Business singleton and the Network it was
 * given, which subclasses use to claim resources and reach the network layer. formatCode returns a
 * decoded text for a null code and puts a decoded prefix in front of a one-character code. Any
 * other code is returned unchanged.
 */
package com.ta.android.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.cipher.util.XorCipher;
import com.ta.android.business.Business;
import com.ta.android.network.Network;

public abstract class Manager {

	public Business business;

	public Network network;

	public Manager(Context context, Network network) {
		this.business = Business.getInstance();
		this.network = network;
	}

	private static final long xorKey = -8641740177681958838L;

	// Counters updated by formatCode
	private static int sequenceCounter;
	private static int sequenceCursor;

	/**
	 * sequenceCounter is written only by the static initializer, so with its value 0 the test (0 +
	 * 21) % 2 gives 1 and the branch is skipped.
	 */
	public String formatCode(String code) {

		sequenceCursor = (sequenceCounter + 21) % 128;
		if ((sequenceCounter + 21) % 2 == 0) {
			// Not taken while sequenceCounter keeps its initial value
			int unused = 45 / 0;
		}
		if (code == null) {
			long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
			return decodeXorString("", 58831 - Long.signum(packedPosition)).intern();
		}
		if (code.length() == 1)
			return decodeXorString("", TextUtils.indexOf("", "") + 39079).intern() + code;
		sequenceCursor = (sequenceCounter + 43) % 128;
		return code;
	}

	/**
	 * XORs each character with key times its position and with xorKey, keeping the low 16 bits
	 * through the char cast. XorCipher.lock guards the shared key and index fields.
	 */
	private static String decodeXorString(String encoded, int key) {
		char[] source;
		if (encoded != null) {
			source = encoded.toCharArray();
		} else {
			source = null;
		}
		synchronized (XorCipher.lock) {
			XorCipher.key = key;
			char[] decoded = new char[source.length];
			XorCipher.index = 0;
			while (XorCipher.index < source.length) {
				decoded[XorCipher.index] = ((char) (source[XorCipher.index]
						^ XorCipher.key * XorCipher.index ^ xorKey));
				XorCipher.index += 1;
			}
			return new String(decoded);
		}
	}

	static {
		Manager.sequenceCursor = 1;
		Manager.sequenceCounter = 0 ;
	}
}
