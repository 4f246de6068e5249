/*
 * Declares native getters returning a String and a long per handle.
 */
package com.lorratec.jni;

public class NativeCharactersScore  {
    public static native String getReco(int handle);

    public static native long getScore(int handle);
}
