package fr.lorveto.transfer.validation.unit.infrastructure

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult

/**
 * Success only ever wraps an external transfer validation; any network failure is carried as a
 * NetworkException instead of being thrown.
 */
sealed class ValidationResult {
    data class Success(val transferValidated: TransferValidationResult.ExternalTransferValidated) : ValidationResult()
    data class Failure(val exception: NetworkException) : ValidationResult()
}
