/*
 * Outcome of a keypass authentication. Idle is what the repository returns on a network exception;
 * the other cases carry either the keypass information or an error message.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.keypass.domain.RpimKeypassInformation

sealed class KeypassResult {

    object Idle : KeypassResult()
    data class Success(val rpimKeypassInformation: RpimKeypassInformation) : KeypassResult()
    data class LoginFailure(val errorMessage: String) : KeypassResult()
}
