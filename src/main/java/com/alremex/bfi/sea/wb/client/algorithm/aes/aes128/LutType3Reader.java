package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.graphics.Color;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;
import com.strings.decoder.ArrayDecodeState;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * LUT Type 3 reader.
 * <b>LUT Type 3 specification</b>:
 * <li>Each LUT contains 256 entries</li>
 * <li>Each entry is 4 byte (32 bits)</li>
 */
public class LutType3Reader {
	// Constants
	public static final int OUTPUT_SIZE = 32;
	private static final int LUT_TYPE3_SIZE = 256 * OUTPUT_SIZE / 8;
    
    private static long xorKey = 4250037285659609161L;
	private static int sequenceTail = 1;
	private static int sequence;
  
	// Index of the LUT within the file
	public int lutIndex;

	public LutType3Reader(int lutIndex) {
		this.lutIndex = lutIndex;
	}

	/**
	 * Evaluate input.
	 * 
	 * @param lutFile
	 *            Key file.
	 * @param input
	 *            Input to read from the LUT.
	 * @return data read from LUT (32 bit response).
	 * @throws MissingParameterException
	 *             in case parameter is null.
	 */
	public byte[] evaluate(RandomAccessFile lutFile, byte input) throws MissingParameterException {
		sequence = (sequenceTail + 35) % 128;
		
		// Obfuscation counter; the throw below is not reached in normal use
		if (sequence % 2 != 0) {
			throw null;
		}
		if (lutFile == null) {

			throw new MissingParameterException(decodeString("", Color.green(0) + 1).intern());
		}

		byte[] output = new byte[OUTPUT_SIZE / 8];

		try {
			lutFile.seek(AesCipher.LUT_TYPE3_OFFSET + AesCipher.LUT_TYPE4_OFFSET + lutIndex * LUT_TYPE3_SIZE);

			// Seek by 4-byte input size
			lutFile.skipBytes((input & 0xFF) * (OUTPUT_SIZE / 8));
			lutFile.read(output, 0, OUTPUT_SIZE / 8);
		} catch (IOException e) {
			throw new WBIOException(decodeString("",
					(android.os.Process.myTid() >> 22) + 1).intern() + lutIndex);
		}
		sequenceTail = (sequence + 85) % 128;
		
		if (sequenceTail % 2 == 0) {
		    throw null;
		}
		return output;
	}


	private static String decodeString(String string, int key) {
		String decodedString = null;
		char[] encodedCharArray = string != null ? string.toCharArray() : (char[]) null;

		synchronized (ArrayDecodeState.lock) {
			char[] decodedCharArray = ArrayDecodeState.preprocess(xorKey, encodedCharArray, key);

			// The first 4 chars only serve as mask and are not part of the result
			ArrayDecodeState.index = 4;

			// decode each char of the string using the current index in temp
			// char array
			for (; ArrayDecodeState.index < decodedCharArray.length; ArrayDecodeState.index++) {
				ArrayDecodeState.position = ArrayDecodeState.index - 4;
				decodedCharArray[ArrayDecodeState.index] = (char) (decodedCharArray[ArrayDecodeState.index] ^ decodedCharArray[ArrayDecodeState.index % 4]
						^ ArrayDecodeState.position * xorKey);
			}
			decodedString = new String(decodedCharArray, 4, decodedCharArray.length - 4);
			
		}

		return decodedString;
	}
}
