/*
 * Routes currency changes to the interactor. An empty code is treated like an explicit clear and
 * only refreshes the current conversion. Any other code triggers a conversion to that currency.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyConversionInteractor

class CurrencyInputPresenter(val interactor: CurrencyConversionInteractor) {

    fun onCurrencyChanged(currencyCode: String) {
        if(currencyCode.isEmpty()) {
            interactor.refreshConversion()
        } else {
            interactor.convertToCurrency(currencyCode)
        }
    }

    fun onCurrencyCleared() {
        interactor.refreshConversion()
    }
}
