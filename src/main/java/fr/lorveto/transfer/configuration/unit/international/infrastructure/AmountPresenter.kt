/*
 * Turns the raw amount text typed by the user into a BigDecimal and forwards it to the interactor,
 * treating zero and unparseable text alike as a request to reset both amounts. The other user
 * actions are passed straight through to their matching interactor calls.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalConfigurationInteractor

import java.math.BigDecimal

class AmountPresenter(val interactor: InternationalConfigurationInteractor) {

    fun onDebitAmountChanged(debitAmount: String) {
        // Spaces are stripped first and commas become dots, so "1 234,50" parses as 1234.50;
        // letters or any other separator make parseAmount fall back to zero.
        val normalizedAmount = parseAmount(normalizeDecimalSeparator(removeSpaces(debitAmount)))

        // compareTo is used rather than equals, so "0.00" with scale 2 still counts as zero.
        if(normalizedAmount.compareTo(BigDecimal.ZERO) == 0) {
            interactor.resetAmounts()
        } else {
            interactor.onDebitAmountChanged(normalizedAmount)
        }
    }

    fun onCreditAmountChanged(creditAmount: String) {
        val normalizedAmount = parseAmount(normalizeDecimalSeparator(removeSpaces(creditAmount)))

        if(normalizedAmount.compareTo(BigDecimal.ZERO) == 0) {
            interactor.resetAmounts()
        } else {
            interactor.onCreditAmountChanged(normalizedAmount)
        }
    }

    private fun removeSpaces(text: String): String {
        return text.replace(" ", "")
    }

    private fun normalizeDecimalSeparator(text: String): String {
        return text.replace(",", ".")
    }

    private fun parseAmount(input: String): BigDecimal {
        return try {
            BigDecimal(input)
        } catch (ignored: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    fun onInputCleared() {
        interactor.resetAmounts()
    }

    fun onSwapRequested() {
        interactor.refreshView()
    }

    fun onAmountValidated() {
        interactor.showSelectedAccount()
    }

    fun onCalculate() {
        interactor.selectCreditAccount()
    }
}
