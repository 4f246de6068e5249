/*
 * Declares a native no-argument int call plus String and long getters.
 */
package com.lorratec.jni;

public class NativeSingleCharacterScore  {
    public static native String getReco(int handle);

    public static native long getScore(int handle);

    public static native int SingleCharacterScore();
}
