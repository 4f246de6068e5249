/*
 * Declares native engine calls that create from a string, set a license, process input into
 * output, and close.
 */
package com.lorratec.jni;

public class NativeEngine  {
    public static native void CloseEngine(int engine);

    public static native void CloseRecognitionResults(int results);

    public static native int InitializeEngine(String value);

    public static native int ProcessImage(int engine, int input, int output);

    public static native void SetLicense(int engine, String license);
}
