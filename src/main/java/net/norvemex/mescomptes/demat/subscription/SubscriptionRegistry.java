/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.demat.subscription;

public final class SubscriptionRegistry {
}
