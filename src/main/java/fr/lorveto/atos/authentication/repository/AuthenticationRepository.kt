/*
 * Defines how authentication is run and reported: either completion, or a failure carrying a
 * network exception.
 */
package fr.lorveto.atos.authentication.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface AuthenticationRepository {
    fun authenticate(): AuthResult

    sealed class AuthResult {
        object Completed : AuthResult()
        data class Failure(val exception: BnpNetworkException) : AuthResult()
    }
}
