package com.ta.android.business.trc.detector;

import android.content.Context;
import android.os.PowerManager;

import com.stringcodec.runtime.DeltaCharCipher;

public class IsScreenOnDetector extends ADetector implements IDetector {
    private final Context context;
    private static int savedState = 0;
    private static int currentState = 1;
    private static char[] encodedChars = {};

    public IsScreenOnDetector(Context context) {
        this.context = context;
    }

    private static String decode(String str, int[] params, boolean reverse) {
        try {
            byte[] bits = (byte[]) (str != null ? str.getBytes("") : str);
            String decoded;
            synchronized (DeltaCharCipher.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DeltaCharCipher.index = 0;
                    char previous = '\u0000';
                    while (true) {
                        int index = DeltaCharCipher.index;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        DeltaCharCipher.index = index;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DeltaCharCipher.index = 0;
                    while (true) {
                        int index = DeltaCharCipher.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DeltaCharCipher.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DeltaCharCipher.index = 0;
                    while (true) {
                        int index = DeltaCharCipher.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DeltaCharCipher.index = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getValue() {
        int step = IsScreenOnDetector.currentState + 49;
        IsScreenOnDetector.savedState = step % 128;
        int parity = step % 2;
        int[] params = {};
        int noThrow = 0;
        String decodeString = decode("", params, false).intern();
        PowerManager powerManager = (PowerManager) context.getSystemService(decode("",
                new int[]{}, false).intern());
        if ((powerManager != null ? 0 : 1) == 0 && (powerManager.isScreenOn() ? 28 : 66) == 28) {
            int nextStep = IsScreenOnDetector.savedState + 43;
            IsScreenOnDetector.currentState = nextStep % 128;
            int nextParity = nextStep % 2;
            decodeString = decode("", new int[]{}, true).intern();
        }
        int finalStep = IsScreenOnDetector.savedState + 103;
        IsScreenOnDetector.currentState = finalStep % 128;
        if ((finalStep % 2 == 0 ? 1 : noThrow) != 1) {
            return decodeString;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
