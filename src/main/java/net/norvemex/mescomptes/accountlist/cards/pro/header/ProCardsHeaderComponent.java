package net.norvemex.mescomptes.accountlist.cards.pro.header;

/**
 * Injects the dependencies of the pro cards header fragment
 */
public interface ProCardsHeaderComponent {
    /**
     * Called in the fragment's onCreate, before super.onCreate, to set its injected fields.
     */
    void inject(ProCardsHeaderFragment fragment);

}
