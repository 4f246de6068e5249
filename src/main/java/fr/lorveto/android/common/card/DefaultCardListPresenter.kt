/*
 * Card list presenter whose source is the interactor's inactive cards; filtering, polling, the
 * owner picker and error handling all come from BaseCardListPresenter, which receives every
 * constructor argument unchanged.
 */
package fr.lorveto.android.common.card

import android.content.res.Resources
import fr.lorveto.card.domain.Card
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class DefaultCardListPresenter(interactor: CardInteractor,
                               cardListView: CardListView2,
                               errorPresenter: ErrorProvider,
                               cardPresenter: CardPresenter,
                               featureFlipper: FeatureFlipper,
                               resources: Resources) : BaseCardListPresenter(
        interactor,
        cardListView,
        errorPresenter,
        cardPresenter,
        featureFlipper,
        resources
) {
    /**
     * A BnpNetworkException thrown here is caught in the base's filterAndShowCards and shown as an
     * error.
     */
    @Throws(BnpNetworkException::class)
    override fun fetchCards(): List<Card> = interactor.loadInactiveCards()
}
