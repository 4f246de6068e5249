/*
 * Empty final class with no members, fields or methods declared.
 */
package net.norvemex.mescomptes.mobilepayments.paypal;

public final class PaypalEmptyHolder {
}
