/*
 * Holds mutable settings for the wrapper. applyKeyPassData copies fields in from a RewriteData,
 * and withInitialized sets the initialized flag and returns the same instance so calls can be
 * chained. isDebugAllowed combines the build environment with debugEnabled. Most properties have
 * private setters, so only these methods change them; debugEnabled and sessionCode can be written
 * from anywhere.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.config

import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.shared.android.AppConfig

class KeyPassConfig {

    companion object

    var isInitialized = false
        private set

    var debugEnabled = false

    var isEnabled = false
        private set

    var keyPassId: String? = null
        private set

    var userLabel = ""
        private set

    var deviceName = ""
        private set

    var sessionCode = ""

    /**
     * A null user name or telematic id becomes an empty string, while keyPassId keeps a null token
     * as null.
     */
    fun applyKeyPassData(keyPassData: RewriteData) {
        isEnabled = keyPassData.isEasyReenrollment
        keyPassId = keyPassData.gcmToken
        deviceName = keyPassData.userName ?: ""
        userLabel = keyPassData.idTelematic ?: ""
    }

    // Production environments always report true; other environments use the debugEnabled flag
    fun isDebugAllowed(): Boolean =
        if (AppConfig.environment == AppConfig.Environment.RELEASE
            || AppConfig.environment == AppConfig.Environment.PRODWITHDEVELOPERMENU
            || AppConfig.environment == AppConfig.Environment.PRODWITHDEBUG)
            true
        else
            debugEnabled

    fun withInitialized(initialized: Boolean): KeyPassConfig {
        this.isInitialized = initialized
        return this
    }
}
