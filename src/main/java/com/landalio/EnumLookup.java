package com.landalio;

import java.util.HashMap;

public class EnumLookup {
    // State of the integrity checks below
    public static int guardStep;
    public static int guardModulus;
    public static final ListenerRegistry enumCache;
    public static int guardValue;
    public static int guardResult;

    static {
        guardValue = 54;
        guardStep = 1;
        guardModulus = 2;
        enumCache = new ListenerRegistry();
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = fillerConstant();
            guardResult = fillerConstant();
            int next = guardValue;
            if ((guardStep + next) * next % guardModulus != resultConstant()) {
                guardValue = 9;
                guardResult = 38;
            }
        }
    }

    public static <T extends Enum<T>> T enumValueOf(Class<T> enumClass, String name) {
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            if ((guardValue + guardStep) * guardValue % guardModulus != guardResult) {
                guardValue = 75;
                guardResult = 50;
            }
            HashMap<String, String> enumListener = enumCache.findListener(enumClass.getName()).getNameMap();
            int value = guardValue;
            if (value * (guardStep + value) % modulusConstant() != 0) {
                guardValue = fillerConstant();
                guardResult = 29;
            }
            String remoteName = enumListener.get(name);
            if (remoteName != null) {
                return Enum.valueOf(enumClass, remoteName);
            }
            throw e;
        }
    }

    public static int modulusConstant() {
        return 2;
    }

    public static int resultConstant() {
        return 0;
    }

    public static int fillerConstant() {
        return 95;
    }
}
