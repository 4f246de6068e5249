/*
 * Outcome of a confirmation: Success carries the mapped domain object and Failure the network or
 * business error, so callers can branch with an exhaustive when.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmation

sealed class UnitInternationalTransferConfirmationResult {

    data class Success(val unitInternationalTransferConfirmation: UnitInternationalTransferConfirmation) : UnitInternationalTransferConfirmationResult()

    data class Failure(val exception: BnpNetworkException) : UnitInternationalTransferConfirmationResult()
}
