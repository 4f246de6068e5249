/*
 * Declares a flat set of static native entry points whose bodies live in a native library bound
 * through JNI. The Java side holds no state, checks no arguments and imposes no call order, so any
 * required sequence or shared state lives entirely in the native implementation. Each call passes
 * primitives, byte arrays, Class objects or a Map straight across the boundary and returns
 * whatever the native side produces. Until matching native code is loaded and linked, every call
 * throws UnsatisfiedLinkError.
 */
package app.lorrizo;

import java.util.Map;

/**
 * No fields and no explicit constructor are declared, so instances carry no data and the methods
 * are reached through the class name.
 */
public class LorriZo {

    /**
     * With no parameters, the int result can depend only on state kept by the native side or the
     * process, so two calls are not bound by this declaration to return the same value.
     */
    public static native int jwl();

    /**
     * Byte arrays cross JNI as references to the caller's own array objects, so native code can
     * read them and can also write back into them; a caller reusing a buffer after the call should
     * not assume its contents are unchanged.
     */
    public static native byte[] xme(byte[] bytes1, int intValue1, int intValue2, int intValue3, byte[] bytes2, byte[] bytes3, long longValue1, boolean flag1);

    /**
     * A Java boolean arrives as jboolean, an unsigned 8-bit value where 0 is false, and a long
     * arrives as a 64-bit jlong on every platform, so no long argument here is truncated even on
     * 32-bit devices.
     */
    public static native boolean oel(byte[] bytes1, boolean flag1, long longValue1, boolean flag2, int intValue1, int intValue2, boolean flag3);

    public static native boolean ueh(long longValue1, byte[] bytes1, byte[] bytes2, long longValue2, int intValue1, long longValue3, boolean flag1, byte[] bytes3, boolean flag2);

    public static native boolean yju(long longValue1, boolean flag1, boolean flag2, int intValue1);

    public static native void mbu(long longValue1, long longValue2);

    public static native void fwt(byte[] bytes1, long longValue1, int intValue1, boolean flag1, long longValue2, int intValue2, long longValue3, int intValue3);

    public static native void thl(long longValue1, long longValue2, byte[] bytes1, byte[] bytes2, int intValue1, int intValue2, byte[] bytes3, boolean flag1, long longValue3, byte[] bytes4);

    public static native int the(boolean flag1, long longValue1);

    public static native boolean gfv(int intValue1, long longValue1, long longValue2, long longValue3, long longValue4, long longValue5, boolean flag1, byte[] bytes1);

    public static native byte[] rgt(int intValue1);

    /**
     * Generics are erased at runtime, so native code receives a plain java.util.Map and must
     * itself cope with keys that are not Integer or values that are not byte arrays, which can
     * reach it through unchecked casts.
     */
    public static native void yrm(Map<Integer, byte[]> byteMap, byte[] bytes1, long longValue1, int intValue1, boolean flag1, int intValue2, byte[] bytes2, int intValue3, byte[] bytes3, int intValue4, int intValue5);

    public static native int anb(boolean flag1, long longValue1);

    public static native void xil(long longValue1, byte[] bytes1, int intValue1, boolean flag1);

    public static native void wvn(long longValue1, long longValue2, int intValue1, byte[] bytes1, boolean flag1);

    public static native void lgz(byte[] bytes1, long longValue1, int intValue1);

    public static native void uoc(int intValue1, int intValue2, int intValue3, byte[] bytes1);

    public static native void hax(byte[] bytes1, byte[] bytes2);

    public static native byte[] iqk(byte[] bytes1, boolean flag1, byte[] bytes2, byte[] bytes3, boolean flag2, boolean flag3, int intValue1, boolean flag4, int intValue2);

    public static native void fzv(long longValue1, long longValue2, byte[] bytes1);

    public static native void tyo(byte[] bytes1, boolean flag1, byte[] bytes2, int intValue1, boolean flag2, long longValue1, int intValue2, byte[] bytes3);

    /**
     * Twelve raw Class references go across in one call, so native code receives the class objects
     * themselves, not instances of those classes; raw Class means the compiler checks nothing
     * about which classes are passed.
     */
    public static native void yqg(Class type1, Class type2, Class type3, Class type4, Class type5, Class type6, Class type7, Class type8, Class type9, Class type10, Class type11, Class type12, long longValue1, long longValue2, boolean flag1, byte[] bytes1, long longValue3);

    public static native long duw(long longValue1, byte[] bytes1, byte[] bytes2, byte[] bytes3, byte[] bytes4, byte[] bytes5, byte[] bytes6, int intValue1, long longValue2, byte[] bytes7, byte[] bytes8);

