/*
 * Models two kinds of login request with legacy configuration as a sealed hierarchy, so a when
 * over RpimLoginRequest can cover both cases exhaustively. Both carry the same shared fields. The
 * manual variant adds an encrypted-id flag, and the fingerprint variant adds a device id and a
 * fingerprint token.
 */
package fr.lorveto.authentication.rpim.domain

import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType

sealed class RpimLoginRequest {

    /**
     * Every subclass must supply these six values, so code holding the base type can read them
     * without checking the variant.
     */
    abstract val loginUrl: String
    abstract val execution: String
    abstract val gridId: String
    abstract val gridType: PasswordGridType
    abstract val authenticationConfiguration: AuthenticationConfiguration
    abstract val templateLCLF: JsonCASSecurityRequest

    data class ManualLoginRequestWithLegacyConfiguration(
        override val loginUrl: String,
        override val execution: String,
        override val gridId: String,
        override val gridType: PasswordGridType,
        override val authenticationConfiguration: AuthenticationConfiguration,
        override val templateLCLF: JsonCASSecurityRequest,
        val isEncryptedId: Boolean,
    ) : RpimLoginRequest()

    data class FingerprintLoginRequestWithLegacyConfiguration(
        override val loginUrl: String,
        override val execution: String,
        override val gridId: String,
        override val gridType: PasswordGridType,
        override val authenticationConfiguration: AuthenticationConfiguration,
        override val templateLCLF: JsonCASSecurityRequest,
        val deviceId: String,
        val fingerprintToken: String,
    ) : RpimLoginRequest()
}
