// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeMemoryImage;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeMemoryImage.class)
public class ShadowNativeMemoryImage {

    // The image type the engine gives an image held in memory (check.ImageType.Memory).
    static final int MEMORY = 2;

    @Implementation
    protected static int MemoryImage() {
        return NativeObjects.create(MEMORY);
    }

    @Implementation
    protected static ByteBuffer getBuffer(int handle) {
        return (ByteBuffer) NativeObjects.get(handle, "buffer");
    }

    @Implementation
    protected static void setBuffer(int handle, ByteBuffer buffer) {
        NativeObjects.set(handle, "buffer", buffer);
    }
}
