// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import com.lorratec.jni.NativeEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine opens and takes a licence, but holds no recognition: an image processed without a
 * licence gives the status InvalidLicense, any other gives NotAvailable.
 */
@Implements(NativeEngine.class)
public class ShadowNativeEngine {

    // check.OutputStatus values
    static final int NOT_AVAILABLE = 94;
    static final int INVALID_LICENSE = 104;

    @Implementation
    protected static int InitializeEngine(String dataPath) {
        int engine = NativeObjects.create(0);
        NativeObjects.set(engine, "dataPath", dataPath);
        return engine;
    }

    @Implementation
    protected static void SetLicense(int engine, String license) {
        NativeObjects.set(engine, "license", license);
    }

    @Implementation
    protected static int ProcessImage(int engine, int input, int output) {
        int result = NativeObjects.create(0);
        Object license = NativeObjects.get(engine, "license");
        boolean licensed = license != null && !license.toString().isEmpty();
        NativeObjects.set(result, "status", licensed ? NOT_AVAILABLE : INVALID_LICENSE);
        NativeObjects.set(result, "statusContext", licensed ? "no recognition in this engine" : "no licence");
        return result;
    }

    @Implementation
    protected static void CloseRecognitionResults(int results) {
    }

    @Implementation
    protected static void CloseEngine(int engine) {
        NativeObjects.close(engine);
    }
}
