/*
 * Returns hashB64 of the telephony device id's bytes. A decoded default is returned when the
 * telephony service is missing, or when the id is null or empty. Any exception thrown while
 * reading is recorded on a monitoring event, the event is failed, and a decoded fallback string is
 * returned. decode and the static parity counters work the same way as in the other detectors.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.stringcodec.runtime.StringDecodeState;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class ImeiDetector extends ADetector implements IDetector {
    private final Context context;
    private static int savedState = 0;
    private static int currentState = 1;
    private static char cipherKeyB = '\u9362';
    private static char cipherKeyC = '\uef6f';
    private static char cipherKeyD = '\u6f93';
    private static char cipherKeyE = '\ucc52';

    public ImeiDetector(Context context) {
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
                    int mixed = newRight + sum ^ (newRight << 4) + cipherKeyD;
                    block[0] = (char) (left - ((newRight >>> 5) + cipherKeyE ^ mixed));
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
        int step = savedState + 119;
        currentState = step % 128;
        int parity = step % 2;
        MonitorEvent createEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.IMEI_DETECTOR, false);
        // The default is decoded before any lookup, so every early return has a value.
        String decodeString = decode("", (byte) KeyEvent.getModifierMetaStateMask() + 6).intern();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(decode("",
                    5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
            // The 46/12 ternary only tests for null. A missing service returns the default without
            // touching the monitoring event.
            if ((telephonyManager != null ? 46 : 12) != 46) {
                return decodeString;
            }
            String deviceId = telephonyManager.getDeviceId();
            if ((deviceId != null ? 62 : 54) == 54) {
                return decodeString;
            }
            int nextStep = savedState + 125;
            currentState = nextStep % 128;
            int nextParity = nextStep % 2;
            // For an odd step, an empty id keeps the default, so it isn't hashed.
            if (nextParity != 0) {
                if (!deviceId.isEmpty()) {
                    // getBytes uses the platform default charset, so the hash depends on that
                    // encoding.
                    decodeString = hashB64(deviceId.getBytes());
                }
                return decodeString;
            }
            deviceId.isEmpty();
            throw null;
        } catch (SecurityException e) {
            createEvent.appendMessage(e.getMessage());
            createEvent.fail();
            return decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 5).intern();
        } catch (Exception e2) {
            createEvent.appendMessage(e2.getMessage());
            createEvent.fail();
            // View.combineMeasuredStates(0, 0) is 0, so this fallback also has length 5.
            decodeString = decode("", View.combineMeasuredStates(0, 0) + 5).intern();
            return decodeString;
        }
    }
}
