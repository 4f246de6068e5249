/*
 * Holds two fixed int ids; as compile-time constants, callers inline them.
 */
package fr.lorveto.paypal;

public final class PaypalIconIds {
    public static final int firstResId = 2131231407;
    public static final int secondResId = 2131231408;
}
