/*
 * Base class for crypto engine components that supplies a Gson instance and a version string
 * produced at run time. decryptText turns four-char key and vector arrays into a keystream, one
 * char per data char, and XORs it with the data and the static keySeed, keyMask and xorKey values
 * while holding CharMixer.lock. getVersion advances two static counters modulo 128 around its
 * call.
 */
package com.alremex.bfi.sea.cryptoengine.common;

import android.graphics.PointF;
import android.view.KeyEvent;

import com.cipher.core.CharMixer;
import com.google.gson.Gson;

public abstract class CryptoEngineCommon {

    private static final String VERSION = "";
    private static char xorKey = '\u7eb8';
    private static long keySeed;
    private static int keyMask;

    // Расшифровка строки потоком, порождаемым из ключа и вектора
    private static String decryptText(int seedKeyLong2, String initVector, String keyText, String errorText, char stringKeyChar) {
        char[] data = errorText != null ? errorText.toCharArray() : (char[]) null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : (char[]) null;
        char[] ivChars = initVector != null ? initVector.toCharArray() : (char[]) null;
        // CharMixer's static index and state are the working variables, hence the lock.
        synchronized (CharMixer.lock) {
            // The clones leave the caller's arrays unchanged; key and vector need at least four
            // chars each, since indices run up to 3.
            char[] seed = (char[]) keyChars.clone();
            char[] curVect = (char[]) ivChars.clone();
            seed[0] = (char) (seed[0] ^ stringKeyChar);
            curVect[2] = (char) (curVect[2] + seedKeyLong2);
            char[] result = new char[data.length];
            CharMixer.index = 0;
            while (CharMixer.index < data.length) {

                char n2 = curVect[(CharMixer.index + 2) % 4];
                // Each step multiplies a seed char by 32718 and adds a vector char: the remainder
                // modulo 65535 becomes the new state and seed char, and the quotient becomes the
                // next vector char.
                CharMixer.state = (char) (((n2 + (seed[CharMixer.index % 4] * 32718)) % 65535));
                curVect[(CharMixer.index + 3) % 4] = (char) ((((seed[(CharMixer.index + 3) % 4] * 32718) + n2) / 65535));
                seed[(CharMixer.index + 3) % 4] = CharMixer.state;
                result[CharMixer.index] = (char) ((CharMixer.state ^ ((char) data[CharMixer.index])) ^ keySeed ^ keyMask ^ xorKey);
                CharMixer.index++;
            }
            return new String(result);
        }
    }

    private static int versionIndex;

    private static int callCounter = 1;

    public String getVersion() {
        int counter = callCounter + 85;
        versionIndex = counter % 128;
        float length = PointF.length(0f, 0f);
        // The sign of the PointF length adds -1, 0 or 1 to the key char.
        String version = decryptText(728199794 - KeyEvent.normalizeMetaState(0), "", "", "", (char) ((length > 0f ? 1 : length == 0f ? 0 : -1) + 10615)).intern();
        counter = versionIndex + 121;
        callCounter = counter % 128;
        return version;
    }
    public Gson gson = new Gson();
}
