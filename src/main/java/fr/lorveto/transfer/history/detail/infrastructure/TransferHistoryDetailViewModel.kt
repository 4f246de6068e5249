/*
 * Holds the ready-to-display data for a transfer history detail screen, with a mutable Builder
 * that assembles it step by step. Each setter records one value and returns the same builder for
 * chaining, and build() copies the values into the immutable data class. Only enteredDate,
 * chargesType and chargesAmount may be left unset; any other field still null at build() makes the
 * !! operator throw a NullPointerException.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.transfer.common.domain.TransferSpeed
import fr.lorveto.transfer.common.domain.TransferStatus
import fr.lorveto.transfer.shared.viewmodel.TransferTargetViewModel

/**
 * The String fields hold text already formatted for display, and enteredDate, chargesType and
 * chargesAmount are the only nullable ones.
 */
data class TransferHistoryDetailViewModel(
    val debitViewModel: TransferTargetViewModel,
    val creditViewModel: TransferTargetViewModel,
    val amount: String,
    val reason: String,
    val executionDateTitleId: Int,
    val executionDate: String,
    val enteredDate: String?,
    val enteredHour: String,
    val bankRef: String,
    val chargesType: String?,
    val chargesAmount: String?,
    val shouldDisplayCancelButton: Boolean,
    val shouldDisplayCharges: Boolean,
    val transferStatus: TransferStatus,
    val transferType: TransferSpeed,
    val title: Int
) {
    /**
     * Being a data class, the builder also gets equals, copy and toString over its private vars,
     * so two builders holding the same values compare equal.
     */
    data class Builder(
            private var debitViewModel: TransferTargetViewModel? = null,
            private var creditViewModel: TransferTargetViewModel? = null,
            private var amount: String? = null,
            private var reason: String? = null,
            private var executionDateTitleId: Int? = null,
            private var executionDate: String? = null,
            private var enteredDate: String? = null,
            private var enteredHour: String? = null,
            private var bankRef: String? = null,
            private var chargesType: String? = null,
            private var chargesAmount: String? = null,
            private var shouldDisplayCancelButton: Boolean? = null,
            private var shouldDisplayCharges: Boolean? = null,
            private var transferStatus: TransferStatus? = null,
            private var transferType: TransferSpeed? = null,
            private var title: Int? = null) {

        fun setDebitViewModel(debitViewModel: TransferTargetViewModel) = apply { this.debitViewModel = debitViewModel }

        fun setCreditViewModel(creditViewModel: TransferTargetViewModel) = apply { this.creditViewModel = creditViewModel }

        fun setAmount(amount: String) = apply { this.amount = amount }

        fun setReason(reason: String) = apply { this.reason = reason }

        fun setExecutionDateTitleId(executionDateTitleId: Int) = apply { this.executionDateTitleId = executionDateTitleId }

        /**
         * Accepts null, yet build() requires executionDate, so a null passed here makes build()
         * throw.
         */
        fun setExecutionDate(executionDate: String?) = apply { this.executionDate = executionDate }

        /**
         * Optional: build() passes enteredDate through as is, null included.
         */
        fun setEnteredDate(enteredDate: String?) = apply { this.enteredDate = enteredDate }

        fun setEnteredHour(enteredHour: String) = apply { this.enteredHour = enteredHour }

        fun setBankRef(bankRef: String) = apply { this.bankRef = bankRef }

        /**
         * Optional like chargesAmount below; both reach the view model unchanged, null included.
         */
        fun setChargesType(chargesType: String?) = apply { this.chargesType = chargesType }

        fun setChargesAmount(chargesAmount: String?) = apply { this.chargesAmount = chargesAmount }

        /**
         * The Boolean flags have no false default, so leaving one unset makes build() throw
         * instead of hiding the button.
         */
        fun setShouldDisplayCancelButton(shouldDisplayCancelButton: Boolean) = apply { this.shouldDisplayCancelButton = shouldDisplayCancelButton }

        fun setShouldDisplayCharges(shouldDisplayCharges: Boolean) = apply { this.shouldDisplayCharges = shouldDisplayCharges }

        fun setTransferStatus(transferStatus: TransferStatus) = apply { this.transferStatus = transferStatus }

        fun setTransferType(transferType: TransferSpeed) = apply { this.transferType = transferType }

        fun setTitle(title: Int) = apply { this.title = title }

        /**
         * Arguments follow constructor order. For example, a builder with everything set except
         * enteredDate and chargesType yields a view model with those two null, while one missing
         * only bankRef fails here.
         */
        fun build() = TransferHistoryDetailViewModel(
                debitViewModel!!, creditViewModel!!, amount!!, reason!!,
                executionDateTitleId!!, executionDate!!, enteredDate,
                enteredHour!!, bankRef!!, chargesType, chargesAmount,
                shouldDisplayCancelButton!!, shouldDisplayCharges!!,
                transferStatus!!, transferType!!, title!!
        )
    }

}
