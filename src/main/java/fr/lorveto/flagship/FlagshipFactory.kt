/*
 * Single entry point that builds the Flagship setup: it takes the credentials, version name and
 * the session, feature, consent and device-id sources, and returns them as a FlagshipConfig typed
 * as FlagshipInitializer.
 */
package fr.lorveto.flagship

import fr.lorveto.flagship.config.FlagshipConfig
import fr.lorveto.flagship.config.FlagshipInitializer
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository

object FlagshipFactory {
    fun createConfig(apiKey: String,
                     envId: String,
                     versionName: String,
                     sessionRepository: SessionStore,
                     feature: FeatureFlipper,
                     oneTrustWrapperContract: ConsentManager,
                     instanceIdRepository: UserCredentialsRepository
                     ): FlagshipInitializer {
        // FlagshipConfig's constructor takes the feature flipper before the version name, so the
        // order here differs from createConfig's parameters.
        return FlagshipConfig(apiKey,
                envId,
                feature,
                versionName,
                sessionRepository,
                oneTrustWrapperContract,
                instanceIdRepository)
    }
}
