/*
 * Callback through which the presenter asks a view to report that the session expired.
 */
package fr.lorveto.authentication.session.infrastructure

interface SessionView {
    fun showSessionExpired()
}
