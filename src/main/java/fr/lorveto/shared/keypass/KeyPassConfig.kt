/*
 * Holds KeyPass session settings and flags read by other KeyPass classes. loadKeyPassData fills
 * them from stored data, and setInitialized returns this so calls can be chained.
 */
package fr.lorveto.shared.keypass

import android.os.Bundle
import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.android.helper.CookieHeaderBuilder

class KeyPassConfig(
    private val cookiesReader: CookieHeaderBuilder,
) {
    var token: String? = null

    // Production builds always target the release KeyPass environment.
    var environment: KeyPassEnvironment? = null
        get() = if (AppConfig.environment != AppConfig.Environment.RELEASE &&
            AppConfig.environment != AppConfig.Environment.PRODWITHDEVELOPERMENU &&
            AppConfig.environment != AppConfig.Environment.PRODWITHDEBUG
        ) {
            // In non-production builds the stored value is returned as set, so it stays null until
            // something assigns it.
            field
        } else {
            KeyPassEnvironment.RELEASE
        }

    var userCode: String? = null

    var telematicId: String? = null

    var branchCode: String? = null

    var remembered: Boolean? = null

    var deviceId: String? = null

    /**
     * Built again from the cookie reader on every read and never cached.
     */
    val cookieString: String
        get() = cookiesReader.buildHeader()

    var isInitialized = false
        private set

    var isEnabled = false
        private set

    /**
     * Overwrites the enabled flag and three string fields from the given data; token, deviceId,
     * remembered and environment keep their previous values.
     */
    fun loadKeyPassData(keyPassData: KeyPassData) {
        isEnabled = keyPassData.isEasyReenrollment
        userCode = keyPassData.gcmToken
        branchCode = keyPassData.userName
        telematicId = keyPassData.telematicId
    }

    /**
     * Creates a new bundle on each call; a null telematicId is stored as a null string under the
     * key.
     */
    fun buildTelematicBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("ID_TELEMATIQUE", telematicId)
        return bundle
    }

    fun setInitialized(initialized: Boolean): KeyPassConfig {
        isInitialized = initialized
        return this
    }
}
