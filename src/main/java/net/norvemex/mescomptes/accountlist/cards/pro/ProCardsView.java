package net.norvemex.mescomptes.accountlist.cards.pro;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.accountlist.displaymodel.CardListProDisplayModel;

/**
 * Screen callbacks for pro cards: hide the loading state, show an error display model, or show the
 * accounts display model.
 */
public interface ProCardsView {

    void hideLoading();

    void showError(ErrorDisplayModel errorDisplayModel);

    void showAccounts(CardListProDisplayModel cardListProDisplayModel);

}
