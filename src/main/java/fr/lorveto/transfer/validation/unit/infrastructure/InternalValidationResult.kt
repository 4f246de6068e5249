/*
 * Carries the outcome of an internal transfer validation: either the validated transfer or the
 * NetworkException that stopped the call.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult.InternalTransferValidated

sealed class InternalValidationResult {
    data class Success(val transferValidated: InternalTransferValidated) : InternalValidationResult()
    data class Failure(val exception: NetworkException) : InternalValidationResult()
}
