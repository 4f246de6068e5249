/*
 * Builds the app's consent manager by wrapping the given config and feature flipper in a
 * OneTrustConsentManager with an empty map.
 */
package net.norvemex.mescomptes.onetrust

import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.onetrust.OneTrustConfig
import fr.lorveto.onetrust.OneTrustConsentManager
import fr.lorveto.shared.featureflipper.FeatureFlipper

object OneTrustFactory {
    fun createOneTrust(config: OneTrustConfig, featureFlipper: FeatureFlipper): ConsentManager {
        return OneTrustConsentManager(config, featureFlipper, emptyMap())
    }
}
