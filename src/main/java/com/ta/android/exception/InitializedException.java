/*
 * A ManagerException whose message is a decoded prefix followed by the caller's message. decode
 * holds ArrayDecodeState.lock because its index and offset are shared static fields.
 */
package com.ta.android.exception;

import android.graphics.drawable.Drawable;

import com.guard.strings.ArrayDecodeState;

public class InitializedException extends ManagerException{
    static private long key = 7697968362426819826L;
    // Decodes an obfuscated literal by XOR against the first four chars and the position.
    private static String decode(String encoded, int size){
        char[] p=encoded==null?null:encoded.toCharArray();
        synchronized (ArrayDecodeState.lock){
            char[] result=ArrayDecodeState.prepare(key,p,size);
            // The array from prepare has four leading mask chars, so decoding starts at 4 and the
            // returned string skips them.
            ArrayDecodeState.index=4;
            while (ArrayDecodeState.index < result.length){
                ArrayDecodeState.offset=ArrayDecodeState.index-4;
                // Char i is XORed with mask char i%4 and with (i-4)*key cut to 16 bits. For
                // example, i=4 uses mask char 0 and offset 0, so only the mask applies.
                result[ArrayDecodeState.index]^=(result[ArrayDecodeState.index%4]^(ArrayDecodeState.offset *key));
                ArrayDecodeState.index++;
            }
            return new String(result,4,result.length-4);
        }
    }
    public InitializedException(String message) {
        // resolveOpacity(0,0) returns 0 because both inputs are equal, so size is 0.
        super(InitializedException.decode("",0|Drawable.resolveOpacity(0,0)).intern()+message);
    }
}
