// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeInput;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeInput.class)
public class ShadowNativeInput {

    @Implementation
    protected static int Input() {
        return NativeObjects.create(0);
    }

    @Implementation
    protected static int getDocument(int handle) {
        return NativeObjects.getInt(handle, "document");
    }

    @Implementation
    protected static int getImage(int handle) {
        return NativeObjects.getInt(handle, "image");
    }

    @Implementation
    protected static int getImageQuality(int handle) {
        return NativeObjects.child(handle, "imageQuality", 0);
    }

    @Implementation
    protected static int getVerboseDetails(int handle) {
        return NativeObjects.child(handle, "verboseDetails", 0);
    }

    @Implementation
    protected static void setDocument(int handle, int value) {
        NativeObjects.set(handle, "document", value);
    }

    @Implementation
    protected static void setDocumentName(int handle, String name) {
        NativeObjects.set(handle, "documentName", name);
    }

    @Implementation
    protected static void setImage(int handle, int value) {
        NativeObjects.set(handle, "image", value);
    }

    @Implementation
    protected static void setVerbose(int handle, int value) {
        NativeObjects.set(handle, "verbose", value);
    }
}
