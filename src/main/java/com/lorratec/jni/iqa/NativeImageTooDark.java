/*
 * Declares one native setter passing an int enable value for a handle.
 */
package com.lorratec.jni.iqa;

public class NativeImageTooDark  {
    public static native void setEnable(int handle, int value);
}
