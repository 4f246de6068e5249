/*
 * Declares static native methods whose bodies are supplied by native code through JNI. A library
 * providing them must be loaded or registered before the first call, or the call fails with
 * UnsatisfiedLinkError. The class has no fields, so any state shared between calls lives on the
 * native side. Most methods exchange primitives and byte arrays. ied returns certificates, and
 * phs, tbt and xkp return key pairs.
 */
package gli;

import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.BlackAndWhiteKeyAttestationException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidArgumentCryptoException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;

// Bindings to functions implemented in native code.
public class oaw {
    /**
     * Without explicit registration, JNI binds each method to a native symbol derived from package
     * gli, class oaw and the method name, such as Java_gli_oaw_aaw. Renaming or moving the class
     * or any method therefore breaks linking at run time, not at compile time. No name is declared
     * twice, so the short symbol form is enough.
     */
    public static native byte[] aaw(int intValue);
    public static native boolean adl(int intValue, long longValue);
    public static native boolean aeq(boolean flag, int intValue, byte[] data, long longValue, long longValue2);
    public static native void ahq(long longValue, int intValue);
    public static native void aod(int intValue, boolean flag, long longValue, byte[] data);
    public static native void aoh(int intValue, boolean flag, boolean flag2, byte[] data, int intValue2, byte[] data2, boolean flag3);
    public static native boolean bjd(byte[] data, long longValue, boolean flag, boolean flag2, byte[] data2, long longValue2, byte[] data3);
    public static native byte[] bqq(boolean flag, byte[] data, int intValue, byte[] data2, boolean flag2, long longValue, byte[] data3, byte[] data4);
    public static native boolean brc(long longValue, long longValue2, boolean flag, long longValue3, long longValue4, long longValue5, long longValue6);
    /**
     * Takes no arguments and returns nothing, so its only effect can be on state or resources held
     * by the native side. The same holds for ciu, dgn and oox.
     */
    public static native void bsi();
    public static native int bwl(byte[] data, boolean flag);
    public static native int byh(byte[] data, long longValue, byte[] data2, int intValue, boolean flag, long longValue2, int intValue2, byte[] data3, byte[] data4);
    public static native long ccf(long longValue, boolean flag, byte[] data, int intValue, long longValue2, int intValue2, int intValue3, int intValue4);
    public static native int chl(int intValue, boolean flag, byte[] data, byte[] data2, long longValue, int intValue2);
    public static native void ciu();
    public static native void cmw(int intValue, byte[] data, byte[] data2, byte[] data3, byte[] data4);
    public static native byte[] cre(int intValue, byte[] data, long longValue);
    public static native void crv(byte[] data, byte[] data2);
    public static native void dgn();
    public static native byte[] dwn(int intValue);
    public static native byte[] dya(byte[] data, int intValue, int intValue2, long longValue, boolean flag, byte[] data2, boolean flag2, byte[] data3, long longValue2, boolean flag3);
    public static native boolean eat(boolean flag, boolean flag2, long longValue, int intValue, byte[] data);
    public static native void edo(long longValue, boolean flag, long longValue2, int intValue, long longValue3, long longValue4);
    public static native boolean ena(int intValue, byte[] data, byte[] data2, int intValue2, byte[] data3, boolean flag, boolean flag2, int intValue3);
    public static native byte[] eqx(int intValue, boolean flag);
    public static native boolean erb(long longValue);
    public static native int fbg(int intValue, long longValue, long longValue2);
    public static native boolean fbm(int intValue, byte[] data, boolean flag, boolean flag2, long longValue, boolean flag3);
    public static native int fgi(byte[] data, int intValue, byte[] data2, byte[] data3);
    public static native long fyv(boolean flag, byte[] data, long longValue);
    public static native byte[] fzu(boolean flag, int intValue, long longValue, int intValue2, byte[] data, boolean flag2);
    public static native int gdi(int intValue, long longValue);
    public static native byte[] gfp(long longValue, long longValue2, int intValue, int intValue2, long longValue3, long longValue4, byte[] data);
    public static native void guu(int intValue, byte[] data, boolean flag);
    public static native long gwi(int intValue, long longValue, long longValue2, byte[] data, byte[] data2, long longValue3, long longValue4, long longValue5, boolean flag, int intValue2);
    public static native void hck(boolean flag, int intValue, boolean flag2, long longValue, boolean flag3, long longValue2, byte[] data);
    public static native void hjt(long longValue, int intValue, long longValue2, int intValue2, byte[] data, long longValue3);
    /**
     * Java bytes are signed. For example, (byte) 0xFF reaches the native side as the jbyte value
     * -1, and values above 127 must be cast before being passed here or to the other byte
     * parameters.
     */
    public static native byte[] hoy(byte byteValue, long longValue);
    /**
     * Declares checked KeyStoreException, IOException, NoSuchAlgorithmException,
     * CertificateException and BlackAndWhiteKeyAttestationException, so callers must catch or
     * declare them. IllegalArgumentException is unchecked and listed only as information. Native
     * code raises these by throwing Java exceptions, which surface when the call returns.
     */
    public static native Certificate[] ied(String name, boolean flag, boolean flag2) throws KeyStoreException, IllegalArgumentException, IOException, NoSuchAlgorithmException, CertificateException, BlackAndWhiteKeyAttestationException;
    public static native boolean ioh(boolean flag, byte[] data, int intValue, boolean flag2);
    public static native byte[] iqt(byte byteValue, byte[] data, int intValue, int intValue2, int intValue3, long longValue, int intValue4, boolean flag, boolean flag2, long longValue2);
    public static native boolean its(byte[] data, int intValue, byte[] data2, int intValue2, int intValue3, boolean flag, long longValue, long longValue2, byte[] data3, int intValue4);
    public static native byte[] iwq(boolean flag, boolean flag2, boolean flag3, boolean flag4, long longValue);
    public static native byte[] iym(long longValue, boolean flag, int intValue, byte[] data, int intValue2, boolean flag2, int intValue3, boolean flag3);
    public static native boolean jls(byte[] data, int intValue, long longValue, byte[] data2, long longValue2, byte[] data3, int intValue2);
    public static native void jmc(boolean flag, byte[] data, long longValue, byte[] data2, int intValue, byte[] data3, byte[] data4, long longValue2, long longValue3);
    public static native boolean jnf(boolean flag, byte[] data, byte[] data2, long longValue, long longValue2);
    public static native int jum(long longValue, byte[] data, long longValue2, boolean flag, boolean flag2, long longValue3, boolean flag3, long longValue4);
    public static native byte[] jwa(boolean flag, byte[] data, byte[] data2);
    public static native boolean jyl(byte[] data);
    public static native boolean kcz(int intValue, boolean flag, int intValue2, boolean flag2, int intValue3, int intValue4, int intValue5, byte[] data, boolean flag3, int intValue6);
    public static native boolean klv(boolean flag, long longValue, int intValue, boolean flag2, byte[] data);
    public static native boolean kzb(byte[] data, byte[] data2, boolean flag, long longValue, boolean flag2, boolean flag3);
    public static native byte[] ldk(byte[] data, byte[] data2, int intValue, long longValue, int intValue2, long longValue2, long longValue3, int intValue3, byte[] data3, boolean flag);
    public static native long lji(byte byteValue, long longValue, boolean flag, boolean flag2, byte[] data, int intValue, byte[] data2, boolean flag3, boolean flag4, byte[] data3, boolean flag5);
    /**
     * Like vfx, it takes no input and returns a byte array, so its result depends only on
     * native-side state.
     */
    public static native byte[] llg();
    public static native byte[] lnk(byte byteValue, byte[] data, long longValue, byte[] data2, int intValue, int intValue2, byte[] data3, boolean flag, int intValue3, long longValue2, byte[] data4, long longValue3);
    public static native boolean lqu(boolean flag, long longValue, byte[] data, long longValue2, int intValue);
    public static native void lrc(boolean flag, boolean flag2);
    public static native byte[] lrg(boolean flag, byte[] data, byte[] data2);
    public static native long lsq(boolean flag, boolean flag2, int intValue, byte[] data);
    public static native byte[] mav(int intValue, int intValue2);
    public static native byte[] mhq(byte[] data, boolean flag, long longValue, byte[] data2, long longValue2, byte[] data3, int intValue, long longValue3, byte[] data4, int intValue2);
    public static native long moq(byte byteValue, long longValue, boolean flag, byte[] data);
    public static native byte[] mpx(byte byteValue, byte[] data, long longValue, byte[] data2, long longValue2, long longValue3);
    public static native long msy(boolean flag, long longValue, byte[] data, boolean flag2, int intValue, boolean flag3, long longValue2);
    public static native byte[] muh(boolean flag, int intValue, byte[] data, long longValue, byte[] data2, byte[] data3, boolean flag2, boolean flag3);
    public static native int mvt(int intValue, long longValue);
    public static native byte[] nbe(long longValue, long longValue2, boolean flag, boolean flag2, long longValue3, long longValue4, boolean flag3, long longValue5, byte[] data, int intValue);
    public static native long nne(byte byteValue, long longValue, byte byteValue2, boolean flag, long longValue2, byte[] data, byte[] data2, byte[] data3, boolean flag2, byte[] data4, boolean flag3, long longValue3, int intValue, byte[] data5, byte[] data6, int intValue2);
    public static native long noa(byte byteValue, long longValue, byte byteValue2, int intValue, boolean flag, long longValue2, byte[] data, boolean flag2, byte[] data2);
    public static native int npr(boolean flag, int intValue, byte[] data, int intValue2, long longValue);
    public static native void nxt(long longValue, long longValue2, byte[] data, boolean flag, long longValue3, byte[] data2, int intValue);
    public static native long nyi(byte byteValue, int intValue, long longValue, boolean flag, byte[] data, long longValue2, byte[] data2, int intValue2);
    public static native byte[] obr(boolean flag, long longValue, long longValue2, boolean flag2, long longValue3, boolean flag3);
    public static native int ofd(boolean flag, byte[] data, long longValue, int intValue, byte[] data2, long longValue2, boolean flag2, byte[] data3);
    public static native long ojz(byte byteValue, long longValue, boolean flag, byte byteValue2, byte[] data, boolean flag2);
    public static native void oox();
    public static native void otf(byte[] data, byte[] data2, boolean flag, int intValue, boolean flag2);
    /**
     * Has no throws clause, yet JNI code can still throw any exception, checked ones included.
     * Callers therefore cannot rely on the compiler to list what may come back.
     */
    public static native KeyPair phs(String name, Date date, long longValue, byte[] data, byte[] data2, byte[] data3, int intValue, long longValue2);
    public static native int pta(boolean flag, int intValue, boolean flag2);
    public static native long ptu();
    public static native long pvt(byte byteValue, byte[] data, byte[] data2, boolean flag, long longValue, int intValue, boolean flag2, long longValue2, boolean flag3);
    public static native boolean qfh(byte[] data, long longValue, int intValue, int intValue2);
    public static native long qri(boolean flag, boolean flag2, boolean flag3, int intValue, boolean flag4, int intValue2, byte[] data, boolean flag5);
    public static native boolean rdk(boolean flag, long longValue, boolean flag2);
    public static native void rez(byte[] data, long longValue, byte[] data2, long longValue2, long longValue3, long longValue4);
    public static native boolean rfx(int intValue, int intValue2, int intValue3, boolean flag, byte[] data, int intValue4, long longValue, byte[] data2, int intValue5, byte[] data3);
    public static native int rjn(boolean flag, int intValue, byte[] data, long longValue, int intValue2);
    public static native int rlx(long longValue, byte[] data, byte[] data2, long longValue2, int intValue, byte[] data3, byte[] data4, boolean flag, int intValue2, byte[] data5);
    public static native long roh(boolean flag, long longValue, byte[] data);
    public static native int rqx(int intValue, int intValue2, byte[] data, long longValue, boolean flag, int intValue3, int intValue4, int intValue5, boolean flag2, long longValue2);
    public static native int rxc(int intValue, long longValue, boolean flag, long longValue2, boolean flag2, long longValue3, byte[] data, int intValue2);
    public static native int siq(long longValue, boolean flag, byte[] data, int intValue);
    public static native int snc(long longValue, int intValue, int intValue2, long longValue2, boolean flag);
    public static native boolean sri(long longValue, long longValue2, byte[] data, byte[] data2, byte[] data3, byte[] data4);
    public static native boolean sss(byte[] data, boolean flag, long longValue, long longValue2, boolean flag2, byte[] data2, long longValue3, long longValue4);
    public static native int sta(int intValue);
    public static native byte[] stz(long longValue, boolean flag, int intValue);
    public static native void suj(long longValue);
    public static native int sxd(long longValue, byte[] data, int intValue, int intValue2, long longValue2, byte[] data2);
    /**
     * Returns a KeyPair like phs and xkp, but without declared exceptions, so failures arrive
     * unchecked or undeclared.
     */
    public static native KeyPair tbt(String name, int intValue, long longValue, boolean flag, long longValue2, int intValue2);
    public static native boolean teg(long longValue, byte[] data, int intValue);
    public static native boolean tfe();
    public static native byte[] tfx(boolean flag, boolean flag2, long longValue, int intValue, int intValue2, long longValue2);
    public static native void tip(long longValue, boolean flag, byte[] data, int intValue, int intValue2, byte[] data2, int intValue3, int intValue4);
    public static native boolean tml(byte byteValue, long longValue, byte[] data, byte[] data2, byte[] data3, int intValue, boolean flag, byte[] data4);
    public static native boolean ttm(byte[] data, boolean flag);
    public static native void ubl(byte[] data, int intValue);
    public static native void uel(byte[] data, int intValue, boolean flag, boolean flag2, boolean flag3, byte[] data2, boolean flag4, int intValue2);
    public static native void unb(long longValue, byte[] data, long longValue2, int intValue, int intValue2);
    public static native int upd(boolean flag, int intValue, long longValue, int intValue2, boolean flag2, boolean flag3);
    public static native void uzy(boolean flag, long longValue, int intValue, long longValue2, byte[] data, byte[] data2);
    public static native int vei(long longValue, int intValue, int intValue2, long longValue2, long longValue3, long longValue4, long longValue5);
    public static native long vfp(byte byteValue, byte[] data, long longValue, byte byteValue2, byte[] data2, byte[] data3, byte[] data4, byte[] data5);
    public static native byte[] vfx();
    public static native int vtl(int intValue, boolean flag, boolean flag2, int intValue2, long longValue);
    public static native long vwl(byte byteValue, int intValue, long longValue, boolean flag, long longValue2, int intValue2, int intValue3, int intValue4);
    public static native boolean vxg(byte[] data, boolean flag, byte[] data2, int intValue);
    public static native int vya(long longValue, long longValue2, byte[] data, byte[] data2, boolean flag, int intValue, byte[] data3);
    public static native void vzn(long longValue);
    public static native long wns(boolean flag, int intValue);
    public static native byte[] xdn(byte byteValue, long longValue, byte[] data, byte[] data2, int intValue, byte[] data3, int intValue2, long longValue2, int intValue3, byte[] data4, boolean flag, byte[] data5, long longValue3);
    /**
     * Declares NoSuchProviderException, NoSuchAlgorithmException,
     * InvalidAlgorithmParameterException, BlackAndWhiteKeyAttestationException and
     * InvalidArgumentCryptoException as checked, which callers must handle. IllegalStateException
     * is unchecked. The Date argument is a mutable object passed by reference.
     */
    public static native KeyPair xkp(String name, byte[] data, byte byteValue, Date date, long longValue, int intValue, boolean flag, long longValue2, long longValue3, boolean flag2, long longValue4, long longValue5, byte[] data2, long longValue6, long longValue7) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, IllegalStateException, BlackAndWhiteKeyAttestationException, InvalidArgumentCryptoException;
    /**
     * Takes ten raw Class references and an int, with no generics. Any Class value compiles here,
     * so the order of the arguments is the only thing tying each one to its slot.
     */
    public static native void xll(Class type, Class type2, Class type3, Class type4, Class type5, Class type6, Class type7, Class type8, Class type9, Class type10, int intValue);
    /**
     * None of these methods is synchronized, so whether concurrent calls are allowed is decided
     * entirely by the native implementation.
     */
    public static native int xls();
    public static native void xse(int intValue);
    public static native int xuv(byte[] data, int intValue, byte[] data2, boolean flag, byte[] data3, int intValue2, byte[] data4);
    public static native long xze(int intValue, int intValue2, long longValue, int intValue3, int intValue4, long longValue2, boolean flag, long longValue3, boolean flag2);
    public static native long yah(byte[] data, int intValue, long longValue);
    public static native int ybt(int intValue);
    public static native int yer(boolean flag, byte[] data, long longValue);
    public static native byte[] ytp(byte[] data, byte[] data2);
    public static native void yvz(byte[] data, boolean flag, byte[] data2, long longValue);
    public static native int ywr();
    public static native void yzp(int intValue, boolean flag);
    public static native int zll(int intValue);
    public static native void zng(boolean flag, long longValue);
    public static native byte[] zpi(byte[] data, long longValue, boolean flag, int intValue, int intValue2, byte[] data2, int intValue3, byte[] data3);
    public static native int zpr(byte[] data);
    /**
     * Many signatures here take several byte arrays, longs or booleans in a row. Swapping two
     * arguments of the same type compiles without error and only shows up as wrong native
     * behaviour, so calls must follow each signature's positions exactly.
     */
    public static native byte[] zrn(byte byteValue, byte[] data, long longValue, byte byteValue2, long longValue2, int intValue, boolean flag, boolean flag2, int intValue2, byte[] data2, byte[] data3, long longValue3, long longValue4, byte[] data4);
}
