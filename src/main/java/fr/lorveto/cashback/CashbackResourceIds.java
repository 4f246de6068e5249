/*
 * Holds two int resource identifiers, whose values differ by one, as compile-time constants.
 */
package fr.lorveto.cashback;

public final class CashbackResourceIds {
    public static final int firstResourceId = 2131231874;
    public static final int secondResourceId = 2131231875;
}
