package com.landalio;

import java.util.HashMap;

/**
 * Wraps one string-to-string HashMap that is created with the object and handed out by reference,
 * so every caller of getEntries reads and fills the same map.
 */
public class ParameterMap {
    public static int limitA;
    public static int counter;
    public static int limitB;
    public static int stepBase;
    public final HashMap<String, String> entries;

    static {
        ParameterMap.limitA = 64;
        ParameterMap.limitB = 2;
        ParameterMap.stepBase = 1;
    }

    public ParameterMap() {
        this.entries = new HashMap<String, String>();
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFiftySeven() {
        return 57;
    }

    /**
     * Returns the live map, not a copy, and HashMap does no locking of its own.
     */
    public HashMap<String, String> getEntries() {
        final HashMap<String, String> entries = this.entries;
        final int limitA = ParameterMap.limitA;
        final int limitB = ParameterMap.limitB;
        // With the initial values the product is 65 * 64 = 4160, and 4160 % 2 = 0, which equals
        // counter's default 0, so the outer branch is skipped.
        if ((ParameterMap.limitA + constantOne()) * limitA % limitB != ParameterMap.counter) {
            if (limitA * (ParameterMap.stepBase + limitA) % limitB != 0) {
                ParameterMap.limitA = constantFiftySeven();
                ParameterMap.counter = 79;
            }
            ParameterMap.limitA = 61;
            ParameterMap.counter = constantFiftySeven();
        }
        return entries;
    }
}
