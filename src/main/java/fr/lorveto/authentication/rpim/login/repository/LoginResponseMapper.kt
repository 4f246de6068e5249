/*
 * Maps the JSON login and keypass responses into the repository's result types. Each public method
 * dispatches on the response subtype. Failures share parseErrorMessages, which reads a bracketed,
 * comma-separated error string. Success is mapped field by field into RpimUserInformation, using
 * the segment mapper and the authentication status mapper. Incomplete data, such as a missing
 * scaId or a non-numeric status, yields LoginResult.Unknown.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.authentication.rpim.keypass.domain.RpimKeypassInformation
import fr.lorveto.authentication.rpim.keypass.repository.JsonRpimLoginKeypassResponse
import fr.lorveto.authentication.rpim.keypass.repository.KeypassResult
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.repository.SegmentMapper

@Suppress("TooManyFunctions")
class LoginResponseMapper(
    private val segmentTransformer: SegmentMapper,
    private val authenticationStatusTransformer: AuthenticationStatusMapper,
) {
    fun mapKeypassResponse(
        jsonResponse: JsonRpimLoginKeypassResponse
    ): KeypassResult {
        return when (jsonResponse) {
            is JsonRpimLoginKeypassResponse.Failure -> mapKeypassFailure(jsonResponse)
            is JsonRpimLoginKeypassResponse.Success -> {
                val data = jsonResponse.data

                KeypassResult.Success(
                    rpimKeypassInformation = RpimKeypassInformation(
                        token = data.token,
                        signature = data.signature,
                    ),
                )
            }
        }
    }

    private fun mapKeypassFailure(jsonResponse: JsonRpimLoginKeypassResponse.Failure): KeypassResult {
        // Only the first parsed message is kept; an empty or bracket-only error string gives no
        // message and maps to Idle rather than to a failure.
        val errorMessage = parseErrorMessages(jsonResponse.data.errorMessages).firstOrNull()

        return  when (errorMessage) {
            null -> KeypassResult.Idle
            else -> KeypassResult.LoginFailure(errorMessage)
        }
    }

    fun mapResponse(jsonResponse: JsonRpimLoginResponse): LoginResult {
        return when (jsonResponse) {
            is JsonRpimLoginResponse.Failure -> mapFailure(jsonResponse)
            is JsonRpimLoginResponse.SCARequired -> mapScaRequired(jsonResponse)
            is JsonRpimLoginResponse.ScaRequiredNoOptionAvailable -> mapScaRequiredNoOptionAvailable()
            is JsonRpimLoginResponse.Success -> mapSuccess(jsonResponse)
        }
    }

    private fun mapFailure(jsonResponse: JsonRpimLoginResponse.Failure): LoginResult {
        val errorMessages = parseErrorMessages(jsonResponse.data.errorMessages)

        // Known fingerprint codes win over position: for "[badPassword,
        // authenticationFailure.ExceptionToucheIdCR8CA302]" the result is
        // LoginFailureFingerprintTokenExpired carrying the CA302 code, not LoginFailure with the
        // first entry.
        val knownErrorCode = errorMessages.firstOrNull { errorCode -> knownErrorCodes.contains(errorCode) }
        return if (knownErrorCode != null) {
            LoginResult.LoginFailureFingerprintTokenExpired(knownErrorCode)
        } else {
            // Reached only when no known code is present; an empty list becomes Unknown.
            val errorMessage = errorMessages.firstOrNull()

            when (errorMessage) {
                null -> LoginResult.Unknown
                else -> LoginResult.LoginFailure(errorMessage)
            }
        }
    }

    /**
     * Example: "[a, b]" loses its brackets to become "a, b", splits into "a" and " b", and trims
     * to "a" and "b". "[]" or "[ , ]" leaves only blank parts and returns an empty list. A comma
     * inside a message would split that message too.
     */
    private fun parseErrorMessages(errors: String): List<String> =
        when (errors.isNotEmpty()) {
            true -> {
                errors
                    .replace("[", "")
                    .replace("]", "")
                    .split(",")
                    .map { it.trimIndent() }
                    .filter { it.isNotBlank() }
            }
            // Empty input skips the string work and returns the shared empty list.
            false -> noErrors
        }

    private fun mapScaRequired(jsonResponse: JsonRpimLoginResponse.SCARequired): LoginResult {
        // A null scaId turns the SCA response into Unknown. The else branch relies on smart
        // casting to pass a non-null scaId, while providerAuthId may stay null.
        return when (jsonResponse.scaId) {
            null -> LoginResult.Unknown
            else -> LoginResult.SCARequired(
                scaId = jsonResponse.scaId,
                providerAuthId = jsonResponse.providerAuthId,
            )
        }
    }

    private fun mapScaRequiredNoOptionAvailable(): LoginResult {
        return LoginResult.ScaRequiredNoOptionAvailable
    }

    private fun mapSuccess(jsonResponse: JsonRpimLoginResponse.Success): LoginResult {
        val data = jsonResponse.data
        // statut arrives as text: "3" becomes 3, while "" or "3a" gives null, and the whole
        // success is then reported as Unknown.
        val status = data.statut.toIntOrNull()

        return if (status != null) {
            // isRepresentative is the negation of eligibleAuthentForte. The strong-authentication
            // flag goes through AuthenticationStatusMapper, where unrecognised values become
            // ERROR_STATUS.
            LoginResult.Success(
                RpimUserInformation(
                    status = status,
                    message = data.message,
                    identifier = data.identifiant,
                    name = data.nom,
                    lastVisit = DateHelper.toDateTime(data.dateDerniereConnexion),
                    segment = segmentTransformer.parseSegment(data.segment),
                    knowYourCustomerIndicator = data.indicPresentationKyc,
                    iKpiPhysical = data.iKpiPersonnePhysique,
                    idSeconde = data.idSeconde,
                    isRepresentative = !data.eligibleAuthentForte,
                    canUseKeypassEasyReenrollment = data.eligibleAuthentForteSC,
                    strongAuthenticationStatus = authenticationStatusTransformer
                        .toAuthenticationStatus(data.authentForteRequise),
                ),
            )
        } else {
            LoginResult.Unknown
        }
    }

    companion object {
        /**
         * Matched by exact string equality against each parsed, trimmed message.
         */
        private val knownErrorCodes =
            listOf(
                "authenticationFailure.ExceptionToucheIdCR8CA301",
                "authenticationFailure.ExceptionToucheIdCR8CA302",
                "authenticationFailure.ExceptionToucheIdCR8CA303",
            )

        private val noErrors =
            listOf<String>()
    }
}
