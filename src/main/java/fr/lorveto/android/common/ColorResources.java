package fr.lorveto.android.common;

/**
 * Profit and loss color resource ids under the names the savings code reads them by.
 */
public final class ColorResources {
    public static final int negative = R.color.performance_negative;
    public static final int neutral = R.color.performance_neutral;
    public static final int positive = R.color.performance_positive;

    private ColorResources() {
    }
}
