/*
 * Declares one native setter passing an int value for a handle.
 */
package com.lorratec.jni;

public class NativeCheckField  {
    public static native void setEnable(int handle, int value);
}
