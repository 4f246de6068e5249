/*
 * Models the outcome of the strong-authentication save as either a confirmed transfer or the
 * network exception that stopped it.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

sealed class StrongAuthenticationResult {

    data class Success(val confirmation: TransferConfirmation) : StrongAuthenticationResult()

    data class Failure(val exception: BnpNetworkException) : StrongAuthenticationResult()

}
