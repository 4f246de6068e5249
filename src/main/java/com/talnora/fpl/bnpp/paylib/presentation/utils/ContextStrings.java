/*
 * Wraps a Context so callers can resolve formatted string resources through an object that can be
 * passed around or swapped in tests.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Context;

public class ContextStrings {
    public Context mContext;

    public ContextStrings(Context context) {
        mContext = context;
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }
}
