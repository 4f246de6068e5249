/*
 * String resource ids as int constants, with three consecutive values.
 */
package fr.lorveto.tipsection;

public final class TipStringIds {
    public static final int TIP_TITLE = 0x7f131f99;
    public static final int TIP_BODY = 0x7f131f9a;
    public static final int TIP_ACTION = 0x7f131f9b;
}
