/*
 * Reports the SIM operator name from TelephonyManager. It substitutes a decoded default when the
 * manager or name is missing or empty, and a decoded error value when the lookup throws. Each call
 * opens a monitoring event for this detector, and both catch paths record the exception message on
 * it and mark it failed. The decoder adds a shift and subtracts cipherOffset from each char, then
 * optionally rotates and reverses the result. It runs under RotatingCharCipher.lock because it
 * writes that class's static index, current and rotation.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.cipher.RotatingCharCipher;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class OperatorDetector extends ADetector implements IDetector {

    private final Context context;
    private static int sequenceValue;
    /**
     * Subtracted from every char after the per-call shift, so the net change is shift -
     * cipherOffset; for example, a shift of 175 gives +104.
     */
    private static int cipherOffset = 71;
    private static int lastSequence = 1;

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static String decodeShiftedText(int rotation, boolean isReversed, int shift, String text, int length) {
        // chars is null only for null text, and then any positive length fails at the first read.
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (RotatingCharCipher.lock) {
            char[] decoded = new char[length];
            RotatingCharCipher.index = 0;
            while (RotatingCharCipher.index < length) {
                int position = RotatingCharCipher.index;
                RotatingCharCipher.current = chars[position];
                // Char arithmetic wraps modulo 65536, so large shifts simply cycle.
                decoded[RotatingCharCipher.index] = (char) (RotatingCharCipher.current + shift);
                int current = RotatingCharCipher.index;
                decoded[current] -= cipherOffset;
                RotatingCharCipher.index = current + 1;
            }
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // "abcde" becomes "cdeab". Rotation must not exceed length.
            if (rotation > 0) {
                RotatingCharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int tailLength = RotatingCharCipher.rotation;
                System.arraycopy(copy, 0, decoded, length - tailLength, tailLength);
                int headStart = RotatingCharCipher.rotation;
                System.arraycopy(copy, headStart, decoded, 0, length - headStart);
            }
            // Reversal is applied after rotation, so swapping these two steps would give a
            // different string.
            if (isReversed) {
                char[] reversed = new char[length];
                RotatingCharCipher.index = 0;
                while (RotatingCharCipher.index < length) {
                    int position = RotatingCharCipher.index;
                    reversed[position] = decoded[length - position - 1];
                    RotatingCharCipher.index = position + 1;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    public OperatorDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        // The event is created before the lookup so that both catch blocks can record a failure on
        // it.
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.OPERATOR_DETECTOR, false);
        // The default is decoded up front and survives when the manager is null or the name is
        // null or empty.
        String operator = decodeShiftedText(5 - View.MeasureSpec.makeMeasureSpec(0, 0), false,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 175, "",
                5 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeShiftedText(-ImageFormat.getBitsPerPixel(0),
                    false, 177 - TextUtils.lastIndexOf("", '0', 0), "",
                    4 - TextUtils.lastIndexOf("", '0')).intern());
            if (telephonyManager != null) {
                int next = sequenceValue + 93;
                lastSequence = next % 128;
                String simOperatorName = telephonyManager.getSimOperatorName();
                if (next % 2 == 0) {
                    int ignored = 64 / 0;
                }
                // Only a non-empty SIM operator name replaces the default.
                if (simOperatorName != null && !simOperatorName.isEmpty()) {
                    int check = sequenceValue + 99;
                    lastSequence = check % 128;
                    if (check % 2 == 0) {
                        throw null;
                    }
                    operator = simOperatorName;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException gets its own fallback value, separate from the one used for any
            // other exception.
            event.appendMessage(e.getMessage());
            event.fail();
            int rotation = 5 - (android.os.Process.myTid() >> 22);
            long uptimeMillis = SystemClock.uptimeMillis();
            operator = decodeShiftedText(rotation, false, 176 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "",
                    4 - TextUtils.lastIndexOf("", '0')).intern();
        } catch (Exception e) {
            // Any other exception is logged the same way but yields a different decoded value.
            event.appendMessage(e.getMessage());
            event.fail();
            operator = decodeShiftedText((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, false,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 175, "",
                    4 - TextUtils.indexOf("", '0', 0)).intern();
        }
        int step = lastSequence + 63;
        sequenceValue = step % 128;
        if (step % 2 != 0) {
            int ignored = 24 / 0;
        }
        return operator;
    }

}
