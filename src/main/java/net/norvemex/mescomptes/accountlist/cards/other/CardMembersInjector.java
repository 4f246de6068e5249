/*
 * Single method through which a component fills a card fragment's dependencies.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

import net.norvemex.mescomptes.accountlist.cards.CardListFragment2;

public interface CardMembersInjector {
    void injectMembers(CardListFragment2 instance);
}
