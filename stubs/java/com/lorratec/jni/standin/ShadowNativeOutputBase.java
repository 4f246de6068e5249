// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeOutputBase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeOutputBase.class)
public class ShadowNativeOutputBase {

    @Implementation
    protected static int OutputBase() {
        return NativeObjects.create(0);
    }

    @Implementation
    protected static int getStatus(int handle) {
        return NativeObjects.getInt(handle, "status");
    }

    @Implementation
    protected static void setStatus(int handle, int value) {
        NativeObjects.set(handle, "status", value);
    }

    @Implementation
    protected static void setStatusContext(int handle, String context) {
        NativeObjects.set(handle, "statusContext", context);
    }

    @Implementation
    protected static int getDocumentResults(int handle) {
        return NativeObjects.getInt(handle, "documentResults");
    }

    @Implementation
    protected static int getLocatedDocumentImage(int handle) {
        return NativeObjects.getInt(handle, "locatedDocumentImage");
    }
}
