package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Context;
import android.view.LayoutInflater;

import com.talnora.fpl.bnpp.paylib.R;

/**
 * {@link LayoutInflater} defined relative to paylib's library.
 */
public final class LayoutInflaterUtils {

    /**
     * Create the {@link LayoutInflater} which will allow the content
     * to be inflated with paylib's style
     *
     * @param context current context of the running activity
     * @return the {@link LayoutInflater} for paylib
     */
    public static LayoutInflater createThemedInflater(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.cloneInContext(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.paylib__FragmentTheme));
    }
}
