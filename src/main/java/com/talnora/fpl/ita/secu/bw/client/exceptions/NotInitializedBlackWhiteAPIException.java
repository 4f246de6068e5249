/*
 * Builds an exception whose message is decoded from a static character table when it is
 * constructed, then reports the new exception through the given logger. The constructor calls
 * decode twice, once for the superclass message and once for the log message, and interns both
 * results.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.runtime.XorDecoderState;
import com.talnora.fpl.ita.secu.bw.client.BWLogger;

public class NotInitializedBlackWhiteAPIException extends BlackWhiteException {
	private static char[] cipherTable = {};
	private static long cipherKey = -6889562136271175719L;

	// Decodes length characters of the table, starting at offset, with a position dependent xor
	private static String decode(int length, int offset, char key) {
		// The lock guards the static counter in XorDecoderState, which the loop uses as its index,
		// so two decodes holding this lock cannot interleave their updates to it.
		synchronized (XorDecoderState.lock) {
			char[] decoded = new char[length];
			XorDecoderState.index = 0;
			while (true) {
				int index = XorDecoderState.index;
				if (index >= length) {
					return new String(decoded);
				}
				decoded[index] = (char) (int) (cipherTable[offset + index] ^ index * cipherKey ^ key);
				index++;
				XorDecoderState.index = index;
			}
		}
	}

	public NotInitializedBlackWhiteAPIException(BWLogger logger) {
		super(decode(Gravity.getAbsoluteGravity(0, 0) + 39, ViewConfiguration.getWindowTouchSlop() >> 8,
				(char) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern());
		

		logger.error(decode(39 - Drawable.resolveOpacity(0, 0), KeyEvent.normalizeMetaState(0),
				(char) (MotionEvent.axisFromString("") + 1)).intern(), this);
	}

}
