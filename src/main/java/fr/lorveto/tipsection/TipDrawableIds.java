/*
 * Drawable resource ids as int constants, inlined wherever they are referenced.
 */
package fr.lorveto.tipsection;

public final class TipDrawableIds {
    public static final int TIP_BACKGROUND = 0x7f08040a;
    public static final int TIP_BADGE = 0x7f08089d;
}
