package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.view.ViewConfiguration;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;
import com.strings.decoder.XorCipher;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * LUT type 1B reader.
 */
public class LutType1BReader {

    public static final int OUTPUT_SIZE = 16 * 8;
    private static final int LUT_TYPE1B_SIZE = 256 * OUTPUT_SIZE / 8;
    public int lutIndex;
    private static int sequenceTail;
    private static int sequence = 1;
    private static long xorKey = -1693378404419121193L;
    public LutType1BReader(int lutIndex) {
        this.lutIndex = lutIndex;
    }
    

    /**
     * Evaluate input.
     * @param lutFile Key file.
     * @param input Input to read from the LUT.
     * @return data read from LUT (128 bit response).
     * @throws MissingParameterException in case parameter is null.
     */
    public byte[] evaluate(RandomAccessFile lutFile, byte input) throws MissingParameterException {
    	sequenceTail = (sequence + 47) % 128;
    	
        byte[] output = null;
        
        if (lutFile == null) {
            throw new MissingParameterException(decodeString("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37307).intern());
        }

        output = new byte[OUTPUT_SIZE / 8];

        try {
            lutFile.seek(AesCipher.LUT_TYPE3_OFFSET + AesCipher.LUT_TYPE4_OFFSET +
                      36864 * 4 + AesCipher.LUT_TYPE1A_OFFSET + lutIndex * LUT_TYPE1B_SIZE);

            // Each entry is 16 bytes
            lutFile.skipBytes((input & 0xFF) * (OUTPUT_SIZE / 8));
            lutFile.read(output, 0, OUTPUT_SIZE / 8);
        } catch (IOException e) {
            throw new WBIOException(decodeString("",
                    57773 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern() + lutIndex);
        }
    	sequence = (sequenceTail + 35) % 128;
    	
    	// Obfuscation counter; the division below is not reached in normal use
    	if (sequence % 2 == 0) {
    		int unreachable = 69 / 0;
    	}
        return output;
    }


	private static String decodeString(String string, int key) {
		String decodedString = null;
		char[] encodedCharArray = string != null ? string.toCharArray() : (char[]) null;

		synchronized (XorCipher.lock) {
			XorCipher.key = key;

			// decode each char of the string using the current index in temp
			// char array
			char[] decodedCharArray = new char[encodedCharArray.length];
			for (XorCipher.index = 0; XorCipher.index < encodedCharArray.length; XorCipher.index++) {
				decodedCharArray[XorCipher.index] = (char) (encodedCharArray[XorCipher.index] ^ XorCipher.key * XorCipher.index ^ xorKey);
			}
			decodedString = new String(decodedCharArray);
		}

		return decodedString;
	}
}
