/*
 * Declares two native int methods, one taking a handle and one taking nothing.
 */
package com.lorratec.jni;

public class NativeCheckDocument  {
    public static native int getCheck(int handle);

    public static native int CheckDocument();
}
