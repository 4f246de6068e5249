/*
 * Reports the device name from Build.DEVICE and falls back to a decoded default string when that
 * field is null; the guard states are stepped mod 128 on each call.
 */
package com.ta.android.business.trc.detector;

import android.graphics.Color;
import android.os.Build;

import com.cipher.strings.ArrayDecodeState;

/**
 * The DeviceNameDetector determines the type of device.
 * <ul>
 * <li>Sources: android.os.Build.DEVICE
 * </ul>
 */
public class DeviceNameDetector extends ADetector implements IDetector {

    private static long deviceSeed = 4814527783401739937L;

    /**
     * Lets ArrayDecodeState.prepare build the buffer from the seed, then XORs each char after the
     * first four with the char at index % 4 and with offset times the seed, truncated to a char;
     * the four leading chars are dropped from the result. The method holds the lock because index
     * and offset are shared statics.
     */
    private static String decryptString3(String encryptedString, int l) {
    	final char[] in = encryptedString != null ? encryptedString.toCharArray() : null;
    	synchronized (ArrayDecodeState.lock) {
    		final char[] out = ArrayDecodeState.prepare(deviceSeed, in, l);
    		ArrayDecodeState.index = 4;
    		while (ArrayDecodeState.index < out.length) {
    			ArrayDecodeState.offset = ArrayDecodeState.index - 4;
    			out[ArrayDecodeState.index] = (char) ((out[ArrayDecodeState.index] ^ out[ArrayDecodeState.index
    					% 4]) ^ (ArrayDecodeState.offset * deviceSeed));
    			ArrayDecodeState.index++;
    		}
    		return new String(out, 4, out.length - 4);
    	}
    }

    private static int guardStateA = 0;
    private static int guardStateB = 1;

    /**
     * Creates the DeviceNameDetector.
     */
    public DeviceNameDetector() {

    }

    @Override
    public String getValue() {
    	int i = guardStateB + 1;
        guardStateA = i % 128;
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so t is 1.
            int t = -16777215 - Color.rgb(0, 0, 0);
            String u = decryptString3("", t).intern();  
        
        final String name = Build.DEVICE;
        if (name != null) {
            i = guardStateB + 49;
            guardStateA = i % 128;
            if (i % 2 != 0) {
            	try {
            		throw null;
            		} catch (Throwable q) {
            		throw (q);
            	}
            }
                // A non-null Build.DEVICE replaces the decoded default.
                u = name;
        }
        i = guardStateB + 97;
        guardStateA = i % 128;
        if (i % 2 != 0) {
        	try {
        		throw null;
        		} catch (Throwable w) {
        		throw(w);
        	}
        }
             return u;
    }
}
