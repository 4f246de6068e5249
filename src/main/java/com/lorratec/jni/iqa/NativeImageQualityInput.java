/*
 * Declares a native too-dark getter and an enable setter, both per handle.
 */
package com.lorratec.jni.iqa;

public class NativeImageQualityInput  {
    public static native int getImageTooDark(int handle);

    public static native void setEnable(int handle, int value);
}
