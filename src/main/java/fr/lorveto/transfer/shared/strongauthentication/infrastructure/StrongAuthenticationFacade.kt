/*
 * Forwards start and cancel to the interactor; start blocks its thread for the whole poll, so
 * cancel has to come from another thread and is seen only after the current pause.
 */
package fr.lorveto.transfer.shared.strongauthentication.infrastructure

import fr.lorveto.transfer.shared.strongauthentication.interactor.TransferStrongAuthenticationInteractor
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams

class StrongAuthenticationFacade(private val interactor: TransferStrongAuthenticationInteractor) {
    fun start(entity: TransferStrongAuthenticationParams) = interactor.poll(entity)
    fun cancel() = interactor.cancel()
}
