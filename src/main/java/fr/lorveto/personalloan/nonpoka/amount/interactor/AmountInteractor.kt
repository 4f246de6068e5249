/*
 * Handles amount-screen events against the loan selected in the shared LoanState. loadLimits shows
 * both helper texts and prefills values read from the universal link repository, limited to the
 * loan's bounds. Each change handler stores the new value in LoanState, shows helper or error text
 * for that field, and then recomputes the next-button state. That order matters because
 * AmountButtonStateHelper reads the stored values, not the handler's argument.
 */
package fr.lorveto.personalloan.nonpoka.amount.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import java.math.BigDecimal

class AmountInteractor(
        private val presenter: AmountPresenter,
        private val buttonStateHelper: AmountButtonStateHelper,
        private val inMemory: LoanState,
        private val inMemoryMyMobilityUniversalLinkRepository: UniversalLinkRepository
) {

    private fun updateButtonState() {
        presenter.setNextEnabled(buttonStateHelper.isNextEnabled())
    }

    fun loadLimits() {
        val selectedPersonalLoan = inMemory.findSelectedPersonalLoan()
        presenter.showDurationHelper(Interval<Int>(
                min = selectedPersonalLoan.minimalDuration,
                max = selectedPersonalLoan.maximalDuration
        ))

        presenter.showAmountHelper(Interval<BigDecimal>(
                min = selectedPersonalLoan.minimalAmount,
                max = selectedPersonalLoan.maximalAmount
        ))

        // Link values arrive as strings. A value that does not parse becomes null, and the
        // presenter drops any value outside the bounds. Nothing here writes to LoanState or
        // updates the next button.
        presenter.showSelection(
            amount = inMemoryMyMobilityUniversalLinkRepository.amount?.toBigDecimalOrNull(),
            minimalAmount = selectedPersonalLoan.minimalAmount,
            maximalAmount = selectedPersonalLoan.maximalAmount,
            duration = inMemoryMyMobilityUniversalLinkRepository.duration?.toIntOrNull(),
            minimalDuration = selectedPersonalLoan.minimalDuration,
            maximalDuration = selectedPersonalLoan.maximalDuration
        )
    }

    fun onAmountChanged(amount: BigDecimal?) {
        // The value is stored even when it is null or out of range, so the button check sees the
        // latest input rather than the last valid one.
        inMemory.projectAmount = amount
        val selectedPersonalLoan = inMemory.findSelectedPersonalLoan()
        val amountInterval = Interval<BigDecimal>(
                min = selectedPersonalLoan.minimalAmount,
                max = selectedPersonalLoan.maximalAmount
        )
        // The range is inclusive: with limits of 1000..30000, an amount of 30000 shows the helper,
        // and 30001 or null shows the error.
        if (amount != null && amount in selectedPersonalLoan.minimalAmount..selectedPersonalLoan.maximalAmount) {
            presenter.showAmountHelper(amountInterval)
        }
        else {
            presenter.showAmountError(amountInterval)
        }
        updateButtonState()
    }

    fun onDurationChanged(duration: Int?) {
        inMemory.projectDuration = duration
        val selectedPersonalLoan = inMemory.findSelectedPersonalLoan()
        val durationInterval = Interval<Int>(
                min = selectedPersonalLoan.minimalDuration,
                max = selectedPersonalLoan.maximalDuration
        )
        // The same inclusive rule applies here: with limits of 12..84, a duration of 84 shows the
        // helper, and 6 or null shows the error.
        if (duration != null && duration in selectedPersonalLoan.minimalDuration..selectedPersonalLoan.maximalDuration) {
            presenter.showDurationHelper(durationInterval)
        }
        else {
            presenter.showDurationError(durationInterval)
        }
        updateButtonState()
    }
}
