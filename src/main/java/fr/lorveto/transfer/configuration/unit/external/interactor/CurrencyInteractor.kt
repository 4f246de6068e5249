/*
 * Loads the currency choices for the beneficiary country stored in ExternalTransferState and hands
 * them to CurrenciesInteractor, or passes a technical error's exception to the presenter. Both
 * methods read the currency set by TransferInitialisationInteractor.selectAccount, so that must
 * run first. A refresh sends the current currency code, while a selection sends the newly chosen
 * one.
 */
package fr.lorveto.transfer.configuration.unit.external.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceResult
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState

class CurrencyInteractor(
    private val repository: CurrencyChoiceRepository,
    private val externalInMemoryRepository: ExternalTransferState,
    private val presentationInteractor: CurrenciesInteractor,
    private val presenter: CurrencyChoicePresenter
) {
    fun refreshCurrency() {
        // Without a country code there is nothing to query, so the refresh does nothing at all.
        if (externalInMemoryRepository.currency.countryCode.isNullOrBlank().not()) {
            val result = repository.fetchCurrencies(
                externalInMemoryRepository.currency.countryCode!!,
                externalInMemoryRepository.currency.code
            )
            when (result) {
                is CurrencyChoiceResult.Success -> {
                    presentationInteractor.dispatchCurrencies(result.currencies)
                }
                is CurrencyChoiceResult.TechnicalError -> {
                    presenter.showError(result.exception)
                }
            }.exhaustive
        }
    }

    fun selectCurrency(currencyCode: String) {
        // Unlike refreshCurrency, this does not check the country code, so a null one throws from
        // the !! here.
        when (val result = repository.fetchCurrenciesWithSelection(externalInMemoryRepository.currency.countryCode!!, currencyCode)) {
            is CurrencyChoiceResult.Success -> {
                presentationInteractor.dispatchCurrencies(result.currencies)
            }
            is CurrencyChoiceResult.TechnicalError -> {
                presenter.showError(result.exception)
            }
        }.exhaustive
    }
}
