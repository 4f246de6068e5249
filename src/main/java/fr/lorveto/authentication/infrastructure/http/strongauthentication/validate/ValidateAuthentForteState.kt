/*
 * Strong-authentication status outcomes, one singleton per case, produced by
 * ValidateAuthentForteStateRepository from codeRetourAF.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

sealed class ValidateAuthentForteState {
    object AuthentForteSuccess : ValidateAuthentForteState()

    object AuthentForteBlocked : ValidateAuthentForteState()

    object AuthentForteExpired : ValidateAuthentForteState()

    object AuthentForteRejected : ValidateAuthentForteState()

    object AuthentForteError : ValidateAuthentForteState()
}
