package net.norvemex.mescomptes.accountlist.cards.other;

/**
 * Injects the card list fragment's dependencies in one call, replacing field-by-field wiring.
 */
public interface CardMembersInjector {
    void injectMembers(CardListFragment2 instance);
}
