/*
 * Turns interactor results into view calls. Cards are mapped one by one through
 * CreditCardEntryMapper, and a network exception becomes a display model through the error
 * handler.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard as CreditCard
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler

class CreditCardSelectorPresenter(
        private val view: CreditCardSelectorView,
        private val errorPresenter: ContestationErrorHandler,
        private val mapper: CreditCardEntryMapper,
) {

    /**
     * List order is kept, and an empty list still goes to showCards rather than to the empty
     * state.
     */
    fun presentCards(
            response: List<CreditCard>,
    ) {
        view.showCards(
            cards = response.map(mapper::toViewModel)
        )
    }

    fun presentError(
        exception: BnpNetworkException
    ) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun presentEmptyState() {
        view.showEmptyState()
    }

}
