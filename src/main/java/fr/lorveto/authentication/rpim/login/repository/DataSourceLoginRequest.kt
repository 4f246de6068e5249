/*
 * Describes the two request shapes the login data source can send, manual identifier-and-password
 * or device fingerprint, each carrying the login URL and execution value that every posted form
 * needs.
 */
package fr.lorveto.authentication.rpim.login.repository

sealed class DataSourceLoginRequest {

    abstract val loginUrl: String
    abstract val execution: String

    data class RpimManualDataSourceLoginRequest(
        override val loginUrl: String,
        override val execution: String,
        val filledTemplateLCLF: String,
        val isEncryptedId: Boolean,
        val identifier: String,
        val password: String
    ) : DataSourceLoginRequest()

    data class RpimFingerprintDataSourceLoginRequest(
        override val loginUrl: String,
        override val execution: String,
        val filledTemplateLCLF: String,
        val deviceId: String,
        val fingerprintToken: String
    ) : DataSourceLoginRequest()

}
