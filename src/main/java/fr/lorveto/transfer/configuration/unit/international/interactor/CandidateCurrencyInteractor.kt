/*
 * Stores the chosen credit currency and its decimal count as candidates in the shared transfer
 * state, then asks the presenter to dismiss; later route requests read both values back from that
 * state.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.transfer.configuration.unit.international.infrastructure.ActionPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState

class CandidateCurrencyInteractor(
	private val internationalInMemoryCandidateRepository: TransferState,
	private val presenter: ActionPresenter,
) {

	fun selectCurrency(currency: String, numberDecimal: Int) {
		internationalInMemoryCandidateRepository.creditCurrencyCandidate = currency
		internationalInMemoryCandidateRepository.decimalCount = numberDecimal
		presenter.onDismissed()
	}
}
