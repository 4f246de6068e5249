/*
 * Declares native calls that create a handle and get or set its ByteBuffer.
 */
package com.lorratec.jni;

import java.nio.ByteBuffer;

public class NativeMemoryImage  {
    public static native ByteBuffer getBuffer(int handle);

    public static native int MemoryImage();

    public static native void setBuffer(int handle, ByteBuffer buffer);
}
