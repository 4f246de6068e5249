/*
 * Treats the session as inactive exactly when the session store's biometric flag is off.
 */
package fr.lorveto.demat.docsstmts.tabs.domain

import fr.lorveto.shared.session.SessionStore

class TabsSessionInteractor(
    private val sessionRepository: SessionStore
) {
    fun isSessionInactive() = !sessionRepository.isBiometricEnabled
}
