/*
 * Declares two native getters, each returning a long for an int handle.
 */
package com.lorratec.jni;

public class NativeAmountScore  {
    public static native long getAmount(int handle);

    public static native long getScore(int handle);
}
