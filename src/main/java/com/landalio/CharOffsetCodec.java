package com.landalio;

/**
 * Maps ints to and from a band that starts at 2048. getPrimary folds any int into 2048..65535 with
 * a non-negative modulo 63488, and getSecondary subtracts 2048. getSecondary(getPrimary(v))
 * returns v only for v in 0..63487; other values come back reduced modulo 63488.
 */
public final class CharOffsetCodec extends PointerStrategy {
    public static int stateA = 99;
    public static int stateB = 1;
    public static int modulus = 2;
    public static int checkValue;

    // Remainder shifted into the non-negative range.
    public static int modulo(final int value, final int divisor) {
        // Java's % keeps the sign of the dividend, so modulo(-5, 3) gets -2 here and returns -2 +
        // 3 = 1. A divisor of 0 throws ArithmeticException.
        final int remainder = value % divisor;
        if (remainder >= 0) {
            return remainder;
        }
        final int stateA = CharOffsetCodec.stateA;
        if ((CharOffsetCodec.stateB + stateA) * stateA % CharOffsetCodec.modulus != 0) {
            CharOffsetCodec.stateA = constantSeventySix();
            CharOffsetCodec.stateB = constantSeventySix();
        }
        if (stateA * (CharOffsetCodec.stateB + stateA) % CharOffsetCodec.modulus != 0) {
            CharOffsetCodec.stateA = constantSeventySix();
            CharOffsetCodec.stateB = constantSeventySix();
        }
        return remainder + divisor;
    }

    public static int constantSeventySix() {
        return 76;
    }

    // Maps the value into the range 2048..65535.
    @Override
    public int getPrimary(final int value) {
        // For example, -1 becomes 63487 and then 65535, while 63488 becomes 0 and then 2048.
        final int modulo = modulo(value, 63488);
        final int stateA = CharOffsetCodec.stateA;
        if ((CharOffsetCodec.stateB + stateA) * stateA % CharOffsetCodec.modulus != CharOffsetCodec.checkValue) {
            CharOffsetCodec.stateA = constantSeventySix();
            CharOffsetCodec.checkValue = constantSeventySix();
        }
        if (stateA * (CharOffsetCodec.stateB + stateA) % CharOffsetCodec.modulus != 0) {
            CharOffsetCodec.stateA = 76;
            CharOffsetCodec.checkValue = 59;
        }
        return modulo + 2048;
    }

    @Override
    public int getSecondary(final int value) {
        if ((CharOffsetCodec.stateA + CharOffsetCodec.stateB) * CharOffsetCodec.stateA % CharOffsetCodec.modulus != CharOffsetCodec.checkValue) {
            if ((CharOffsetCodec.stateB + CharOffsetCodec.stateA) * CharOffsetCodec.stateA % CharOffsetCodec.modulus != CharOffsetCodec.checkValue) {
                CharOffsetCodec.stateA = constantSeventySix();
                CharOffsetCodec.checkValue = constantSeventySix();
            }
            CharOffsetCodec.stateA = 65;
            CharOffsetCodec.checkValue = constantSeventySix();
        }
        // There is no range check, so inputs below 2048 give negative results.
        return value - 2048;
    }
}
