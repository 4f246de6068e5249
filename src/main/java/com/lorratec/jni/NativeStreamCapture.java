/*
 * Declares native initialize, capture-to-float-array and clean calls, each taking an int handle.
 */
package com.lorratec.jni;

public class NativeStreamCapture  {
    public static native float[] Capture(int handle, byte[] data);

    public static native void Clean(int handle);

    public static native void Initialize(int handle, int first, int second, int third);
}
