/*
 * Turns a currency chosen in the picker into a route interactor call, passing the currency code
 * together with its number of decimals.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferRouteInteractor

class CurrencySelectedPresenter(private val interactor: TransferRouteInteractor) {

    fun onCurrencySelected(currency: CurrencyChoiceViewModel) {
        interactor.onCurrencyChanged(currency.code, currency.numberDecimal)
    }
}