    public static native byte[] abx(long longValue1, long longValue2, long longValue3, byte[] bytes1, int intValue1, int intValue2, int intValue3, byte[] bytes2, long longValue4);

    public static native boolean bcg(long longValue1, boolean flag1, long longValue2, long longValue3, byte[] bytes1, long longValue4);

    public static native byte[] mvg(byte[] bytes1, long longValue1, long longValue2);

    public static native long rlw(int intValue1);

    public static native byte[] cnb(int intValue1);


    public static native long xnn(byte[] bytes1, boolean flag1, long longValue1, long longValue2, boolean flag2);

    /**
     * With no parameters and no return value, any effect of this call can only be a side effect
     * inside native state or the process.
     */
    public static native void bir();

    public static native void tlj(long longValue1, long longValue2, int intValue1, boolean flag1);

    public static native void ooy(int intValue1, long longValue1, int intValue2, byte[] bytes1, long longValue2, int intValue3, boolean flag1, long longValue3, long longValue4);

    public static native boolean ola(long longValue1, boolean flag1, int intValue1);

    public static native byte[] drx(long longValue1, byte[] bytes1, int intValue1, int intValue2, byte[] bytes2, boolean flag1);

    public static native long cok(long longValue1, int intValue1, boolean flag1);

    public static native boolean lad(byte[] bytes1, byte[] bytes2, boolean flag1, long longValue1);

    public static native int cfh(boolean flag1);

    public static native void mmx(byte[] bytes1, boolean flag1, byte[] bytes2, boolean flag2, int intValue1, int intValue2, int intValue3, boolean flag3, boolean flag4);

    /**
     * No arguments are taken, so the boolean answer comes only from state the native side can see
     * at the moment of the call.
     */
    public static native boolean pgu();

    public static native void ehw(long longValue1, byte[] bytes1, long longValue2, byte[] bytes2);

    public static native byte[] idn(long longValue1);

    public static native void pxb(byte[] bytes1, int intValue1, int intValue2);

    /**
     * Like qcy below, this takes nothing and returns a 64-bit value produced entirely on the
     * native side.
     */
    public static native long wug();

    public static native long qcy();

    public static native long qks(byte[] bytes1, int intValue1, int intValue2, int intValue3, boolean flag1);

    public static native boolean llp(byte[] bytes1, int intValue1, int intValue2, boolean flag1, int intValue3, long longValue1);

    public static native boolean fcg(boolean flag1, boolean flag2, int intValue1, int intValue2, int intValue3);

    public static native boolean ptc(int intValue1, long longValue1, boolean flag1, boolean flag2);

    public static native void mbr(long longValue1, long longValue2);

    public static native void vxt(long longValue1, byte[] bytes1);

    public static native int vvp(byte[] bytes1, boolean flag1);

    public static native void wwm(int intValue1, long longValue1);

    public static native void fuc(long longValue1, byte[] bytes1);

    public static native void ajf(byte[] bytes1, boolean flag1, boolean flag2, long longValue1, byte[] bytes2, long longValue2);

    public static native void eqt(byte[] bytes1, boolean flag1, long longValue1, boolean flag2, boolean flag3, int intValue1);

    public static native long dky(long longValue1, byte[] bytes1, byte[] bytes2, boolean flag1, byte[] bytes3, boolean flag2, int intValue1, long longValue2, byte[] bytes4);

    public static native boolean ooh(int intValue1, byte[] bytes1, long longValue1, int intValue2, byte[] bytes2, byte[] bytes3, byte[] bytes4, int intValue3, boolean flag1);

    public static native int dnj(int intValue1, byte[] bytes1, boolean flag1);

    public static native byte[] kdl(byte[] bytes1, int intValue1);

    public static native boolean fro(boolean flag1, int intValue1, int intValue2, boolean flag2);

    public static native void dod(int intValue1, long longValue1, byte[] bytes1, boolean flag1, long longValue2, long longValue3, byte[] bytes2);

    public static native void mar(int intValue1, long longValue1, long longValue2, long longValue3, byte[] bytes1, int intValue2, long longValue4, boolean flag1);

    public static native int sge(byte[] bytes1, long longValue1);

    public static native long pwk(byte[] bytes1, int intValue1, int intValue2, int intValue3, long longValue1, boolean flag1, long longValue2, int intValue4);

    public static native int xtq(boolean flag1, int intValue1, int intValue2, int intValue3, int intValue4, byte[] bytes1, boolean flag2, boolean flag3, boolean flag4);

