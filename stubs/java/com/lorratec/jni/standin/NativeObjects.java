// Stand-in for the native check recognition engine behind com.lorratec.jni, which can't be had.
package com.lorratec.jni.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's objects, by handle: each has a type and named values that its setters store and
 * its getters read back. Handles start at 1, so 0 stays the engine's "no object".
 */
public final class NativeObjects {

    private static final Map<Integer, Map<String, Object>> OBJECTS = new HashMap<>();
    private static int lastHandle;

    private NativeObjects() {
    }

    public static synchronized int create(int type) {
        int handle = ++lastHandle;
        Map<String, Object> values = new HashMap<>();
        values.put("type", type);
        OBJECTS.put(handle, values);
        return handle;
    }

    public static synchronized void set(int handle, String name, Object value) {
        Map<String, Object> values = OBJECTS.get(handle);
        if (values != null) {
            values.put(name, value);
        }
    }

    public static synchronized Object get(int handle, String name) {
        Map<String, Object> values = OBJECTS.get(handle);
        return values == null ? null : values.get(name);
    }

    public static int getInt(int handle, String name) {
        Object value = get(handle, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * @return the handle of the object kept under that name, made of the given type on first use
     */
    public static synchronized int child(int handle, String name, int type) {
        int child = getInt(handle, name);
        if (child == 0 && OBJECTS.containsKey(handle)) {
            child = create(type);
            set(handle, name, child);
        }
        return child;
    }

    public static synchronized void close(int handle) {
        OBJECTS.remove(handle);
    }
}
