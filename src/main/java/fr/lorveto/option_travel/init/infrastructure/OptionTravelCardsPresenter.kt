/*
 * Turns domain card data and outcome flags into view models and pushes them to OptionTravelView.
 * showCards maps each card to a row model, resolving strings through Resources and formatting
 * numbers through AccountNumberFormatter, then sends one eligible model. showIneligible and
 * showOwnedError each send an ineligible model with a fixed analytics tag. The presenter keeps no
 * selection state between calls, so callers must pass the selected card again on every showCards
 * call.
 */
package fr.lorveto.option_travel.init.infrastructure

import android.content.res.Resources
import fr.lorveto.option_travel.OptionTravelResources
import fr.lorveto.option_travel.OptionTravelStrings
import fr.lorveto.option_travel.init.domain.OptionTravelCards
import fr.lorveto.shared.android.formatter.AccountNumberFormatter

class OptionTravelCardsPresenter(private val view: OptionTravelView,
                                 private val resources: Resources,
                                 private val stringCardNumberFormatter: AccountNumberFormatter) {

    /**
     * The confirm button is active only when a card is selected; with null, no row is marked
     * selected.
     */
    fun showCards(entity: OptionTravelCards, selectedCard: OptionTravelCards.Card?) {
        val isActiveButton = selectedCard != null
        val cards = entity.cards.map { card ->
            val isSelected = card == selectedCard
            val cardId = card.ikacmon
            val cardLabel = card.productLabel
            val hiddenPan = stringCardNumberFormatter.maskWithStars(card.hiddenPan)
            val accountLabel = card.accountLabel
            val accountNumber = stringCardNumberFormatter.formatLastEight(card.accountNumber)
            val cardBackground = getCardBackground(isSelected)
            val dialogInfoMessage = getCardTitle(card)

            OptionTravelCardViewModel(cardId, cardLabel, hiddenPan, accountLabel, accountNumber, isSelected, dialogInfoMessage,  cardBackground)
        }

        val viewModel = OptionTravelEligibleViewModel(isActiveButton, cards)
        view.showEligibleCards(viewModel)
    }

    /**
     * Product label is checked before debit type, so a CARTE ORIGIN card whose debitType is debit
     * gets the origin message.
     */
    private fun getCardTitle(card: OptionTravelCards.Card): String = resources.getString(
        when {
            card.productLabel == CARTE_ORIGIN -> OptionTravelStrings.originCardInfoMessage
            card.debitType == DEBITSCREEN -> OptionTravelStrings.debitCardInfoMessage
            else -> OptionTravelStrings.defaultCardInfoMessage
        })

    private fun getCardBackground(isSelected: Boolean) = if (isSelected) OptionTravelResources.resourceIdSecond else OptionTravelResources.resourceIdFirst

    fun showIneligible() {
        val title = resources.getString(OptionTravelStrings.ineligibleTitle)
        val viewModel = OptionTravelIneligibleViewModel(title, true, "Offres/option travel/ineligibilite")
        view.showIneligible(viewModel)
    }

    fun showOwnedError() {
        val title = resources.getString(OptionTravelStrings.ownedTitle)
        // Same view call as showIneligible, but with the message and contact link hidden and a
        // different analytics tag.
        val viewModel = OptionTravelIneligibleViewModel(title, false, "Offres/option travel/erreur option deja souscrite")
        view.showIneligible(viewModel)
    }

    fun onClose() {
        view.close()
    }

    companion object {
        const val DEBITSCREEN: String = "debit"
        const val CARTE_ORIGIN: String = "CARTE ORIGIN"
    }
}
