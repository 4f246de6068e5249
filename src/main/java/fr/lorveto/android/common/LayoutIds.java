package fr.lorveto.android.common;

/**
 * Layout resource ids of this module under the names its code reads them by.
 */
public final class LayoutIds {
    public static final int activity_developer_log = R.layout.activity_developer_log;
    public static final int iconWithCount = R.layout.icon_with_count;

    private LayoutIds() {
    }
}
