/*
 * Fetches the upgrade initialisation data for an optional account number and turns the response
 * into one presenter call. load is the entry point: a Success goes to prepareCardSelection when no
 * account number is given, or to selectOwnedCard when one is, and each other response variant maps
 * straight to a presenter method. Both helpers use hasNoEligibleCard to choose between the
 * ineligible-cards error and showing cards. Before calling showCards they write reference and
 * initialisationItems into the shared inMemory form state, so that state is filled in before the
 * screen is told to show the cards.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreenDelegate
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationRepository
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.ElCollectifUnavailable
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.IneligibleElFailure
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.InfiniteOnlyUnavailable
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.MegInProgress
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.PackageChangeFailure
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.SignaturePending
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.Success
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.UnknownErrors
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse.UnknownFailure

class CardUpgradeInitialisationInteractor(
    private val repository: CardUpgradeInitialisationRepository,
    private val presenter: InitialisationScreenDelegate,
    private val inMemory: CardUpgradeFormState,
) {

    fun load(accountNumber: String? = null) {
        when (val initialisationResponse = repository.fetch(accountNumber)) {
            is Success -> when {
                // An empty string counts the same as null, so load("") takes the card-selection
                // path instead of looking up a card with an empty id.
                accountNumber.isNullOrEmpty() ->
                    prepareCardSelection(initialisationResponse)

                else ->
                    selectOwnedCard(initialisationResponse, accountNumber)
            }

            is ElCollectifUnavailable ->
                presenter.hideCards()

            is InfiniteOnlyUnavailable ->
                presenter.showConfirmButton()

            is IneligibleElFailure ->
                presenter.displayIneligibleCardsError(initialisationResponse.error)
            is PackageChangeFailure ->
                presenter.displayIneligibleCardsError(initialisationResponse.error)

            is MegInProgress ->
                presenter.showNoCards()

            is UnknownErrors ->
                presenter.clearIneligibleCardsError()

            is UnknownFailure ->
                presenter.showContinue()

            // Unlike the other branches, SignaturePending is matched by equality rather than by
            // type.
            SignaturePending -> {
                presenter.showRetry()
            }
        }
    }

    /**
     * With no owned cards at all this ends in showContinue; otherwise it shows either the error or
     * the cards that have at least one associated card.
     */
    private fun prepareCardSelection(response: Success) {
        val cardsList = response.cardUpgradeInitialisationDetails

        if (cardsList.ownedCards.isNotEmpty()) {
            // Eligibility is judged across every owned card. The error is shown only when none of
            // them has an eligible associated card.
            val noEligibleCard = cardsList.ownedCards.all { hasNoEligibleCard(it.associatedCards) }

            if (noEligibleCard)
                presenter.displayIneligibleCardsError(null)
            else {
                // Only cards with associated cards are kept, so owned cards with 0, 1 and 2
                // associated cards give a list of two.
                val upgradableCards = cardsList.ownedCards.filter {
                    it.associatedCards.isNotEmpty()
                }

                // A lone upgradable card is preselected; with two or more, none is marked.
                if (upgradableCards.size == 1)
                    upgradableCards.first().isSelected = true

                inMemory.reference = cardsList.idJourney
                inMemory.initialisationItems = upgradableCards
                presenter.showCards()
            }
        } else
            presenter.showContinue()
    }

    /**
     * The match is on cardId against the given account number; no match, including an empty owned
     * list, leads to showContinue.
     */
    private fun selectOwnedCard(response: Success, accountNumber: String) {
        val cardsList = response.cardUpgradeInitialisationDetails
        val ownedCard = cardsList.ownedCards.find { it.cardId == accountNumber }

        ownedCard?.let {
            if (hasNoEligibleCard(ownedCard.associatedCards))
                presenter.displayIneligibleCardsError(null)
            else {
                // Add mandatory initialisation data into memory
                inMemory.reference = cardsList.idJourney
                // Only this path sets subtitle; prepareCardSelection leaves it as it was.
                inMemory.subtitle = accountNumber
                ownedCard.isSelected = true
                // The stored list holds just the matched card, already marked as selected.
                inMemory.initialisationItems = listOf(ownedCard)
                presenter.showCards()
            }
        } ?: presenter.showContinue()
    }

    /**
     * True when the list is empty or holds exactly one card whose eligible flag is false: [] and
     * [ineligible] give true, while [eligible] and any list of two or more give false.
     */
    private fun hasNoEligibleCard(associatedCards: List<AssociatedCard>) =
        associatedCards.isEmpty() || (associatedCards.size == 1 && !associatedCards.first().eligible)
}
