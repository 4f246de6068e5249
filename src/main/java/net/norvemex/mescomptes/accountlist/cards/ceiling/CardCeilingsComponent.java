package net.norvemex.mescomptes.accountlist.cards.ceiling;

/**
 * What DaggerCardCeilingsComponent builds: fills a ceilings screen's injected fields.
 */
public interface CardCeilingsComponent {
    void inject(CardCeilingsActivity activity);
}
