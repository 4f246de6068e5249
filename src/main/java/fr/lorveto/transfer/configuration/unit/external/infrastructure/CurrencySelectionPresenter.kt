/*
 * Maps currency input onto the currency interactor. An empty code, or an explicit clear, refreshes
 * the current currency, while any other code is selected by value.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.transfer.configuration.unit.external.interactor.CurrencyInteractor

class CurrencySelectionPresenter(private val interactor: CurrencyInteractor) {

    fun setCurrencyCode(currencyCode: String) {
        if (currencyCode.isEmpty()) {
            interactor.refreshCurrency()
        } else {
            interactor.selectCurrency(currencyCode)
        }
    }

    fun clearCurrency() {
        interactor.refreshCurrency()
    }
}
