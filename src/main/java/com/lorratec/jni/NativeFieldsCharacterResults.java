/*
 * Declares a native count getter and an indexed codeline getter per handle.
 */
package com.lorratec.jni;

public class NativeFieldsCharacterResults  {
    public static native int getCodeline(int handle, int index);

    public static native int getCodelineCount(int handle);
}
