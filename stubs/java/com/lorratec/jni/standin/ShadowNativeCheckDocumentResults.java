// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeCheckDocumentResults;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeCheckDocumentResults.class)
public class ShadowNativeCheckDocumentResults {

    @Implementation
    protected static int CheckDocumentResults() {
        return NativeObjects.create(ShadowNativeCheckDocument.CHECK);
    }

    @Implementation
    protected static int getCheck(int handle) {
        return NativeObjects.child(handle, "check", 0);
    }
}
