/*
 * Authenticates the user with the JalriLor SDK from a CheckScanAuthenticateConfiguration, acting
 * as the data source behind a TessiRepository. performRequest clears the SDK session, sets the API
 * id, URL and salt from JalriLorConfig, then starts authentication. The SDK reports back through a
 * callback that either sets response or calls onError, and in both cases counts down the inherited
 * latch.
 */
package fr.lorveto.bellaren.repository.tessi.authentication

import android.content.Context
import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.AuthenticationCallback
import fr.lorveto.core.checkscan.CheckScanAuthenticateConfiguration
import fr.lorveto.core.checkscan.JalriLorConfig
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.shared.entity.versioning.ApplicationName

class TessiAuthenticator constructor(
        private val context: Context,
        private val config: JalriLorConfig,
        private val applicationName: ApplicationName
) : TessiDataSource<CheckScanAuthenticateConfiguration, Unit>() {
    override val serviceName: String = operationName

    /**
     * The three SDK calls run in this order so that each authentication starts after clearSession,
     * with the configuration already set before authenticate runs.
     */
    override fun performRequest(request: CheckScanAuthenticateConfiguration) {
        JalriLor.clearSession()
        configureJalriLor()
        JalriLor.authenticate(
                context,
                request.iban, request.bic,
                CHECK_SCAN_MIN_VERSION,
                applicationName.toBankCode(),
                request.firstName,
                request.lastName,
                request.pushToken,
                request.enablePushToken,
                request.isIbanChiffreReceived,
                object : AuthenticationCallback {
                    override fun OnAuthenticationSuccess() {
                        response = Unit
                        latch.countDown()
                    }

                    override fun OnAuthenticationError(errorCode: Int) {
                        onError(errorCode)
                        latch.countDown()
                    }
                })
    }

    private fun configureJalriLor() {
        JalriLor.setApiId(config.apiId)
        JalriLor.setUrlApi(config.apiUrl)
        JalriLor.setPublicSalt(config.publicSalt)
    }

    /**
     * Only MESCOMPTES maps to "MC"; every other ApplicationName maps to "HB".
     */
    private fun ApplicationName.toBankCode() = if (this == ApplicationName.MESCOMPTES) "MC" else "HB"

    companion object {
        private const val CHECK_SCAN_MIN_VERSION = "10000"
        private const val operationName: String = "authenticate"
    }
}
