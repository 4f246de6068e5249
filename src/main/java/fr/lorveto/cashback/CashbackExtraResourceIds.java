/*
 * Holds a single int resource identifier that, being static final, is inlined where it is used.
 */
package fr.lorveto.cashback;

public final class CashbackExtraResourceIds {
    public static final int resourceId = 2131820553;
}
