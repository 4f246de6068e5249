/*
 * Declares native pairs that get an int format and set an int value, for the preprocessed image
 * and the located document image.
 */
package com.lorratec.jni;

public class NativeVerboseDetails  {
    public static native int getPreprocessedImageFormat(int handle);

    public static native void setPreprocessedImage(int handle, int value);

    public static native int getLocatedDocumentImageFormat(int handle);

    public static native void setLocatedDocumentImage(int handle, int value);
}
