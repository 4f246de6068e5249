/*
 * A single icon resource id, as an int constant inlined where used.
 */
package fr.lorveto.tipsection;

public final class TipIconIds {
    public static final int TIP_ICON = 0x7f070138;
}
