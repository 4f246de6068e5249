/*
 * Builds the card-list message listener for an account screen. It wraps an AccountCardPresenter,
 * which gets the view, interactor, display-model builder, error provider and feature flipper,
 * inside AccountCardsPresenterDecorator.
 */
package net.norvemex.mescomptes.account.card

import fr.lorveto.android.common.account.card.CardMessageListener
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class AccountCardFactory {

    fun createCardPresenter(
        executor: Executor,
        view: CardListView2,
        interactor: CardInteractor,
        CardPresenter: CardPresenter,
        errorPresenter: ErrorProvider,
        featureFlipper: FeatureFlipper
    ): CardMessageListener {
        // Only the decorator receives the executor. The inner presenter calls the interactor
        // synchronously and has no threading of its own.
        return AccountCardsPresenterDecorator(
            executor,
            AccountCardPresenter(
                view, interactor, CardPresenter, errorPresenter, featureFlipper
            )
        )
    }
}
