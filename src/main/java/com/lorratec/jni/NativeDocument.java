/*
 * Declares one native getter returning an int type for a handle.
 */
package com.lorratec.jni;

public class NativeDocument  {
    public static native int getType(int handle);
}
