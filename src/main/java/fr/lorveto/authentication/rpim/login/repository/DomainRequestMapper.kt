/*
 * Converts a domain login request into the repository's LoginRequest by picking the manual or
 * fingerprint variant and copying its fields across. Both variants share one helper that packs the
 * template and the authentication configuration into TemplateLCLFData, so the identifier ends up
 * both at the top level and inside that template data.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.rpim.domain.RpimLoginRequest

class DomainRequestMapper {

    fun toLoginRequest(request: RpimLoginRequest): LoginRequest {
        // With no else branch, this expression compiles only while these two subtypes cover every
        // RpimLoginRequest.
        return when (request) {
            is RpimLoginRequest.ManualLoginRequestWithLegacyConfiguration -> {
                request.toLegacyRequest()
            }
            is RpimLoginRequest.FingerprintLoginRequestWithLegacyConfiguration -> {
                request.toLegacyRequest()
            }
        }
    }

    private fun RpimLoginRequest.ManualLoginRequestWithLegacyConfiguration.toLegacyRequest() =
        LoginRequest.ManualLoginRequest(
            loginUrl = this.loginUrl,
            execution = this.execution,
            templateLCLFData = toTemplateData(),
            identifier = this.authenticationConfiguration.identifier,
            isEncryptedId = this.isEncryptedId,
            password = this.authenticationConfiguration.password,
        )

    /**
     * Unlike the manual variant, the fingerprint request has no top-level password or encryption
     * flag, so the password is carried only inside the template data.
     */
    private fun RpimLoginRequest.FingerprintLoginRequestWithLegacyConfiguration.toLegacyRequest() =
        LoginRequest.FingerprintLoginRequest(
            loginUrl = this.loginUrl,
            execution = this.execution,
            templateLCLFData = toTemplateData(),
            identifier = this.authenticationConfiguration.identifier,
            deviceId = this.deviceId,
            fingerprintToken = this.fingerprintToken,
        )

    /**
     * Declared on the base type, so it reads only properties that both subtypes share.
     */
    private fun RpimLoginRequest.toTemplateData() =
        TemplateLCLFData(
            templateLCLF = this.templateLCLF,
            gridId = this.gridId,
            gridType = this.gridType,
            identifier = this.authenticationConfiguration.identifier,
            password = this.authenticationConfiguration.password,
            isUserEnrolledToHCE = this.authenticationConfiguration.isUserEnrolledToHCE,
            deviceInformationList = this.authenticationConfiguration.deviceInformations,
        )
}
