/*
 * Keeps a map from listener id to ParameterMap and looks entries up by id; the guard test in the
 * lookup never changes what is returned.
 */
package com.landalio;

import java.util.HashMap;

public class ListenerRegistry {
    // Guard counters; the check in this class only updates these fields.
    public static int guardSeed = 19;
    public static int guardStep = 1;
    public static int guardRemainder;
    public static int guardModulus = 2;
    public final HashMap<String, ParameterMap> listeners = new HashMap();

    public static int nextGuardSeed() {
        return 88;
    }

    public ParameterMap findListener(String listenerId) {
        HashMap<String, ParameterMap> map = this.listeners;
        if ((nextGuardSeed() + guardStep) * nextGuardSeed() % guardModulus != guardRemainder) {
            guardSeed = nextGuardSeed();
            guardRemainder = nextGuardSeed();
        }
        // Returns null when no listener is stored under the id, and HashMap also accepts a null id
        // here.
        return map.get(listenerId);
    }
}
