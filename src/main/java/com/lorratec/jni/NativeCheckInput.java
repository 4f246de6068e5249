/*
 * Declares native methods keyed by an int handle: two getters return ints, and seven setters each
 * pass one int option. The options cover currency, country, amount recognition, legal-amount
 * policies and invalidity detection. No state is kept in Java.
 */
package com.lorratec.jni;

public class NativeCheckInput  {
    public static native int getFieldsInput(int handle);

    public static native int getInvalidityDetails(int handle);

    public static native void setCurrency(int handle, int value);

    public static native void setAmountRecognition(int handle, int value);

    public static native void setLegalAmountPolicy(int handle, int value);

    public static native void setPrintedLegalAmountPolicy(int handle, int value);

    public static native void setInvalidityDetection(int handle, int value);

    public static native void setRearInvalidityDetection(int handle, int value);

    public static native void setCountry(int handle, int value);
}
