/*
 * Declares a native count getter and an indexed getter over a handle.
 */
package com.lorratec.jni;

public class NativeDetailedCharacterResults  {
    public static native int getCharacter(int handle, int index);

    public static native int getCharacterCount(int handle);
}
