/*
 * Declares two static native entry points; no Java logic or state is kept here.
 */
package app.nativebridge2;

public class NativeBridge {
    public static native void eln(Class<?> cls, int intValue, boolean flag, int secondInt, int thirdInt, long longValue, byte[] data, boolean secondFlag);

    public static native void yvr(long longValue, boolean flag, boolean secondFlag, byte[] data, byte[] secondData, int intValue, byte[] thirdData);
}
