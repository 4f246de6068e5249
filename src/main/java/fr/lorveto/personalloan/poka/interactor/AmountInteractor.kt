/*
 * Checks amounts coming from AmountInputController against the minimal and maximal amounts of the
 * personal loan selected in LoanState, then reports the outcome to AmountRangePresenter.
 * Validation only toggles the next action. Saving stores projectAmount in LoanState and moves on,
 * but only for an in-range amount. presentAmountRange combines the loan limits with an amount held
 * by the universal link repository.
 */
package fr.lorveto.personalloan.poka.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.poka.infrastructure.AmountRangePresenter
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository

import java.math.BigDecimal

class AmountInteractor(
        private val presenter: AmountRangePresenter,
        private val inMemory: LoanState,
        private val inMemoryMyMobilityUniversalLinkRepository: UniversalLinkRepository) {

    fun validateAmount(amount: BigDecimal) {
        val purpose = inMemory.findSelectedPersonalLoan()
        // Both bounds are inclusive: with limits 1000..75000, 1000 and 75000 pass and 999.99
        // fails. Text that failed to parse arrives as 0 and fails whenever the minimum is
        // positive.
        if (amount >= purpose.minimalAmount && amount <= purpose.maximalAmount) {
            presenter.onAmountValid()
        } else {
            presenter.onAmountInvalid()
        }
    }

    fun saveAmount(amount: BigDecimal) {
        val purpose = inMemory.findSelectedPersonalLoan()
        if (amount >= purpose.minimalAmount && amount <= purpose.maximalAmount) {
            // The amount is written before onNextStep, so the next step already sees the new
            // projectAmount.
            inMemory.projectAmount = amount
            presenter.onNextStep()
        } else {
            presenter.onAmountInvalid()
        }
    }

    fun presentAmountRange() {
        val purpose = inMemory.findSelectedPersonalLoan()
        presenter.presentAmountRange(
                purpose.minimalAmount,
                purpose.maximalAmount,
                inMemoryMyMobilityUniversalLinkRepository.amount?.toBigDecimalOrNull(),
        )
    }

}
