/*
 * Rebuilds one string from two hex-encoded parts. Each part is hex-decoded, then XORed character
 * by character with its own key (xkp for xp, xkm for xm), and the two results are joined in that
 * order.
 */
package fr.lorveto.shared.android.network.datasource;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

import timber.log.Timber;

public final class XorDecoder {

    public static String xorDecode(String xp, String xm, String xkp, String xkm) {
        try {
            String p = new String(Hex.decodeHex(xp.toCharArray()));
            StringBuilder pString = new StringBuilder();
            for (int i = 0; i < p.length(); ++i) {
                pString.append((char) ((int) p.charAt(i) ^ (int) xkp.charAt(i)));
            }

            String m = new String(Hex.decodeHex(xm.toCharArray()));
            StringBuilder mString = new StringBuilder();
            for (int i = 0; i < m.length(); ++i) {
                mString.append((char) ((int) m.charAt(i) ^ (int) xkm.charAt(i)));
            }

            return pString.toString() + mString.toString();
        } catch (DecoderException exception) {
            Timber.e(exception, "Cannot decode xored content");
        }
        // Null comes back only when either input is not valid hex; each key must be at least as
        // long as its decoded part, or charAt throws.
        return null;
    }
}
