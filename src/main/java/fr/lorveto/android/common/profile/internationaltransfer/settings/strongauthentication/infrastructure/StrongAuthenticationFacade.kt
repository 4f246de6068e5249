/*
 * Forwards screen actions to StrongAuthenticationInteractor. submitTransaction runs the whole poll
 * loop on the caller's thread and returns only when it ends, and cancelTransaction clears the flag
 * that the loop checks.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure

import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.interactor.StrongAuthenticationInteractor

class StrongAuthenticationFacade(
    private val interactor: StrongAuthenticationInteractor
) {
    fun submitTransaction(activate: Boolean, transactionId: String) {
        interactor.pollTransaction(activate, transactionId)
    }

    fun loadUserName() {
        interactor.loadUserName()
    }

    fun cancelTransaction() {
        interactor.cancelPolling()
    }
}
