/*
 * Builds an exception whose message is decoded from a static character table when it is
 * constructed, then logs that message with the exception through the given logger. decode reads
 * its input backwards, maps each value through the table and subtracts a fixed shift. Two boolean
 * flags choose whether byte, char or int input is used, and rethrow lets checked exceptions from
 * decoding escape unchecked.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.strings.runtime.TableDecoderState;
import com.talnora.fpl.ita.secu.bw.client.BWLogger;

public class PanickedBlackWhiteAPIException extends BlackWhiteException {
	private static int charShift = 110;
	private static char[] cipherTable = {};
	private static boolean fromChars = true;
	private static boolean fromBytes = true;

	// Decodes the source in reverse order by table lookup, from bytes, chars or ints
	private static String decode(int offset, String chars, int[] ints, String bytesSource) {
		try {
			byte[] bytes = (byte[]) (bytesSource != null ? bytesSource.getBytes("") : bytesSource);
			char[] characters = (char[]) (chars != null ? chars.toCharArray() : chars);
			String result;
			synchronized (TableDecoderState.lock) {
				char[] table = PanickedBlackWhiteAPIException.cipherTable;
				int shift = PanickedBlackWhiteAPIException.charShift;
				// fromBytes is tested first, so while it is set the byte path always runs and the
				// char and int inputs are ignored.
				if (fromBytes) {
					char[] decoded = new char[TableDecoderState.length = bytes.length];
					TableDecoderState.index = 0;
					while (TableDecoderState.index < TableDecoderState.length) {
						int index = TableDecoderState.index;
						int last = TableDecoderState.length - 1;
						int current = TableDecoderState.index;
						// Output position i takes input position length-1-i, so a 3-byte input is
						// read as bytes 2, 1, 0. The byte path adds offset to the table index,
						// while the char and int paths subtract it.
						decoded[index] = (char) (table[bytes[last - current] + offset] - shift);
						TableDecoderState.index = current + 1;
					}
					return new String(decoded);
				}
				if (fromChars) {
					char[] decoded = new char[TableDecoderState.length = characters.length];
					TableDecoderState.index = 0;
					while (TableDecoderState.index < TableDecoderState.length) {
						int index = TableDecoderState.index;
						int last = TableDecoderState.length - 1;
						int current = TableDecoderState.index;
						decoded[index] = (char) (table[characters[last - current] - offset] - shift);
						TableDecoderState.index = current + 1;
					}
					return new String(decoded);
				}
				char[] decoded = new char[TableDecoderState.length = ints.length];
				TableDecoderState.index = 0;
				while (TableDecoderState.index < TableDecoderState.length) {
					int index = TableDecoderState.index;
					int last = TableDecoderState.length - 1;
					int current = TableDecoderState.index;
					decoded[index] = (char) (table[ints[last - current] - offset] - shift);
					TableDecoderState.index = current + 1;
				}
				result = new String(decoded);
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PanickedBlackWhiteAPIException(BWLogger logger) {
		super(decode(126 - TextUtils.indexOf("", '0', 0, 0), null, null,
				"")
				.intern());
		
		

		logger.error(decode(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null,
				"")
				.intern(), this);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the original throwable is thrown unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

}
