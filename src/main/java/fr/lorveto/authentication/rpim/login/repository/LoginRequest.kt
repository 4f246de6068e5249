/*
 * Domain-level login input that the request builder converts into a DataSourceLoginRequest; both
 * variants share URL, execution value, template data and identifier.
 */
package fr.lorveto.authentication.rpim.login.repository

sealed class LoginRequest {

    abstract val loginUrl: String
    abstract val execution: String
    abstract val templateLCLFData: TemplateLCLFData
    abstract val identifier: String

    data class ManualLoginRequest(
        override val loginUrl: String,
        override val execution: String,
        override val templateLCLFData: TemplateLCLFData,
        override val identifier: String,
        val isEncryptedId: Boolean,
        val password: String
    ) : LoginRequest()

    /**
     * The fingerprint variant still carries an identifier, which its data-source counterpart has
     * no field for.
     */
    data class FingerprintLoginRequest(
        override val loginUrl: String,
        override val execution: String,
        override val templateLCLFData: TemplateLCLFData,
        override val identifier: String,
        val deviceId: String,
        val fingerprintToken: String
    ) : LoginRequest()

}
