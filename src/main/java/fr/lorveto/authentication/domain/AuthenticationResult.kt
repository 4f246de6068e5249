/*
 * Every outcome an authentication attempt can end in, as a sealed hierarchy so that a `when` over
 * it can be exhaustive. Outcomes that carry data are data classes, and states with no data are
 * singleton objects matched by identity.
 */
package fr.lorveto.authentication.domain

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.exception.AppException

sealed class AuthenticationResult {
    data class Success(val user: User) : AuthenticationResult()
    data class ExpiredPassword(val exception: AppException) : AuthenticationResult()
    data class Failure(val throwable: Throwable) : AuthenticationResult()
    data class FailureWithErrorMessage(val errorMessage: String?) : AuthenticationResult()
    data class FingerprintFailure(val errorMessage: String?) : AuthenticationResult()
    object Unavailable : AuthenticationResult()
    object Required : AuthenticationResult()
    object Skipped : AuthenticationResult()
    object Pending : AuthenticationResult()
}
