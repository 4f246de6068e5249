/*
 * Declares an empty final class with no members of its own.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

public final class CardsDummyModule {
}
