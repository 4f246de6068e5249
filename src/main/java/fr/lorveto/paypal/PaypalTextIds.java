/*
 * Holds one fixed int id, inlined into callers as a compile-time constant.
 */
package fr.lorveto.paypal;

public final class PaypalTextIds {
    public static final int textResId = 2131820574;
}
