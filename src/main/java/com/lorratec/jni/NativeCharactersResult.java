/*
 * Declares one native method that maps an int handle to an int.
 */
package com.lorratec.jni;

public class NativeCharactersResult  {
    public static native int getResult(int handle);
}
