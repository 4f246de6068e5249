/*
 * Holds one compile-time int constant, inlined into every class that reads it.
 */
package fr.lorveto.bellaren.lyfpay;

public final class LyfpayResourceIds {
    public static final int resourceId = 2131956235;
}
