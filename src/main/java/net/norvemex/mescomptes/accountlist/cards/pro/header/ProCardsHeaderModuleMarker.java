/*
 * Empty final class with no members, state or behavior.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

public final class ProCardsHeaderModuleMarker {
}
