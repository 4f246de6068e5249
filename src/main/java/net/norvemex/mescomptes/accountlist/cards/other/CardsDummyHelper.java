/*
 * Declares an empty final class that has no members of its own.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

public final class CardsDummyHelper {
}
