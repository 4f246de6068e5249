/*
 * Declares eight native setters, each passing one int for a handle. They cover signature, date,
 * payee name, payor name and address, endorsement, CAR, LAR and codeline.
 */
package com.lorratec.jni;

public class NativeCheckInvalidityDetails  {
    public static native void setSignature(int handle, int value);

    public static native void setDate(int handle, int value);

    public static native void setPayeeName(int handle, int value);

    public static native void setPayorsNameAndAddress(int handle, int value);

    public static native void setPayeeEndorsement(int handle, int value);

    public static native void setCAR(int handle, int value);

    public static native void setLAR(int handle, int value);

    public static native void setCodeline(int handle, int value);
}
