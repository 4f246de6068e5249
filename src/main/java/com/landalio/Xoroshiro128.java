package com.landalio;

public class Xoroshiro128 {
    public static long state0 = -5407483948083656089L;
    public static long state1 = 525881046112163043L;
    public static boolean initialized;
    public static long cachedOutput = 0x02;
    // State of the integrity check in nextLong
    public static int guardValue = 33;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static Object lock = new Object();

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedOutput = nextLong();
                    }
                    initialized = true;
                }
            }
        }

        return (int)cachedOutput;
    }


    public static long rotateLeft(final long x, final int k) {
        return (x << k) | (x >> (64 - k));
    }

    public static long nextLong() {
        final long s0 = state0;
        long s1 = state1;
        final long result = s0 + s1;

        s1 ^= s0;
        state0 = rotateLeft(s0, 55) ^ s1 ^ (s1 << 14);
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = fillerConstant();
            guardResult = fillerConstant();
        }
        state1 = rotateLeft(s1, 36);

        return result;
    }

    public static int fillerConstant() {
        return 4;
    }
}
