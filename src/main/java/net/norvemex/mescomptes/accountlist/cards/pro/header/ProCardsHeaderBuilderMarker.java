/*
 * Empty final class with no fields, methods or constructors of its own.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

public final class ProCardsHeaderBuilderMarker {

}
