/*
 * Decides whether the next step is allowed, using the amount and duration stored in the shared
 * LoanState and the limits of the selected loan.
 */
package fr.lorveto.personalloan.nonpoka.amount.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState

class AmountButtonStateHelper(private val inMemory: LoanState) {

    fun isNextEnabled(): Boolean {
        val selectedPersonalLoan = inMemory.findSelectedPersonalLoan()
        val duration = inMemory.projectDuration?.toInt()
        val amount = inMemory.projectAmount
        // Both ranges are inclusive. The negated not-in check equals an in-range check, so an
        // amount of 500 with limits of 1000..30000 returns false.
        return (duration != null) && (amount != null)
                && (duration in selectedPersonalLoan.minimalDuration..selectedPersonalLoan.maximalDuration)
                && (amount !in selectedPersonalLoan.minimalAmount..selectedPersonalLoan.maximalAmount).not()
    }
}
