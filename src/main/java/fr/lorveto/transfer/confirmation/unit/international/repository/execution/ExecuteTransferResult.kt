/*
 * Outcome of a transfer execution: Success holds a reference, flags, transaction ids, a device
 * name and dates, with the nullable ones possibly absent. Failure holds only a
 * BnpNetworkException.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import fr.lorveto.shared.network.exception.BnpNetworkException

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class ExecuteTransferResult {
    data class Success(
        val reference: String,
        val thresholdAmount: Boolean,
        val totalAmount: Boolean,
        val authenticationForteTransactionId: String?,
        val smsTransactionId: String?,
        val enrolledDeviceName: String,
        val transactionSmsDateTime: LocalDateTime?,
        val settlementDate: LocalDate?
    ) : ExecuteTransferResult()

    data class Failure(val exception: BnpNetworkException) : ExecuteTransferResult()
}
