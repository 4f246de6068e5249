/*
 * Outcomes of mapping a login response, one subtype per case; the object cases hold no data.
 * LoginResponseMapper uses LoginFailureFingerprintTokenExpired for its known fingerprint error
 * codes and LoginFailure for any other message.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.rpim.domain.RpimUserInformation

sealed class LoginResult {
        data class Success(
                val rpimUserInformation: RpimUserInformation
        ) : LoginResult()

        data class SCARequired(
                val scaId: String,
                val providerAuthId: String?
        ) : LoginResult()

        object ScaRequiredNoOptionAvailable : LoginResult()

        data class LoginFailure(val errorMessage: String) : LoginResult()

        data class LoginFailureFingerprintTokenExpired(val errorMessage: String) : LoginResult()

        object Unknown : LoginResult()
}
