/*
 * Declares a second set of static native entry points, bound through JNI like LorriZo, with no
 * Java-side state, argument checks or call order. Besides primitives and byte arrays, some calls
 * hand native code Android SensorEvent objects or an IPanic instance. Three methods return
 * Strings, one returns an int array, and the rest return primitives, byte arrays or nothing.
 */
package app.nativebridge;

import android.hardware.SensorEvent;

import com.talnora.fpl.ita.secu.bw.client.IPanic;

public class NativeBridge {

    /**
     * The returned String is created on the native side, and nothing in this declaration rules out
     * a null result.
     */
    public static native String qda(long longValue1, long longValue2, long longValue3, long longValue4, byte[] bytes1, boolean flag1, long longValue5, byte[] bytes2);

    public static native long fme(int intValue1, long longValue1, byte[] bytes1, boolean flag1, int intValue2, boolean flag2, long longValue2, int intValue3, long longValue3);

    public static native String wyt(long longValue1, byte[] bytes1, byte[] bytes2, boolean flag1, long longValue2, long longValue3);

    public static native void udc(long longValue1, byte[] bytes1, long longValue2, byte[] bytes2);

    public static native long qyw(byte[] bytes1, int intValue1, long longValue1, boolean flag1, byte[] bytes2, boolean flag2);

    public static native boolean lxx(int intValue1, long longValue1, byte[] bytes1, byte[] bytes2, boolean flag1, long longValue2, int intValue2, byte[] bytes3, int intValue3, byte[] bytes4);

    public static native byte[] gqa(byte[] bytes1, boolean flag1, boolean flag2, byte[] bytes2, int intValue1);

    public static native boolean dqs(boolean flag1, int intValue1, boolean flag2, long longValue1, int intValue2, byte[] bytes1, boolean flag3);

    public static native byte[] lpn();

    public static native boolean crc(int intValue1, long longValue1, boolean flag1, long longValue2, boolean flag2, long longValue3, byte[] bytes1, boolean flag3);

    /**
     * The IPanic object crosses as a live reference, so native code can call its methods during
     * this call and can keep it past the call by taking a global reference.
     */
    public static native int elw(IPanic panic, byte[] bytes1, byte[] bytes2, long longValue1, long longValue2, byte[] bytes3, long longValue3, long longValue4, boolean flag1);

    /**
     * The Android framework may reuse SensorEvent objects between deliveries, so native code that
     * keeps this reference beyond the call can later see different readings in the same object.
     */
    public static native void fzm(SensorEvent event, boolean flag1, long longValue1);

    public static native boolean foh(int intValue1);

    public static native void hbl(int intValue1, byte[] bytes1, boolean flag1, long longValue1, byte[] bytes2, int intValue2);

    public static native void xzb(boolean flag1, int intValue1, boolean flag2, boolean flag3, byte[] bytes1, long longValue1);

    /**
     * Only a boolean goes in, so the returned array's contents come from native state selected by
     * that flag.
     */
    public static native byte[] tun(boolean flag1);

    public static native void hcc(byte[] bytes1, int intValue1, long longValue1, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, int intValue2, long longValue2);

    public static native int fxq(boolean flag1, byte[] bytes1);

    public static native void ucl(byte[] bytes1, boolean flag1, long longValue1, boolean flag2);

    public static native boolean upj(byte[] bytes1, boolean flag1, int intValue1, byte[] bytes2);

    public static native boolean gcf(boolean flag1, boolean flag2, boolean flag3, long longValue1, long longValue2, long longValue3, byte[] bytes1, long longValue4);

    public static native void acw(boolean flag1, boolean flag2, int intValue1, int intValue2, int intValue3, long longValue1, byte[] bytes1);

    public static native byte[] bju(byte[] bytes1, boolean flag1, int intValue1, long longValue1, int intValue2, int intValue3, byte[] bytes2, long longValue2, long longValue3, int intValue4);

    public static native long wpd(byte[] bytes1, long longValue1, long longValue2);

    public static native boolean mlo(boolean flag1, int intValue1, int intValue2, boolean flag2, byte[] bytes1);

    public static native void avw(long longValue1, int intValue1, boolean flag1, byte[] bytes1, byte[] bytes2, byte[] bytes3);

    public static native boolean yni(int intValue1, int intValue2, byte[] bytes1, long longValue1, int intValue3, byte[] bytes2, long longValue2, long longValue3);

    public static native boolean oax(int intValue1, boolean flag1, long longValue1, boolean flag2, int intValue2, long longValue2, int intValue3, long longValue3);

    public static native long gnd(boolean flag1, boolean flag2, long longValue1);

    public static native int lbk(boolean flag1, boolean flag2, boolean flag3, boolean flag4, int intValue1, boolean flag5, byte[] bytes1);

