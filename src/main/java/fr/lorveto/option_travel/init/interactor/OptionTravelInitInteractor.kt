/*
 * Loads the travel-option data with no card id and sends the outcome to the presenter: success
 * goes on to handleInitResult, an empty result shows ineligibility, and an error closes the
 * screen. On success, cards that already hold the option are dropped and the rest are turned into
 * domain objects. The result is stored in the in-memory selection holder, along with the card
 * picked automatically when only one remains, and then shown. selectCard reads that stored data,
 * so it only redraws once a successful start has filled it.
 */
package fr.lorveto.option_travel.init.interactor

import fr.lorveto.option_travel.init.domain.OptionTravelCards
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardsPresenter
import fr.lorveto.option_travel.init.repository.OptionTravelEntity
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitResponse
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.shared.exhaustive

class OptionTravelInitInteractor(
    private val optionTravelInitRepository: OptionTravelInitRepository,
    private val optionTravelInMemoryRepository: OptionTravelSelection,
    private val presenter: OptionTravelCardsPresenter
) {

    companion object {}

    fun start() =
        when (val result = optionTravelInitRepository.loadOptionTravel(null)) {
            is OptionTravelInitResponse.OptionTravelSuccess -> handleInitResult(result.data)
            OptionTravelInitResponse.OptionTravelEmpty -> presenter.showIneligible()
            OptionTravelInitResponse.OptionTravelError -> presenter.onClose()
        }.exhaustive

    internal fun handleInitResult(entity: OptionTravelEntity) {
        val cards = entity.cards
        // Every card already has the travel option: nothing left to offer
        if (cards.all { it.travel.owned }) {
            // An empty card list also lands here, since all() is true when there are no elements.
            presenter.showOwnedError()
            return
        }
        // The domain mapping forces nullable fields with !!, so a card or travel missing any
        // required value throws NullPointerException, which closes the screen below.
        try {
            entity.toDomain().let {
                optionTravelInMemoryRepository.optionTravelData = it
                // The size is that of the filtered list, so two cards with one owned still
                // auto-select the remaining one.
                if (it.cards.size == 1) {
                    optionTravelInMemoryRepository.selectedCard = it.cards.first()
                }
                presenter.showCards(it, optionTravelInMemoryRepository.selectedCard)
            }
        } catch (e: NullPointerException) {
            presenter.onClose()
        }
    }

    fun selectCard(cardId: String) {
        val cardSelected = optionTravelInMemoryRepository.optionTravelData?.cards?.first { it.ikacmon == cardId }
        // Re-selecting the current card does nothing. This also returns early when no data is
        // stored and nothing is selected, since both sides are null.
        if (cardSelected == optionTravelInMemoryRepository.selectedCard) {
            return
        }
        optionTravelInMemoryRepository.selectedCard = cardSelected
        optionTravelInMemoryRepository.optionTravelData.let {
            if (it != null) {
                presenter.showCards(it, optionTravelInMemoryRepository.selectedCard)
            } else {
                presenter.onClose()
            }
        }
    }

    /**
     * Keeps only cards without the option, e.g. three cards with one owned give two domain cards.
     */
    private fun OptionTravelEntity.toDomain() =
        OptionTravelCards(
            journeyId = journeyId,
            cards = cards
                .filter { !it.travel.owned }
                .map { it.toDomain() }
        )

    private fun OptionTravelEntity.Card.toDomain() =
        OptionTravelCards.Card(
            ikacmon = ikacmon,
            hiddenPan = hiddenPan!!,
            productLabel = productLabel,
            debitType = debitType!!,
            accountNumber = accountNumber!!,
            accountLabel = accountLabel!!,
            travel = travel.toDomain()
        )

    private fun OptionTravelEntity.Travel.toDomain() =
        OptionTravelCards.Travel(
            owned = owned,
            price = price!!,
            period = period!!,
            effectiveDate = effectiveDate!!
        )
}
