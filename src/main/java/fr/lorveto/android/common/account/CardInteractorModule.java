/*
 * Module method that assembles a CardInteractor from card data sources, the accounts interactor, a
 * DelayManager and the session store.
 */
package fr.lorveto.android.common.account;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.shared.session.SessionStore;

public class CardInteractorModule {
    public CardInteractor createCardInteractor(final AccountsInteractor2 accountInteractor,
                                               CardListSource cardRepository,
                                               OppositionListSource cardDetailsRepository,
                                               OppositionService cardLimitRepository,
                                               DelayManager cardInteractor,
                                               SessionStore sessionStore) {
        // The CardInteractor constructor takes the card list source first and the accounts
        // interactor second, the reverse of this method's parameter order. A new interactor is
        // created on every call.
        return new CardInteractor(cardRepository, accountInteractor, cardDetailsRepository, cardLimitRepository, cardInteractor, sessionStore);
    }
}
