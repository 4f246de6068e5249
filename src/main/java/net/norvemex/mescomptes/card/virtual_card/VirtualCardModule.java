/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.card.virtual_card;

public final class VirtualCardModule {
}
