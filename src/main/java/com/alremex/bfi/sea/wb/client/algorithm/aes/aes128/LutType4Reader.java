package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;
import com.strings.decoder.StringDecodeState;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * LUT Type 4 reader.
 * <b>LUT Type 4 specification: </b>
 * <li>Each LUT contains 256 nibbles (4-bit range from 0 to F), two per byte</li>
 */
public class LutType4Reader {
	// Constants
    private static int sequenceTail;
	private static int sequence = 1;
	private static final int LUT_4_SIZE = 128;

	private static char keyA = '\uccd4';
	private static char keyB = '\u6df0';
	private static char keyD = '\u556a';
	private static char keyE = '\ud21a';

	// Index of the LUT within the file
	public int lutIndex;

	public LutType4Reader(int lutIndex) {
		this.lutIndex = lutIndex;
	}
	
	/**
	 * Evaluate input.
	 * 
	 * @param lutFile
	 *            Key file.
	 * @param input
	 *            Input to read from the LUT.
	 * @return data read from LUT (one nibble in a byte).
	 * @throws MissingParameterException
	 *             in case parameter is null
	 */
	public byte[] evaluate(RandomAccessFile lutFile, byte input) throws MissingParameterException {
	    if (lutFile == null) {
			throw new MissingParameterException(decodeString("",
					54 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
		}
		byte[] output = new byte[1];
		
		try {
			lutFile.seek(AesCipher.LUT_TYPE3_OFFSET + AesCipher.LUT_TYPE4_OFFSET + 36864 * 4 + lutIndex * LUT_4_SIZE);
			lutFile.skipBytes((input & 0xFF) / 2);

			byte temp = (byte) lutFile.readByte();

			// In case input value is even, read the most significant nibble
			output[0] = ((input % 2) == 0) ? (byte) ((temp >> 4) & 0x0F) : (byte) (temp & 0x0F);
			
			if ((input % 2) == 0) {
				sequenceTail = (sequence + 73) % 128;
			}
		} catch (IOException e) {
			throw new WBIOException(decodeString("", Color.red(0) + 57).intern() + lutIndex);
		}
		sequenceTail = (sequence + 33) % 128;
		
		// Obfuscation counter; the division below is not reached in normal use
		if (sequenceTail % 2 != 0) {
			int unreachable = 48 / 0;
		}
		return output;
	}


	private static String decodeString(String string, int length) {
		String decodedString = null;
		char[] encodedCharArray = string != null ? string.toCharArray() : (char[]) null;

		synchronized (StringDecodeState.lock) {
			// decode each char of the string using the current index in temp
			// char array

			char[] decodedCharArray = new char[encodedCharArray.length];
			StringDecodeState.index = 0;
			char[] tempStringHolder = new char[2];

			for (; StringDecodeState.index < encodedCharArray.length; StringDecodeState.index += 2) {
				// Decode each 2-chars using 16 TEA-style rounds
				tempStringHolder[0] = encodedCharArray[StringDecodeState.index];
				tempStringHolder[1] = encodedCharArray[StringDecodeState.index + 1];
				
				int sum = 0xe370;
				int round_number;
				
				for (round_number = 0; round_number < 16; round_number++) {
					tempStringHolder[1] = (char) ((int) (tempStringHolder[1])
							- ((int) (((tempStringHolder[0]) << 4) + keyA) ^ (((tempStringHolder[0]) + sum)) ^ ((((tempStringHolder[0]) >>> 5) + keyB))));
					tempStringHolder[0] = (char) ((int) (tempStringHolder[0])
							- ((int) ((((tempStringHolder[1]) << 4) + keyE) ^ ((tempStringHolder[1]) + sum) ^ ((((tempStringHolder[1]) >>> 5) + keyD)))));
					sum -= 0x9e37;
				}

				decodedCharArray[StringDecodeState.index] = tempStringHolder[0];
				decodedCharArray[StringDecodeState.index + 1] = tempStringHolder[1];
			}

			decodedString = new String(decodedCharArray, 0, length);
		}

		return decodedString;
	}
}
