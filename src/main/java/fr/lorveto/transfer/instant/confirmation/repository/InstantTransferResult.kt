/*
 * Closed set of outcomes for the confirmation fetch; being sealed, a when over it can be checked
 * for completeness, as handleResult does. Empty and Rejected carry no data.
 */
package fr.lorveto.transfer.instant.confirmation.repository

import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.transfer.instant.confirmation.domain.InstantTransferConfirmation

sealed class InstantTransferResult {
    object Empty : InstantTransferResult()
    object Rejected : InstantTransferResult()
    data class Success(val confirmation: InstantTransferConfirmation) : InstantTransferResult()
    data class BusinessFailure(val failure: BusinessRuleException) : InstantTransferResult()
}
