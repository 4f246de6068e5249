/*
 * Reads three app assets whose names come from decode, joins their bytes in a fixed order and
 * returns hashB64 of the result. If any read throws IOException, the error message goes onto a
 * monitoring event, the event is failed, and a decoded fallback is returned in place of the hash.
 * getAssetsFile and hashB64 are inherited. decode uses the same lock-guarded static index in
 * StringDecodeState as the other detectors, and static counters modulo 128 are advanced on each
 * call.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.stringcodec.runtime.StringDecodeState;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;

public class HashOfJSCDetector extends ADetector implements IDetector {
    private static int savedState = 0;
    private final Context context;
    private static int currentState = 1;
    private static char cipherKeyA = '\u0a54';
    private static char cipherKeyB = '\u5881';
    private static char cipherKeyC = '\u2826';
    private static char cipherKeyE = '\u7046';

    public HashOfJSCDetector(Context context) {
        this.context = context;
    }

    // Decrypts pairs of chars with a 16-round TEA-style block cipher.
    private static String decode(String str, int length) {
        char[] encoded = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringDecodeState.lock) {
            char[] decoded = new char[encoded.length];
            StringDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = StringDecodeState.index;
                if (position >= encoded.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = encoded[position];
                position++;
                block[1] = encoded[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + cipherKeyB ^ (left >>> 5) + cipherKeyC));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + cipherKeyE;
                    block[0] = (char) (left - ((newRight >>> 5) + cipherKeyA ^ mixed));
                    sum -= 40503;
                }
                int offset = StringDecodeState.index;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                StringDecodeState.index = offset + 2;
            }
        }
    }

    @Override
    public String getValue() {
        int step = savedState + 19;
        currentState = step % 128;
        int parity = step % 2;
        // The event is created on every call but marked failed only in the IOException handler.
        MonitorEvent createEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.HASH_OF_JSC_DETECTOR, false);
        // The three name lengths work out to 28 (indexOf returns -1 when '0' is absent), then 29
        // and 32, as long as the scroll delay and minimum fling velocity are below 65536 so their
        // shifts give 0.
        String firstAssetName = decode("",
                TextUtils.indexOf("", '0') + 29).intern();
        String secondAssetName = decode("",
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29).intern();
        String thirdAssetName = decode("",
                32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        String hash;
        try {
            byte[] firstAsset = getAssetsFile(context, firstAssetName);
            byte[] secondAsset = getAssetsFile(context, secondAssetName);
            byte[] thirdAsset = getAssetsFile(context, thirdAssetName);
            // The assets are concatenated in first, second, third order. Changing that order
            // changes the hash.
            byte[] combined = new byte[firstAsset.length + secondAsset.length + thirdAsset.length];
            System.arraycopy(firstAsset, 0, combined, 0, firstAsset.length);
            System.arraycopy(secondAsset, 0, combined, firstAsset.length, secondAsset.length);
            System.arraycopy(thirdAsset, 0, combined, firstAsset.length + secondAsset.length, thirdAsset.length);
            hash = hashB64(combined);
        } catch (IOException e) {
            createEvent.appendMessage(e.getMessage());
            createEvent.fail();
            // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the fallback
            // has length 5.
            hash = decode("", View.resolveSize(0, 0) + 5).intern();
        }
        int nextStep = savedState + 31;
        currentState = nextStep % 128;
        // The 37/70 ternary means an odd nextStep returns the hash.
        if ((nextStep % 2 == 0 ? 37 : 70) != 37) {
            return hash;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
