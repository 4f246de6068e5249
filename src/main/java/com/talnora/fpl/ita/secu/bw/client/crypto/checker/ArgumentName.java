/*
 * Supplies eight argument-name constants, each built once in the static initializer by decoding a
 * slice of a shared character table. decodeString copies a slice and then applies up to four
 * transforms in a fixed order: a flag-driven unpack, a left rotation, a reversal and a
 * subtraction. Each result is interned.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.checker;

import com.codec.strings.BitStreamState;

public class ArgumentName {
	private static char[] table;

	public static final String CALENDAR;
	public static final String ALGORITHM;
	public static final String KEY_ALGORITHM;
	public static final String KEY;
	public static final String KEY_USAGE;
	public static final String FORMAT;
	public static final String KEY_TO_EXPORT;
	public static final String KEY_ALIAS;

	static {
		// the table must be filled before any name is decoded
		initTable();
		CALENDAR = decodeString("", false, new int[]{}).intern();
		KEY_ALIAS = decodeString("", true, new int[]{}).intern();
		KEY_TO_EXPORT = decodeString("", false, new int[]{}).intern();
		FORMAT = decodeString(null, true, new int[]{}).intern();
		KEY_USAGE = decodeString("", false, new int[]{}).intern();
		KEY = decodeString("", false, new int[]{}).intern();
		KEY_ALGORITHM = decodeString(null, true, new int[]{}).intern();
		ALGORITHM = decodeString("", false, new int[]{}).intern();
	}

	/** Decodes an obfuscated string constant from the table. */
	private static String decodeString(String flags, boolean reverse, int[] layout) {
		try {
			byte[] flagBytes = flags != null ? flags.getBytes("") : null;
			String decoded;
			// BitStreamState.index is a shared static counter that every loop below advances, so
			// the whole decode holds its lock to keep concurrent decodes from overwriting it.
			synchronized (BitStreamState.lock) {
				// The layout array holds four ints in order: the start offset into the table, the
				// slice length, the per-character shift and the rotation count.
				int start = layout[0];
				int length = layout[1];
				int shift = layout[2];
				int rotation = layout[3];
				char[] source = table;
				char[] chars = new char[length];
				System.arraycopy(source, start, chars, 0, length);
				if (flagBytes != null) {
					char[] unpacked = new char[length];
					BitStreamState.index = 0;
					char previous = '\0';
					while (true) {
						int pos = BitStreamState.index;
						if (pos >= length) {
							break;
						}
						if (flagBytes[pos] == 1) {
							// Each output char is twice the source char, plus one when the flag
							// byte is 1, minus the previous output char, so each step depends on
							// the one before; for example, source 5 with flag 1 and previous 3
							// gives 8.
							unpacked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
						} else {
							unpacked[pos] = (char) ((chars[pos] << 1) - previous);
						}
						previous = unpacked[pos];
						pos++;
						BitStreamState.index = pos;
					}
					chars = unpacked;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					// This rotates left by rotation places; for length 5 and rotation 2, abcde
					// becomes cdeab.
					int rest = length - rotation;
					System.arraycopy(copy, 0, chars, rest, rotation);
					System.arraycopy(copy, rotation, chars, 0, rest);
				}
				if (reverse) {
					char[] reversed = new char[length];
					BitStreamState.index = 0;
					while (true) {
						int pos = BitStreamState.index;
						if (pos >= length) {
							break;
						}
						reversed[pos] = chars[length - pos - 1];
						pos++;
						BitStreamState.index = pos;
					}
					chars = reversed;
				}
				if (shift > 0) {
					BitStreamState.index = 0;
					while (true) {
						int pos = BitStreamState.index;
						if (pos >= length) {
							break;
						}
						// Subtracts the same amount from every char; it reads layout[2] directly,
						// which is the same value as shift.
						chars[pos] -= layout[2];
						pos++;
						BitStreamState.index = pos;
					}
				}
				decoded = new String(chars);
			}
			return decoded;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void initTable() {
		table = new char[]{};
	}

	/**
	 * Throws the caught Throwable unchanged, checked ones included, because the cast to T is
	 * unchecked; the RuntimeException return type only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
