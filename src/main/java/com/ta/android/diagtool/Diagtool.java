/*
 * Keeps one Diagtool for the whole process, created by the first getInstance call and returned
 * unchanged by every later call.
 */
package com.ta.android.diagtool;

import android.content.Context;

import com.ta.android.diagtool.exception.DiagtoolException;

/**
 * The diagnostic tool of the SDK, set up once for the application.
 */
public class Diagtool {

    private static Diagtool instance;

    private final Context context;

    private Diagtool(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two concurrent first calls still create one instance. The context is
     * checked only on that first call; later calls ignore their argument, even null. The
     * application context is stored so that no Activity is held.
     */
    public static synchronized Diagtool getInstance(Context context) throws DiagtoolException {
        if (instance == null) {
            if (context == null) {
                throw new DiagtoolException("No context for the diagnostic tool");
            }
            instance = new Diagtool(context.getApplicationContext());
        }
        return instance;
    }
}
