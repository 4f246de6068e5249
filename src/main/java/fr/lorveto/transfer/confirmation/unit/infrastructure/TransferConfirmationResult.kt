/*
 * Closed set of outcomes for a transfer save, so callers can branch exhaustively over success,
 * failure, blocked, or one of two extra-verification steps carrying a transaction id.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

sealed class TransferConfirmationResult {
    data class Success(val confirmation: TransferConfirmation) : TransferConfirmationResult()

    data class Failure(val exception: BnpNetworkException) : TransferConfirmationResult()

    data class SmsMediumRisk(
        val idTransactionSMS: String,
        val exceedsCeiling: Boolean,
        val exceedsCumulatedAmount: Boolean
    ) : TransferConfirmationResult()

    data class StrongAuthenticationMediumRisk(
        val idTransactionAF: String,
        val exceedsCeiling: Boolean,
        val exceedsCumulatedAmount: Boolean,
        val deviceName: String
    ) : TransferConfirmationResult()

    /**
     * Carries no data; the repository produces it only for business-rule code 130.
     */
    object Blocked : TransferConfirmationResult()
}
