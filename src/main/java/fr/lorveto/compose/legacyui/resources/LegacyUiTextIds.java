/*
 * Holds two resource ids for text: one fixed number and one read from the colour resources in R.
 */
package fr.lorveto.compose.legacyui.resources;

public final class LegacyUiTextIds {
    public static final int TEXT_ID = 2131101474;
    public static final int TEXT_ACCENT = R.color.mc_text_accent;
}
