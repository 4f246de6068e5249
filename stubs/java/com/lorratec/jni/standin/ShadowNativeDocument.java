// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeDocument.class)
public class ShadowNativeDocument {

    @Implementation
    protected static int getType(int handle) {
        return NativeObjects.getInt(handle, "type");
    }
}
