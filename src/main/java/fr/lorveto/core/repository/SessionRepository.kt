/*
 * Sets up and clears the session; clearing it may throw SessionException.
 */
package fr.lorveto.core.repository

import fr.lorveto.shared.session.SessionStore.SessionException

interface SessionRepository {
    fun initialize()
    @Throws(SessionException::class)
    fun clearSession()
}
