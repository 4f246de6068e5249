/*
 * Drives the travel-option subscription screen from the card held in the in-memory selection.
 * showGeneralConditions shows the selected card with its conditions document URL, chosen from the
 * card's product label. confirm needs both a selected card and a journey id before sending the
 * card's ikacmon through the confirm repository. On success the presenter shows the confirmation,
 * then the selection is cleared and the init repository's cache is invalidated. Missing data or a
 * failed response closes the screen instead.
 */
package fr.lorveto.option_travel.subscription.interactor

import fr.lorveto.option_travel.init.domain.OptionTravelCards
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionCardPresenter
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionResponse
import fr.lorveto.shared.exhaustive

class OptionTravelSubscriptionInteractor(
    private val optionTravelInMemoryRepository: OptionTravelSelection,
    private val optionTravelGeneralConditionsUrlRepository: OptionTravelGeneralConditionsUrlRepository,
    private val optionTravelSubscriptionConfirmRepository: OptionTravelSubscriptionConfirmRepository,
    private val optionTravelInitRepository: OptionTravelInitRepository,
    private val presenter: OptionTravelSubscriptionCardPresenter,
) {

    fun showGeneralConditions() {
        val card = optionTravelInMemoryRepository.selectedCard
        if (card != null) {
            presenter.showSummary(
                card,
                optionTravelGeneralConditionsUrlRepository.getGeneralConditionsUrl(card.productLabel).toString(),
            )
        } else {
            presenter.onClose()
        }
    }

    fun confirm() {
        // If no card is selected, or the journey data or its id is missing, the screen is closed
        // and nothing is sent.
        val selectedCard = optionTravelInMemoryRepository.selectedCard ?: run {
            presenter.onClose()
            return
        }
        val idJourney = optionTravelInMemoryRepository.optionTravelData?.journeyId ?: run {
            presenter.onClose()
            return
        }
        submitSubscription(idJourney, selectedCard)
    }

    private fun submitSubscription(idJourney: String, selectedCard: OptionTravelCards.Card) {
        val response = optionTravelSubscriptionConfirmRepository.confirmSubscription(idJourney, selectedCard.ikacmon)
        // The when is used as an expression and passed to exhaustive, so each response value needs
        // its own branch.
        return when (response) {
            OptionTravelSubscriptionResponse.SUCCESS -> {
                // The confirmation uses the local selectedCard, so it is shown before the
                // selection is cleared and the cache invalidated.
                presenter.showConfirmation(selectedCard)
                optionTravelInMemoryRepository.clear()
                optionTravelInitRepository.invalidateCache(null)
            }

            OptionTravelSubscriptionResponse.FAILURE -> {
                presenter.onClose()
            }
        }.exhaustive
    }
}
