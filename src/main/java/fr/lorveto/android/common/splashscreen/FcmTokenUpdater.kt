/*
 * Sends a new messaging token to exactly one of two keypass stores, chosen by the NEW_KEYPASS_2022
 * feature flag.
 */
package fr.lorveto.android.common.splashscreen

import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade

class FcmTokenUpdater(private val featureFlipper: FeatureFlipper,
                      private val keypassWrapper: KeyPassFacade,
                      private val keypassRewriteManager: KeypassRewriteManager) {

    fun updateToken(token: String) {
        saveToken(token)
    }

    private fun saveToken(token: String) {
        // The flag is read on each call, so the target follows its current value; earlier tokens
        // are not moved.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keypassRewriteManager.registerToken(token)
        } else {
            keypassWrapper.updateFcmToken(token)
        }
    }

}
