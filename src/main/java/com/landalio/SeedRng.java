package com.landalio;

public class SeedRng {
    public static long seed0 = -1949055174452033340L;
    public static long seed1 = 1309077730532020810L;
    public static long seed2 = 5088537216738434382L;
    public static long seed3 = -5819938001099745260L;
    public static long seed4 = 4137939717294120645L;
    public static long seed5 = -756822642032360535L;
    public static long seed6 = 655687414847473937L;
    public static long seed7 = 4094708883851459893L;
    public static long seed8 = 0x08L;
    public static long seed9 = 0x09L;
    public static long seed10 = 0x0AL;
    public static long seed11 = 0x0BL;
    public static long seed12 = 0x0CL;
    public static long seed13 = 0x0DL;
    public static long seed14 = 0x0EL;
    public static long seed15 = 0x0FL;
    public static int index;

    public static Object lock = new Object();
    public static boolean initialized;
    public static long cachedValue = 0x10L;

    // State of the integrity check in the static initializer
    public static int guardValue = 59;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    static {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 19;
            guardStep = 19;
        }
        seed8 = 3265176058673206672L;
        seed9 = 509088506401879678L;
        seed10 = -4525937093105035990L;
        seed11 = -5671953906849340143L;
        seed12 = -851999997970720862L;
        seed13 = -5392653619730781249L;
        seed14 = 7721511092122055727L;
        seed15 = 7868963367079716679L;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = nextLong();
                    }
                    initialized = true;
                }
            }
        }

        return (int)cachedValue;
    }

    public static long getSeed(int i) {
        switch (i) {
            case 0:
                return seed0;
            case 1:
                return seed1;
            case 2:
                return seed2;
            case 3:
                return seed3;
            case 4:
                return seed4;
            case 5:
                return seed5;
            case 6:
                return seed6;
            case 7:
                return seed7;
            case 8:
                return seed8;
            case 9:
                return seed9;
            case 10:
                return seed10;
            case 11:
                return seed11;
            case 12:
                return seed12;
            case 13:
                return seed13;
            case 14:
                return seed14;
            case 15:
                return seed15;
            default:
                return 0x00L;
        }
    }

    public static void setSeed(int i, long value) {
        switch (i) {
            case 0:
                seed0 = value;
                break;
            case 1:
                seed1 = value;
                break;
            case 2:
                seed2 = value;
                break;
            case 3:
                seed3 = value;
                break;
            case 4:
                seed4 = value;
                break;
            case 5:
                seed5 = value;
                break;
            case 6:
                seed6 = value;
                break;
            case 7:
                seed7 = value;
                break;
            case 8:
                seed8 = value;
                break;
            case 9:
                seed9 = value;
                break;
            case 10:
                seed10 = value;
                break;
            case 11:
                seed11 = value;
                break;
            case 12:
                seed12 = value;
                break;
            case 13:
                seed13 = value;
                break;
            case 14:
                seed14 = value;
                break;
            case 15:
                seed15 = value;
                break;
            default:
                break;
        }

    }

    public static long nextLong() {
        final long s0 = getSeed(index);
        long s15 = getSeed(index = (index + 1) & 15);
        s15 ^= s15 << 31;
        setSeed(index, s15 ^ s0 ^ (s15 >> 11) ^ (s0 >> 30));
        long ret = getSeed(index) * 1181783497276652981L;
        return ret;
    }
}
