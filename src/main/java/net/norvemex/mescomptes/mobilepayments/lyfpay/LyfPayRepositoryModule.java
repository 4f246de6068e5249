/*
 * Empty final class with no fields, methods or constructors.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay;

public final class LyfPayRepositoryModule {
}
