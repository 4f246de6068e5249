/*
 * Reports a value derived from the running app's own first signing certificate. getValue asks the
 * PackageManager for the package's signatures, takes the character form of the first one and
 * passes its bytes to the inherited hash method. When there are no signatures, or the first one
 * yields no text, a decoded constant is returned instead; a different decoded constant is returned
 * when any exception is raised. decryptString builds those constants by XOR against a static key
 * while holding a shared lock.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.view.ViewConfiguration;

import com.strings.cipher.XorCipher;

public class SignatureDetector extends ADetector implements IDetector {

    private final Context context;

    /**
     * Mixed into every character that decryptString produces, so changing it changes every
     * constant decoded in this class.
     */
    private static long xorKey = 2641315091556986995L;
    // Opaque counters updated along the control flow
    private static int flowState;
    private static int flowCounter = 1;

    public SignatureDetector(Context context) {
        this.context = context;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String text, int sz) {
        char[] var_text = text != null ? text.toCharArray() : null;

        // XorCipher.key and XorCipher.cursor are shared static fields, so the loop holds
        // XorCipher.lock; without it, concurrent callers would overwrite each other's cursor in
        // mid-loop.
        synchronized (XorCipher.lock) {
            XorCipher.key = sz;
            char[] buffer = new char[var_text.length];
            for (XorCipher.cursor = 0; XorCipher.cursor < var_text.length; XorCipher.cursor++) {
                // Computed as input ^ (key * cursor) ^ xorKey, since * binds tighter than ^, then
                // cut to 16 bits by the char cast; at cursor 0 the middle term is 0 and only
                // xorKey changes the character.
                buffer[XorCipher.cursor] = (char) (var_text[XorCipher.cursor] ^ XorCipher.key * XorCipher.cursor ^ xorKey);
            }

            return new String(buffer);
        }
    }


    @Override
    public String getValue() {
        // Kept as the result when signatures is null or empty, or when the first entry gives null
        // or empty text.
        String securePackageCertificate = decryptString("", 48647 + Color.red(0)).intern();

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            if (signatures != null) {
                int step = flowState + 75;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    int length = signatures.length;
                    throw null;
                }

                if (signatures.length > 0 && signatures[0] != null) {
                    // Only the first signature is read; toCharsString returns the certificate
                    // encoding as hex text.
                    String certificateRaw = signatures[0].toCharsString();

                    if (certificateRaw != null && !certificateRaw.isEmpty()) {
                        step = flowCounter + 111;
                        flowState = step % 128;
                        securePackageCertificate = hash(certificateRaw.getBytes());
                        step = flowCounter + 89;
                        flowState = step % 128;
                    }
                }
            }
        } catch (Exception exception) {
            // Exceptions are not propagated; the caller gets a decoded fallback string instead.
            return decryptString("", 48647 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        }

        int step = flowCounter + 7;
        flowState = step % 128;
        return securePackageCertificate;
    }

}
