/*
 * Holds three fixed int ids, inlined into callers as compile-time constants.
 */
package fr.lorveto.paypal;

public final class PaypalMessageIds {
    public static final int firstResId = 2131957912;
    public static final int secondResId = 2131957913;
    public static final int thirdResId = 2131957918;
}
