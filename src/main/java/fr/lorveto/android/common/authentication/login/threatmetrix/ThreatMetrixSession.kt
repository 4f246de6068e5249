/*
 * Contract for starting a session with an org id and ending it.
 */
package fr.lorveto.android.common.authentication.login.threatmetrix

interface ThreatMetrixSession {
    fun startSession(orgId: String)
    fun endSession()
}
