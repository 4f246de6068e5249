/*
 * Static provider for the card interactor. It passes the accounts interactor, both list sources,
 * the opposition service, the delay manager and the session store to the module, and fails on a
 * null result.
 */
package fr.lorveto.android.common.account.card;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.shared.session.SessionStore;

public final class CardInteractorFactory2 {
    public static CardInteractor provideCardInteractor(CardInteractorFactory module, AccountsInteractor2 accountListInteractor, CardListSource cardListSource, OppositionListSource oppositionListSource, OppositionService oppositionService, DelayManager delayManager, SessionStore sessionStore) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module
        // returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCardInteractor(accountListInteractor, cardListSource, oppositionListSource, oppositionService, delayManager, sessionStore));
    }
}
