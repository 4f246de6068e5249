package net.norvemex.mescomptes.accountlist.cards.pro;

/**
 * Single callback through which the pro component fills a CardListProFragment's fields.
 */
public interface ProCardsMembersInjector {
    void injectMembers(CardListProFragment instance);
}
