/*
 * Holds a remote confirmation and a transaction id; reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

class TransferConfirmationState {
    lateinit var remoteConfirmation: TransferConfirmation

    lateinit var transactionId: String
}
