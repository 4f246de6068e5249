package com.landalio;

/**
 * Holds one global xorshift128+ state with fixed starting seeds. nextLong advances that state;
 * nextInt computes one sample on its first call, under a lock that is checked twice, and returns
 * that cached sample on every call.
 */
public class XorShiftRandom
{
    public static long s0;
    public static long s1;
    public static boolean seeded;
    /**
     * The value 2 is visible only until the first nextInt call replaces it.
     */
    public static long seedSample = 2L;
    public static int stepOne;
    public static int stepTwo;
    public static Object seedLock;

    static {
        XorShiftRandom.s0 = -4109670012471262752L;
        XorShiftRandom.s1 = 4770702993519105219L;
        XorShiftRandom.stepOne = 1;
        XorShiftRandom.stepTwo = 2;
        XorShiftRandom.seedLock = new Object();
    }

    // One xorshift128+ step.
    public static long nextLong() {
        final long s0 = XorShiftRandom.s0;
        final int sixteen = constantSixteen();
        if (sixteen * (XorShiftRandom.stepOne + sixteen) % XorShiftRandom.stepTwo != 0) {
            XorShiftRandom.stepOne = constantSixteen();
        }
        final long s2 = XorShiftRandom.s1;
        XorShiftRandom.s0 = s2;
        final long n = s0 ^ s0 << 23;
        // The new second word is x ^ (x >> 18) ^ y ^ (y >> 5), where x is the old first word mixed
        // with itself shifted left by 23 and y is the old second word, which also becomes the new
        // first word.
        XorShiftRandom.s1 = (n >> 18 ^ (n ^ s2) ^ s2 >> 5);
        // The output is the sum of the two old words, wrapping silently on overflow.
        return s2 + s0;
    }

    // Advances the generator ten times on first use and then always returns that sample.
    public static int nextInt() {
        if (!XorShiftRandom.seeded) {
            synchronized (XorShiftRandom.seedLock) {
                if (!XorShiftRandom.seeded) {
                    for (long i = 0L; i < 10L; ++i) {
                        XorShiftRandom.seedSample = nextLong();
                    }
                    XorShiftRandom.seeded = true;
                }
            }
        }
        // Keeps the low 32 bits of the tenth output.
        return (int)XorShiftRandom.seedSample;
    }

    public static int constantSixteen() {
        return 16;
    }
}
