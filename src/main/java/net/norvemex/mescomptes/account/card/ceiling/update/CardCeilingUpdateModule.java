/*
 * An empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

public final class CardCeilingUpdateModule {
}
