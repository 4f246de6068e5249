// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.iqa.NativeImageQualityInput;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeImageQualityInput.class)
public class ShadowNativeImageQualityInput {

    @Implementation
    protected static int getImageTooDark(int handle) {
        return NativeObjects.child(handle, "imageTooDark", 0);
    }

    @Implementation
    protected static void setEnable(int handle, int value) {
        NativeObjects.set(handle, "enable", value);
    }
}
