package net.norvemex.mescomptes.accountlist.cards.pro;

/**
 * Declares an empty final class that has no members of its own.
 */
final public class ProCardsDummyModule {
}
