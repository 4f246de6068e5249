package net.norvemex.mescomptes.authentication.prehome.better.login

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Provides the [LoginNavigator] matching the available home screen.
 */
class LoginNavigatorFactory {

    /**
     * @param featureFlipper to know if the new home is available or not.
     */
    fun createNavigator(featureFlipper: FeatureFlipper): LoginNavigator =
            if (featureFlipper.isEnabled(FeatureFlag.NEW_MC))
                /**
                 * With NEW_MC on, every navigation call lands on the new home and drops its
                 * redirect, fingerprint and item arguments.
                 */
                NewHomeLoginNavigator()
            else
                HomeLoginNavigator()
}
