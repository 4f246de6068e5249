/*
 * Declares native calls that create an output handle, read its results, located image and status,
 * and set status and context.
 */
package com.lorratec.jni;

public class NativeOutputBase  {
    public static native int getDocumentResults(int handle);

    public static native int getLocatedDocumentImage(int handle);

    public static native int getStatus(int handle);

    public static native int OutputBase();

    public static native void setStatus(int handle, int value);

    public static native void setStatusContext(int handle, String context);
}
