/*
 * Holds a single int resource id, kept as a fixed literal rather than read from R.
 */
package fr.lorveto.android.common;

public final class ThemeResourceIds {

    public static final int resourceId = 2132017743;

}
