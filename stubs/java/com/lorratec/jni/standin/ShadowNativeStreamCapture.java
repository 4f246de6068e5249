// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeStreamCapture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Takes the frames but finds no document in them.
 */
@Implements(NativeStreamCapture.class)
public class ShadowNativeStreamCapture {

    @Implementation
    protected static void Initialize(int handle, int width, int height, int maxSize) {
        NativeObjects.set(handle, "frameSize", width + "x" + height);
    }

    @Implementation
    protected static float[] Capture(int handle, byte[] data) {
        return null;
    }

    @Implementation
    protected static void Clean(int handle) {
        NativeObjects.set(handle, "frameSize", null);
    }
}
