package fr.lorveto.keypass.rewrite.tasdkwrapper.config

import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.shared.android.AppConfig

/**
 * Holds the session state for the wrapper; initialized, enabled, keyPassId, userLabel and
 * deviceName change only through applyKeyPassData and withInitialized.
 */
class KeyPassConfig {

    companion object

    var initialized = false
        private set

    var debugEnabled = false

    var enabled = false
        private set

    var keyPassId: String? = null
        private set

    var userLabel = ""
        private set

    var deviceName = ""
        private set

    var sessionCode = ""

    /**
     * A null userName or idTelematic becomes an empty string, but a null gcmToken stays null in
     * keyPassId.
     */
    fun applyKeyPassData(keyPassData: RewriteData) {
        enabled = keyPassData.isEasyReenrollment
        keyPassId = keyPassData.gcmToken
        deviceName = keyPassData.userName ?: ""
        userLabel = keyPassData.idTelematic ?: ""
    }

    // Production environments always report true; other environments use the debugEnabled flag
    fun isDebugAllowed(): Boolean =
        if (AppConfig.environment == AppConfig.Environment2.RELEASE
            || AppConfig.environment == AppConfig.Environment2.PRODWITHDEVELOPERMENU
            || AppConfig.environment == AppConfig.Environment2.PRODWITHDEBUG)
            true
        else
            debugEnabled

    /**
     * Returns the same instance, not a copy, so calls can be chained.
     */
    fun withInitialized(initialized: Boolean): KeyPassConfig {
        this.initialized = initialized
        return this
    }
}
