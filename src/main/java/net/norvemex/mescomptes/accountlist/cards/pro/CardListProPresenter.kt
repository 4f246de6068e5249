/*
 * Loads the active cards and turns them into display rows, inserting a bearer title row ahead of
 * each run of cards that share a bearer. Fetching goes through the interactor, and rows are built
 * by the injected card presenter. The finished list goes to the view in one call.
 */
package net.norvemex.mescomptes.accountlist.cards.pro

import android.content.res.Resources
import fr.lorveto.android.common.card.BaseCardListPresenter
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.card.domain.Card
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.accountlist.displaymodel.CardProTitleViewHolderModel

class CardListProPresenter(interactor: CardInteractor,
                                    private val cardListView: CardListView2,
                                    errorPresenter:  ErrorProvider,
                                    private val cardPresenter: CardPresenter,
                                    featureFlipper: FeatureFlipper,
                                    resources: Resources)
    : BaseCardListPresenter(interactor, cardListView, errorPresenter, cardPresenter, featureFlipper, resources) {

     // Adds a title row each time the card bearer changes
     private fun buildDisplayModels(cards: List<Card>): List<CardDisplayModel> {
        val result = mutableListOf<CardDisplayModel>()
        // Starts as null, so a title is added before the first card only if that card has a
        // bearer.
        var bearerName: String? = null

        for (card in cards) {
            // Example: bearers A, A, B, A give rows title A, card, card, title B, card, title A,
            // card. A bearer gets one title only when all its cards sit next to each other.
            if (card.bearer != bearerName) {
                bearerName = card.bearer
                result.add(CardProTitleViewHolderModel(card.bearer))
            }
            result.add(cardPresenter.toDisplayModel(card))
        }

        return result
    }

    /**
     * Network failures are not caught here; they propagate to the caller.
     */
    @Throws(BnpNetworkException::class)
    override fun fetchCards(): List<Card> = interactor.loadActiveCardsSorted()

    override fun displayCards(cards: List<Card>) {
        cardListView.showCardItems(buildDisplayModels(cards))
    }
}
