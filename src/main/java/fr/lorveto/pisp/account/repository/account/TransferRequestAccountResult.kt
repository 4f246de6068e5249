/*
 * Closed set of lookup outcomes: the mapped transfer request, a redirection URL to follow, or
 * unavailability.
 */
package fr.lorveto.pisp.account.repository.account

import fr.lorveto.pisp.account.domain.TransferRequest

sealed class TransferRequestAccountResult {

    data class Success(val pispTransferRequestAccountEntity: TransferRequest) :
        TransferRequestAccountResult()

    data class FailureWithRedirection(val errorRedirectionUrl: String) :
        TransferRequestAccountResult()

    object Unavailable : TransferRequestAccountResult()
}
