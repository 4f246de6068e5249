/*
 * Outcome of the solicitation lookup: no response at all, a response without an email, or an email
 * with its activation state.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState

sealed class SolicitationResult {
    object NoResponse : SolicitationResult()

    object NoEmail : SolicitationResult()

    data class Success(val email: String, val emailSolicitationStatus: EmailActivationState) : SolicitationResult()
}
