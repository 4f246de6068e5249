package net.norvemex.mescomptes.accountlist.cards.pro;

/**
 * Declares an empty final class with no members of its own.
 */
public final class ProCardsDummyHelper {
}
