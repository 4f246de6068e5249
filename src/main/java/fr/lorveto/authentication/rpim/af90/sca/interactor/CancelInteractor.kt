/*
 * Abandons the current authentication by asking the repository to cancel it remotely, then
 * clearing the in-memory session.
 */
package fr.lorveto.authentication.rpim.af90.sca.interactor

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository

class CancelInteractor(
    private val cancelRepository: Af90ScaCancelRepository,
    private val inMemoryRepository: Af90Session,
) {
    fun cancel() {
        // Without an authId, nothing is sent or cleared.
        inMemoryRepository.authId?.also {
            cancelRepository.cancel(it)
            inMemoryRepository.clear()
        }
    }
}
