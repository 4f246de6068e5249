/*
 * Declares six native methods on an int handle: three getters that return ints, and three setters
 * that each take one int value.
 */
package com.lorratec.jni;

public class NativeCheckFieldsInput  {
    public static native int getLegalAmount(int handle);

    public static native int getCodeline(int handle);

    public static native int getRLMC(int handle);

    public static native void setCodelineAmount(int handle, int value);

    public static native void setCodelineSpaceDetection(int handle, int value);

    public static native void setCARLARDifference(int handle, int value);
}
