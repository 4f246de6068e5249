/*
 * Empty class; the ceilings component's constructors accept it as an ignored tag.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

public final class CardCeilingsModule {
}
