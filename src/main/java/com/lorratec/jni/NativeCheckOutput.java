/*
 * Declares three native getters, each returning an int for a given handle.
 */
package com.lorratec.jni;

public class NativeCheckOutput  {
    public static native int getCharacterResults(int handle);

    public static native int getResult(int handle);

    public static native int getCodeline(int handle);
}
