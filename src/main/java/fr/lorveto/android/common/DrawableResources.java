package fr.lorveto.android.common;

/**
 * Performance drawable resource ids under the names the savings code reads them by.
 */
public final class DrawableResources {
    public static final int decrease = R.drawable.ic_performance_down;
    public static final int increase = R.drawable.ic_performance_up;
    public static final int ic_performance_down = R.drawable.ic_performance_down;
    public static final int ic_performance_up = R.drawable.ic_performance_up;

    private DrawableResources() {
    }
}
