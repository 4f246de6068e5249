/*
 * Forwards revocation actions to the transaction authorization interactor. Revoking starts
 * authorization with the id and the enabled flag, and setting the flag passes it to
 * completeIfConfirmed. Cancelling polls validation for the id.
 */
package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

import fr.lorveto.aggregation.interactor.donneesetautorisations.TransactionAuthorizationInteractor

class DonneesEtAutorisationsRevocationController(private val interactor: TransactionAuthorizationInteractor) {

    fun revokeConsent(revocationId: String, isRevocationEnable: Boolean) {
        interactor.startAuthorization(revocationId, isRevocationEnable)
    }

    fun setRevocationEnabled(isRevocationEnable: Boolean) {
        interactor.completeIfConfirmed(isRevocationEnable)
    }

    fun cancelRevocation(revocationId: String) {
        interactor.pollValidation(revocationId)
    }
}