    public static native void asi(long longValue1, boolean flag1, long longValue2, int intValue1, boolean flag2);

    public static native void use(int intValue1, byte[] bytes1, byte[] bytes2, long longValue1, boolean flag1, long longValue2, byte[] bytes3, boolean flag2, int intValue2);

    public static native byte[] snp(int intValue1, int intValue2, boolean flag1, long longValue1);

    public static native long ycy(byte[] bytes1, int intValue1, long longValue1, long longValue2);

    public static native int pud(byte[] bytes1, int intValue1, byte[] bytes2, long longValue1, boolean flag1, long longValue2, long longValue3, boolean flag2, int intValue2);

    public static native int xzv(int intValue1, byte[] bytes1, long longValue1);

    public static native void diq(long longValue1, boolean flag1);

    public static native int djg(long longValue1);

    /**
     * No arguments are taken, so the 64-bit result comes only from state held on the native side.
     */
    public static native long gnw();

    public static native byte[] hko(long longValue1, int intValue1, byte[] bytes1, byte[] bytes2, boolean flag1, int intValue2, byte[] bytes3);

    public static native byte[] fua(long longValue1, byte[] bytes1);

    public static native int hum(long longValue1, long longValue2, boolean flag1, long longValue3, long longValue4, boolean flag2, byte[] bytes1, int intValue1, boolean flag3, boolean flag4);

    public static native int bwd(int intValue1, int intValue2, byte[] bytes1, int intValue3, byte[] bytes2, byte[] bytes3);

    public static native int kcu(boolean flag1, int intValue1, byte[] bytes1, byte[] bytes2, long longValue1, long longValue2, boolean flag2);

    public static native void fdv(boolean flag1, long longValue1, int intValue1, int intValue2);

    public static native boolean kib(long longValue1, boolean flag1, byte[] bytes1);

    public static native byte[] nme(int intValue1, int intValue2, byte[] bytes1, int intValue3, int intValue4, byte[] bytes2);

    public static native int pmj(byte[] bytes1, boolean flag1, boolean flag2, byte[] bytes2, int intValue1, int intValue2);

    /**
     * This is the second method that receives a SensorEvent; it is subject to the same reuse
     * behaviour as fzm, so any values native code needs later must be copied out during the call.
     */
    public static native void leu(SensorEvent event, int intValue1, byte[] bytes1, int intValue2, int intValue3, byte[] bytes2, byte[] bytes3, boolean flag1, byte[] bytes4, byte[] bytes5, byte[] bytes6);

    public static native boolean hcg(int intValue1, byte[] bytes1, long longValue1, boolean flag1, long longValue2, boolean flag2, long longValue3, int intValue2, byte[] bytes2, boolean flag3);

    public static native void wzc(int intValue1, boolean flag1, byte[] bytes1, long longValue1, long longValue2, int intValue2, long longValue3);

    public static native boolean ras(byte[] bytes1, boolean flag1, long longValue1, byte[] bytes2, byte[] bytes3, int intValue1, boolean flag2);

    public static native byte[] buj(long longValue1, int intValue1, long longValue2, boolean flag1, int intValue2, long longValue3, long longValue4, int intValue3, boolean flag2);

    /**
     * The int[] is allocated by native code and handed back as a new Java array reference, whose
     * length is set on the native side and not by the int argument in this declaration.
     */
    public static native int[] omm(byte[] bytes1, int intValue1);

    public static native boolean gkn(byte[] bytes1);

    public static native byte[] acz(byte[] bytes1, long longValue1, long longValue2);

    public static native long yss(boolean flag1, int intValue1, boolean flag2, boolean flag3, boolean flag4, long longValue1, long longValue2, long longValue3);

    public static native int zcu(boolean flag1, boolean flag2, boolean flag3, long longValue1, long longValue2, int intValue1, long longValue3);

    public static native int ccm(boolean flag1);

    public static native boolean brn(long longValue1, long longValue2);

    public static native int ffp(long longValue1, boolean flag1);

    /**
     * Like gnw, this takes nothing and returns a 64-bit value produced entirely on the native
     * side.
     */
    public static native long kbh();

    public static native long skw(int intValue1, boolean flag1, boolean flag2, byte[] bytes1, int intValue2, long longValue1, byte[] bytes2, long longValue2, int intValue3, long longValue3);

    public static native int tgj(boolean flag1, byte[] bytes1, byte[] bytes2, byte[] bytes3, long longValue1);

    /**
     * Method names in this class are unique, so each binds by a short symbol such as
     * Java_app_nativebridge_NativeBridge_vwe. The package path is part of every such symbol, so
     * moving or renaming the class breaks all of these bindings at once.
     */
    public static native String vwe(byte[] bytes1, int intValue1, int intValue2, long longValue1, int intValue3, long longValue2, boolean flag1);

}
