/*
 * Passes the selected currency's code and decimal count from the choice view model to the
 * interactor, which is all this presenter does.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import fr.lorveto.transfer.configuration.unit.international.interactor.CandidateCurrencyInteractor

class CurrencyPresenter(val interactor: CandidateCurrencyInteractor) {

    fun onCurrencySelected(currency: CurrencyChoiceViewModel) {
        interactor.selectCurrency(currency.code, currency.numberDecimal)
    }
}
