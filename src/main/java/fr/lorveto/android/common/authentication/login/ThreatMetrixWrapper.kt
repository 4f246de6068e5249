/*
 * Reads, sets and clears a ThreatMetrix session identifier, and getSessionId may return null.
 */
package fr.lorveto.android.common.authentication.login

interface ThreatMetrixWrapper {

    fun getSessionId(): String?

    fun clearSession()

    fun setSessionId(userId: String)
}
