/*
 * Outcome of a login step: Empty for no result, Success carrying tokens, or a failure with an
 * optional message.
 */
package fr.lorveto.authentication.keypassrewrite.interactor

import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse

sealed class LoginStatus {
    object Empty : LoginStatus()
    data class Success(
        val verifyPasswordResponse: VerifyPasswordResponse
    ) : LoginStatus()
    data class FailureWithMessage(
        val message: String?
    ) : LoginStatus()
}
