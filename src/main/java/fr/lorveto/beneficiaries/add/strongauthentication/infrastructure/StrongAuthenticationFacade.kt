/*
 * Forwards each call unchanged to a StrongAuthenticationPollingInteractor. checkConfiguration and
 * validateTransaction run the polling loop on the caller's thread, which sleeps between polls, so
 * the call blocks until polling ends.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

import fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationPollingInteractor

class StrongAuthenticationFacade(private val interactor: StrongAuthenticationPollingInteractor) {

    fun checkConfiguration() {
        interactor.checkConfiguration()
    }

    fun fetchUsername() {
        interactor.fetchUsername()
    }

    fun validateTransaction(transactionId: String,
                            beneficiaryId: String) {
        interactor.validateTransaction(transactionId, beneficiaryId)
    }

    fun cancelValidation() {
        interactor.cancelValidation()
    }
}
