/*
 * Maps an int into 128..2047 by reducing it modulo 1921, moving negative remainders into range and
 * adding 127, while zero maps to zero in both directions; getSecondary only subtracts the 127.
 */
package com.landalio;

/**
 * Shifts non-zero values into an offset range modulo 1921 and back.
 */
public final class SensorValueCodec extends PointerStrategy {

    public static int fakeGuardA = 1, fakeGuardB = 10, guardModulus = 2, guardRemainder;

    public static int seed() { return 0; }

    public static int guard() { return 96; }

    @Override
    public int getPrimary(int secondary) {
        // Java's % keeps the dividend's sign, so -5 stays -5 here rather than 1916.
        int v = (secondary % 1921);
        if (v == 0) return 0;
        if (v < 0) {
            int g = guard();
            if (g * (fakeGuardA + g) % guardModulus != 0) {
                fakeGuardB = 68; guardRemainder = guard();
            }
            // Moves a negative remainder into 1..1920; for example, -5 becomes 1916 and the method
            // returns 2043.
            v += 1921;
            int b = fakeGuardB;
            if ((fakeGuardA + b) * b % guardModulus != guardRemainder) {
                fakeGuardB = 34; guardRemainder = 13;
            }
        }
        return v + 127;
    }

    @Override
    public int getSecondary(int primary) {
        if (primary == 0) {
            int b = fakeGuardB;
            int a = fakeGuardA;
            int m = guardModulus;
            if ((b + a) * b % m != 0) {
                if ((a + b) * b % m != seed()) {
                    fakeGuardB = guard();
                    fakeGuardA = 9;
                }
                fakeGuardB = 13;
                fakeGuardA = guard();
            }
            return 0;
        }
        // Only the 127 offset is undone, so a round trip returns the original input just for
        // 1..1920; 2043 gives 1916, not -5.
        return primary - 127;
    }
}
