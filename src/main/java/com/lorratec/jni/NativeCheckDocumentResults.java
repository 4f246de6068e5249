/*
 * Declares two native int methods, one taking a handle and one without arguments.
 */
package com.lorratec.jni;

public class NativeCheckDocumentResults  {
    public static native int getCheck(int handle);

    public static native int CheckDocumentResults();
}
