package fr.lorveto.android.common;

/**
 * Dimension resource ids of this module under the names its code reads them by.
 */
public final class DimenRes {
    /** Width of one bar of the customer service attendance chart. */
    public static final int resourceId = R.dimen.attendance_bar_width;

    private DimenRes() {
    }
}
