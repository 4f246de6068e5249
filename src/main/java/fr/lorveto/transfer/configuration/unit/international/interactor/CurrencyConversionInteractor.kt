/*
 * Loads the currencies offered for the current route and hands them on for display. Both methods
 * read the route code from the international transfer state and query the currency choice
 * repository. They handle the result the same way: a success is dispatched through the currencies
 * interactor, and a technical error goes to the presenter.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceResult
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState

class CurrencyConversionInteractor(
	private val repository: CurrencyChoiceRepository,
	private val internationalInMemoryRepository: InternationalTransferState,
	private val presentationInteractor: CurrenciesInteractor,
	private val presenter: CurrencyChoicePresenter,
) {

	fun refreshConversion() {
		// No request is made while the route code is null or blank. The credit currency passed
		// along is the one stored from the last route result.
		if (!internationalInMemoryRepository.routeCode.isNullOrBlank()) {
			when (val result = repository.fetchCurrencies(internationalInMemoryRepository.routeCode!!, internationalInMemoryRepository.creditCurrency)) {
				is CurrencyChoiceResult.Success -> presentationInteractor.dispatchCurrencies(result.currencies)
				is CurrencyChoiceResult.TechnicalError -> presenter.showError(result.exception)
			}.exhaustive
		}
	}

	fun convertToCurrency(currencyCode: String) {
		// This method requires a stored route code, because the not-null assertion throws
		// NullPointerException when it is null.
		val routeCode = internationalInMemoryRepository.routeCode!!
		when (val result = repository.fetchCurrenciesWithSelection(routeCode, currencyCode)) {
			is CurrencyChoiceResult.Success -> presentationInteractor.dispatchCurrencies(result.currencies)
			is CurrencyChoiceResult.TechnicalError -> presenter.showError(result.exception)
		}.exhaustive
	}
}
