package com.melretix.cci.mobile.module.core.utilities;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Display sizes of the application's screen and view helpers shared by the SDK's screens.
 */
public final class UiUtility {

    private UiUtility() {
    }

    private static DisplayMetrics metrics() {
        Context context = ApplicationContextHolder.getInstance().getApplicationContext();
        return context.getResources().getDisplayMetrics();
    }

    /** Width of the display in pixels. */
    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    /** Height of the display in pixels. */
    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /** Measures the view unconstrained and returns its measured width and height. */
    public static int[] getMeasuredDimensions(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** Shows the views when visible is true, else hides them (GONE). */
    public static void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
