// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeImage.class)
public class ShadowNativeImage {

    @Implementation
    protected static int getType(int handle) {
        return NativeObjects.getInt(handle, "type");
    }

    @Implementation
    protected static void setImageFormat(int handle, int value) {
        NativeObjects.set(handle, "imageFormat", value);
    }

    @Implementation
    protected static void setTransportModel(int handle, int value) {
        NativeObjects.set(handle, "transportModel", value);
    }
}
