/*
 * Starts the shared KeypassManager instance when the application starts, choosing its
 * configuration file from the configured environment.
 */
package fr.lorveto.shared.keypass

import android.app.Application
import com.talnora.fpl.bnpp.keypass.KeypassManager

@Suppress("unused")
class KeyPassInitializer(
    private val keyPassConfig: KeyPassConfig,
) {

    val keyPassInstance: KeypassManager
        get() = KeypassManager.getInstance()

    fun init(application: Application) {
        val keypassManager = keyPassInstance
        // Only RELEASE selects the production file; STAGING, or a null environment in a
        // non-production build, selects the qualification file.
        val configPropertiesName = if (keyPassConfig.environment == KeyPassEnvironment.RELEASE) {
            "ta_config_prod.properties"
        } else {
            "ta_config_qualif.properties"
        }
        keypassManager.init(application, configPropertiesName, "properties/keypass.properties")
    }

    companion object
}
