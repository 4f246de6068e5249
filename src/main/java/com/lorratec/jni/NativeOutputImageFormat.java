/*
 * Declares one native setter passing an int output format for a handle.
 */
package com.lorratec.jni;

public class NativeOutputImageFormat  {
    public static native void setOutputFormat(int handle, int value);
}
