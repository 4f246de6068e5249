/*
 * Chooses between the exchange-rate display and the plain success display from the shared transfer
 * state. The rate is shown only when a fees value is stored and the credit currency differs from
 * the euro code; otherwise success is shown.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState

class ExchangeRateDelegateInteractor(
	private val internationalInMemoryRepository: InternationalTransferState,
	private val presenter: InternationalTransferPresenter,
) {

	fun presentExchangeRate() {
		internationalInMemoryRepository.fees?.also {
			if (internationalInMemoryRepository.creditCurrency == Currency.EURO.code)
				presenter.showSuccess()
			else
				presenter.showExchangeRate(it, internationalInMemoryRepository.creditCurrency)
		} ?: presenter.showSuccess()
	}

}
