// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeVerboseDetails;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeVerboseDetails.class)
public class ShadowNativeVerboseDetails {

    @Implementation
    protected static int getPreprocessedImageFormat(int handle) {
        return NativeObjects.child(handle, "preprocessedImageFormat", 0);
    }

    @Implementation
    protected static int getLocatedDocumentImageFormat(int handle) {
        return NativeObjects.child(handle, "locatedDocumentImageFormat", 0);
    }
}
