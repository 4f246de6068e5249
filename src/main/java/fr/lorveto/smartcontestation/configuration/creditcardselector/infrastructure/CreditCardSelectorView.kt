/*
 * Display contract for the card selector: an empty state, an error model, or a list of card
 * entries.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CreditCardSelectorView {

    fun showEmptyState()

    fun showError(
        error: ErrorDisplayModel
    )

    fun showCards(
        cards: List<SmartContestationCreditCardEntryViewModel>
    )

}
