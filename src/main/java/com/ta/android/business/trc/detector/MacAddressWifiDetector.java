/*
 * Returns a Base64 hash of the Wi-Fi MAC address reported by WifiManager. When the manager, its
 * connection info or the address is null, or the address is empty, it returns a decoded default
 * string instead. Both the service name passed to getSystemService and the default come from the
 * same block decoder. The decoder holds TeaCipher.lock because it writes TeaCipher's static index
 * and halves. Static counters advance during the call and stay within 0..127.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.cipher.TeaCipher;

public class MacAddressWifiDetector extends ADetector implements IDetector {

    /**
     * Used only to reach the application context for the system service lookup; a null context
     * fails there with a NullPointerException.
     */
    private final Context context;
    private static int lastSequenceValue = 1;
    private static int sequenceValue;
    private static int[] seedKey = {};

    // Decodes an obfuscated string stored as pairs of 32-bit words
    private static String decryptTeaPayload(int[] encoded, int payloadLength) {
        synchronized (TeaCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so payloadLength can be at most twice encoded.length.
            char[] decoded = new char[encoded.length << 1];
            // Cloned so that invertKey, applied before and after every block, leaves seedKey
            // unchanged across calls.
            int[] key = seedKey.clone();
            TeaCipher.index = 0;
            while (TeaCipher.index < encoded.length) {
                int position = TeaCipher.index;
                int high = encoded[position];
                char c0 = block[0] = (char) (high >> 16);
                char c1 = block[1] = (char) high;
                char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                char c3 = block[3] = (char) encoded[position + 1];
                TeaCipher.left = (c0 << 16) + c1;
                TeaCipher.right = (c2 << 16) + c3;
                TeaCipher.invertKey(key);
                // Each round XORs the left half with its round key, mixes it through roundFunction
                // into the right half and swaps the halves; key[16] and key[17] then whiten the
                // result.
                for (int round = 0; round < 16; round++) {
                    TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left ^= key[round]) ^ TeaCipher.right;
                    int swap = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = swap;
                }
                int swap = TeaCipher.left;
                TeaCipher.left = TeaCipher.right;
                TeaCipher.right = swap;
                TeaCipher.right = swap ^ key[16];
                TeaCipher.left ^= key[17];
                int left = TeaCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = TeaCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                TeaCipher.invertKey(key);
                int outPosition = TeaCipher.index;
                decoded[outPosition << 1] = block[0];
                decoded[(outPosition << 1) + 1] = block[1];
                decoded[(outPosition << 1) + 2] = block[2];
                decoded[(outPosition << 1) + 3] = block[3];
                TeaCipher.index = outPosition + 2;
            }
            // Chars past payloadLength are block padding and are dropped; for example, one block
            // gives four chars, and a payloadLength of 4 keeps all of them.
            return new String(decoded, 0, payloadLength);
        }
    }

    public MacAddressWifiDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        int next = lastSequenceValue + 17;
        sequenceValue = next % 128;
        // The default is decoded first, so it is returned unchanged whenever any lookup below
        // yields null or an empty address.
        String result = decryptTeaPayload(new int[]{},
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern();
        Context applicationContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(decryptTeaPayload(new int[]{-517209291, 2076881884},
                4 - View.MeasureSpec.getSize(0)).intern());
        // Each level is null-checked separately, so a missing manager or missing connection info
        // also ends with the default.
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                int step = sequenceValue + 1;
                lastSequenceValue = step % 128;
                String macAddress = connectionInfo.getMacAddress();
                if (macAddress != null) {
                    int check = lastSequenceValue + 107;
                    sequenceValue = check % 128;
                    // An empty address is treated like a missing one rather than being hashed.
                    if (!macAddress.isEmpty()) {
                        int update = lastSequenceValue + 83;
                        sequenceValue = update % 128;
                        // The bytes are taken in the platform default charset before hashing.
                        result = hashB64(macAddress.getBytes());
                    }
                }
            }
        }
        return result;
    }
}
