/*
 * Turns the raw text of the amount field into a BigDecimal and hands it to AmountInteractor. Each
 * edit triggers a validation, a submission triggers a save, and loadAmountRange asks for the
 * allowed range to be displayed.
 */
package fr.lorveto.personalloan.poka.infrastructure

import fr.lorveto.personalloan.poka.interactor.AmountInteractor

import java.math.BigDecimal

class AmountInputController(private val interactor: AmountInteractor) {

    fun onAmountChanged(amount: String) {
        val amt = convertToBigDecimal(amount)
        interactor.validateAmount(amt)
    }

    fun onAmountSubmitted(amount: String) {
        val amt = convertToBigDecimal(amount)
        interactor.saveAmount(amt)
    }

    fun loadAmountRange() {
        interactor.presentAmountRange()
    }


    // Spaces are removed before parsing; unparsable input counts as zero.
    fun convertToBigDecimal(amount: String): BigDecimal {
        return try {
            // Only the plain space character is stripped, so "1 500" parses as 1500, while "12,5"
            // or "abc" throws and falls back to zero.
            BigDecimal(amount.replace(" ", ""))
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

}
