/*
 * Closed set of states: eight stateless singletons plus two data-carrying cases, so a when over
 * PaylibState can be exhaustive without an else branch.
 */
package fr.lorveto.bellaren.paylib.activation.domain

import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount
import fr.lorveto.bellaren.paylib.activation.repository.PaylibUser

sealed class PaylibState {

    object Idle : PaylibState()
    object Loading: PaylibState()
    object Failure : PaylibState()
    object Done : PaylibState()
    object Cancelled : PaylibState()
    object Empty: PaylibState()
    object Unavailable: PaylibState()
    object Hidden: PaylibState()

    /**
     * Unlike the singletons, these two compare by their fields, so two instances with equal
     * payloads count as the same state.
     */
    data class PaylibEnrolled(val accounts: List<PaylibAccount>, val user: PaylibUser?, val hasPhoneNumberError: Boolean): PaylibState()
    data class PaylibNeedKeyPass(val isKeyPassRewriteEnabled: Boolean) : PaylibState()
}
