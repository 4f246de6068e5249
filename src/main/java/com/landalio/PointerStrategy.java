/*
 * Holds three shared PointerStrategy instances, all built once in the static block, and picks one
 * of them from the set bits of an int. Each subclass supplies its own getPrimary and getSecondary
 * results. The guard tests only touch the guard fields.
 */
package com.landalio;

public abstract class PointerStrategy {
    // Guard counters; the checks in this class only update these fields.
    public static int guardStep;
    public static int guardModulus;
    public static final PointerStrategy defaultStrategy;
    public static int guardSeed;
    public static int guardRemainder;
    public static final PointerStrategy midStrategy;
    public static final PointerStrategy highStrategy;

    static {
        guardSeed = 60;
        guardStep = 1;
        guardModulus = 2;
        defaultStrategy = new DefaultPointerStrategy();
        PointerStrategy mid = new MidPointerStrategy();
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardRemainder) {
            guardSeed = 62;
            int remainder = guardRemainder = nextGuardSeed();
            int nextSeed = guardSeed;
            if ((guardStep + nextSeed) * nextSeed % guardModulus != remainder) {
                guardSeed = 64;
                guardRemainder = 84;
            }
        }
        midStrategy = mid;
        highStrategy = new HighPointerStrategy();
    }

    /**
     * Zero maps to midStrategy. Otherwise bits 11 to 15 (mask 0xF800) choose highStrategy, then
     * bits 7 to 10 (mask 0x0780) choose midStrategy, and anything else gets defaultStrategy. For
     * example 0x41 gives default, 0x100 gives mid and 0x800 gives high; bits above 15 are not
     * tested.
     */
    public static PointerStrategy select(int value) {
        if (value == 0) {
            return midStrategy;
        }

        if ((value & 63488) != 0) {
            return highStrategy;
        } else if ((value & 1920) != 0) {
            int seed = guardSeed;
            if (seed * (guardStep + seed) % guardModulus != 0) {
                guardSeed = 53;
                guardStep = nextGuardSeed();
            }
            return midStrategy;
        }
        return defaultStrategy;
    }

    public static int nextGuardSeed() {
        return 28;
    }

    public abstract int getPrimary(int value);

    public abstract int getSecondary(int value);

}
