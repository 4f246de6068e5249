/*
 * Declares a native type getter and two int setters for a handle.
 */
package com.lorratec.jni;

public class NativeImage  {
    public static native int getType(int handle);

    public static native void setImageFormat(int handle, int value);

    public static native void setTransportModel(int handle, int value);
}
