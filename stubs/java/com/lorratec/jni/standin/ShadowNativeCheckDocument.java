// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeCheckDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeCheckDocument.class)
public class ShadowNativeCheckDocument {

    // The document type the engine gives a check document (check.DocumentType.Check).
    static final int CHECK = 1;

    @Implementation
    protected static int CheckDocument() {
        return NativeObjects.create(CHECK);
    }

    @Implementation
    protected static int getCheck(int handle) {
        return NativeObjects.child(handle, "check", 0);
    }
}
