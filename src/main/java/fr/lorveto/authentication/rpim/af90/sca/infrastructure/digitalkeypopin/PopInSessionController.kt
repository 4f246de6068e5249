/*
 * Writes and reads the active flag of a SessionStore: unlockSession writes false, lockSession
 * writes true, and isSessionActive reads the flag back.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin

import fr.lorveto.shared.session.SessionStore

class PopInSessionController(private val sessionRepository: SessionStore) {

    fun unlockSession() {
        sessionRepository.setActive(false)
    }

    fun lockSession() {
        sessionRepository.setActive(true)
    }

    fun isSessionActive() = sessionRepository.isActive
}
