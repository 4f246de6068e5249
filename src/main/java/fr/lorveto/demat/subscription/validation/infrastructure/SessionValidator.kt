/*
 * The contract for submitting a session. A normal return means the session was accepted, and
 * failure is declared as ServiceException.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.shared.network.exception.ServiceException

interface SessionValidator {

    @Throws(ServiceException::class)
    fun validateSession(
            session: Session
    )
}