    public static native void mtf(int intValue1, boolean flag1, boolean flag2, boolean flag3, int intValue2, long longValue1, long longValue2, int intValue3, boolean flag4, byte[] bytes1);

    public static native int clw(int intValue1, int intValue2, int intValue3, byte[] bytes1, int intValue4, byte[] bytes2, byte[] bytes3);

    public static native void ioc(byte[] bytes1, byte[] bytes2, int intValue1, int intValue2, boolean flag1, byte[] bytes3, long longValue1);

    public static native void het(boolean flag1, long longValue1, int intValue1, byte[] bytes1);

    public static native byte[] ppu(boolean flag1);

    public static native byte[] qqu(long longValue1, byte[] bytes1);

    public static native boolean mue(byte[] bytes1, boolean flag1);

    public static native int myg(boolean flag1, byte[] bytes1, long longValue1, byte[] bytes2, long longValue2);

    public static native void nbn(boolean flag1);

    public static native void nio(int intValue1);

    public static native boolean kty();

    public static native boolean osf(byte[] bytes1, byte[] bytes2, int intValue1, int intValue2, long longValue1);

    public static native int pkk(byte[] bytes1, byte[] bytes2, long longValue1, long longValue2, byte[] bytes3);

    public static native void ozh(int intValue1, int intValue2, int intValue3, byte[] bytes1, boolean flag1);

    public static native void srk(long longValue1, long longValue2, long longValue3, long longValue4, boolean flag1, byte[] bytes1, int intValue1);

    /**
     * Like yrm, this receives the Map as an erased java.util.Map, so the native side sees whatever
     * entries the caller placed in it, with no element types checked here.
     */
    public static native long rob(Map<Integer, byte[]> byteMap, byte[] bytes1, int intValue1, byte[] bytes2, int intValue2, byte[] bytes3, boolean flag1, int intValue3, boolean flag2, boolean flag3, long longValue1);

    public static native byte[] zks(byte[] bytes1, byte[] bytes2);

    public static native void yeu(byte[] bytes1, byte[] bytes2, long longValue1);

    /**
     * A byte[] result is an array allocated or chosen by native code; nothing in this declaration
     * rules out a null return, so callers should allow for one.
     */
    public static native byte[] uir(int intValue1, int intValue2, int intValue3);

    public static native byte[] tub(long longValue1, int intValue1, int intValue2, int intValue3, boolean flag1, byte[] bytes1, int intValue4);

    public static native byte[] zss(long longValue1, long longValue2, long longValue3, boolean flag1, long longValue4, int intValue1);

    public static native boolean yua(long longValue1, long longValue2, int intValue1);

    public static native long ywe(int intValue1, byte[] bytes1, long longValue1, int intValue2, int intValue3);

    public static native byte[] gkf(int intValue1, int intValue2, int intValue3, byte[] bytes1, int intValue4, byte[] bytes2);

    public static native byte[] fqg(long longValue1);

    public static native byte[] bnz(boolean flag1, byte[] bytes1, boolean flag2, int intValue1);

    public static native byte[] bof(long longValue1, byte[] bytes1, long longValue2, long longValue3, long longValue4);

    public static native boolean bgd(boolean flag1, boolean flag2, long longValue1, byte[] bytes1, boolean flag3, long longValue2);

    public static native byte[] bvm(boolean flag1, boolean flag2, boolean flag3, byte[] bytes1);

    public static native void dgs(int intValue1, byte[] bytes1, long longValue1);

    public static native void egb();

    public static native boolean fnb(int intValue1, int intValue2, byte[] bytes1, int intValue3, byte[] bytes2, boolean flag1, boolean flag2);

    public static native int jst(int intValue1, byte[] bytes1, long longValue1, int intValue2, int intValue3, byte[] bytes2, int intValue4, long longValue2);

    public static native byte[] ojt(byte[] bytes1, long longValue1);

    public static native long qqj(int intValue1, int intValue2, boolean flag1, boolean flag2, boolean flag3, int intValue3, long longValue1);

    public static native boolean zta(long longValue1, byte[] bytes1, long longValue2, byte[] bytes2, byte[] bytes3);

    /**
     * No name in this class is overloaded, so JNI can bind each method by its short symbol name,
     * for example Java_app_lorrizo_LorriZo_zym for this one, with no signature suffix. Renaming a
     * method, changing its parameter list or moving the class breaks binding, whether the native
     * side uses exported symbols or RegisterNatives, and an added overload would change which
     * symbol names apply.
     */
    public static native boolean zym(int intValue1, long longValue1);

}
