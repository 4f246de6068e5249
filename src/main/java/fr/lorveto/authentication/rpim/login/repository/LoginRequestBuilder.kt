/*
 * Turns a LoginRequest into the DataSourceLoginRequest for the data source, serialising the
 * template through LclfTransformer in both cases. Only the manual path may Base64-encode the
 * identifier, and only when its isEncryptedId flag is set.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.rpim.keypass.repository.Base64Encoder

class LoginRequestBuilder(
    private val lclfTransformer: LclfTransformer,
    private val base64Encoder: Base64Encoder,
) {

    /**
     * Each branch passes url and execution through unchanged and replaces the template data with
     * its serialised JSON string. The fingerprint branch sends no identifier or password field of
     * its own.
     */
    fun buildRequest(request: LoginRequest): DataSourceLoginRequest =
        when (request) {
            is LoginRequest.ManualLoginRequest -> {
                val url = request.loginUrl
                val execution = request.execution
                val templateLCLF = lclfTransformer.serializeTemplate(request.templateLCLFData)
                val isEncryptedId = request.isEncryptedId
                // isEncryptedId is forwarded alongside the identifier, so both describe the same
                // value; with false the identifier is sent exactly as given.
                val identifier = encodeIdentifier(request.identifier, isEncryptedId)
                val password = request.password

                DataSourceLoginRequest.RpimManualDataSourceLoginRequest(
                    loginUrl = url,
                    execution = execution,
                    filledTemplateLCLF = templateLCLF,
                    isEncryptedId = isEncryptedId,
                    identifier = identifier,
                    password = password,
                )
            }
            is LoginRequest.FingerprintLoginRequest -> {
                val url = request.loginUrl
                val execution = request.execution
                val templateLCLF = lclfTransformer.serializeTemplate(request.templateLCLFData)
                val deviceId = request.deviceId
                val fingerprintToken = request.fingerprintToken

                DataSourceLoginRequest.RpimFingerprintDataSourceLoginRequest(
                    loginUrl = url,
                    execution = execution,
                    filledTemplateLCLF = templateLCLF,
                    deviceId = deviceId,
                    fingerprintToken = fingerprintToken,
                )
            }
        }

    private fun encodeIdentifier(identifier: String, isEncryptedId: Boolean) =
        when (isEncryptedId) {
            true -> base64Encoder.encodeUrlSafe(identifier)
            false -> identifier
        }
}
