/*
 * Declares native calls that create an input handle, return its document, image, quality and
 * verbose details as ints, and set document, name, image and verbose values.
 */
package com.lorratec.jni;

public class NativeInput  {
    public static native int Input();

    public static native int getDocument(int handle);

    public static native int getImage(int handle);

    public static native int getImageQuality(int handle);

    public static native int getVerboseDetails(int handle);

    public static native void setDocument(int handle, int value);

    public static native void setDocumentName(int handle, String name);

    public static native void setImage(int handle, int value);

    public static native void setVerbose(int handle, int value);
}
