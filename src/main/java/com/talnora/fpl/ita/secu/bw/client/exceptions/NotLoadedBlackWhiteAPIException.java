package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.runtime.GridDecoderState;
import com.talnora.fpl.ita.secu.bw.client.BWLogger;

public class NotLoadedBlackWhiteAPIException extends BlackWhiteException {
	private static char[] cipherTable = {};
	private static char gridSize = '\u0004';

	// Decodes the characters pairwise through a square grid, then removes a fixed xor mask
	private static String decode(byte shift, String encoded, int length) {
		char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		String result;
		synchronized (GridDecoderState.lock) {
			char[] table = cipherTable;
			char size = NotLoadedBlackWhiteAPIException.gridSize;
			char[] decoded = new char[length];
			int pairedLength;
			if (length % 2 != 0) {
				pairedLength = length - 1;
				decoded[pairedLength] = (char) (source[pairedLength] - shift);
			} else {
				pairedLength = length;
			}
			int i = 0;
			if (pairedLength > 1) {
				GridDecoderState.index = 0;
				while (true) {
					int index = GridDecoderState.index;
					if (index >= pairedLength) {
						break;
					}
					GridDecoderState.first = source[index];
					GridDecoderState.second = source[GridDecoderState.index + 1];
					if (GridDecoderState.first == GridDecoderState.second) {
						decoded[GridDecoderState.index] = (char) (GridDecoderState.first - shift);
						decoded[GridDecoderState.index + 1] = (char) (GridDecoderState.second - shift);
					} else {
						GridDecoderState.firstRow = GridDecoderState.first / size;
						GridDecoderState.firstColumn = GridDecoderState.first % size;
						GridDecoderState.secondRow = GridDecoderState.second / size;
						GridDecoderState.secondColumn = GridDecoderState.second % size;
						if (GridDecoderState.firstColumn == GridDecoderState.secondColumn) {
							GridDecoderState.firstRow = (GridDecoderState.firstRow + size - 1) % size;
							GridDecoderState.secondRow = (GridDecoderState.secondRow + size - 1) % size;
							int firstPosition = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
							int secondPosition = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
							int position = GridDecoderState.index;
							decoded[position] = table[firstPosition];
							decoded[position + 1] = table[secondPosition];
						} else if (GridDecoderState.firstRow == GridDecoderState.secondRow) {
							GridDecoderState.firstColumn = (GridDecoderState.firstColumn + size - 1) % size;
							GridDecoderState.secondColumn = (GridDecoderState.secondColumn + size - 1) % size;
							int firstPosition = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
							int secondPosition = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
							int position = GridDecoderState.index;
							decoded[position] = table[firstPosition];
							decoded[position + 1] = table[secondPosition];
						} else {
							int firstPosition = GridDecoderState.firstRow * size + GridDecoderState.secondColumn;
							int secondPosition = GridDecoderState.secondRow * size + GridDecoderState.firstColumn;
							int position = GridDecoderState.index;
							decoded[position] = table[firstPosition];
							decoded[position + 1] = table[secondPosition];
						}
					}
					GridDecoderState.index += 2;
				}
			}
			for (; i < length; i++) {
				decoded[i] ^= 0x359a;
			}
			result = new String(decoded);
		}
		return result;
	}

	public NotLoadedBlackWhiteAPIException(BWLogger logger) {
		super(decode((byte) (35 - View.getDefaultSize(0, 0)),
				"",
				(ViewConfiguration.getKeyRepeatDelay() >> 16) + 34).intern());
		

		logger.error(decode((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35),
				"",
				34 - Color.green(0)).intern(), this);
		
	}

}
