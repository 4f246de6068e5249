/*
 * Holds three icon resource identifiers as fixed int constants for code that needs raw ids.
 */
package fr.lorveto.compose.legacyui.resources;

public final class LegacyUiIconIds {
    public static final int ICON_PRIMARY = 2131232384;
    public static final int ICON_SECONDARY = 2131232878;
    public static final int ICON_TERTIARY = 2131232983;
}
