/*
 * Exposes the ANR_MAIL_V2 flag as a property that is reread from featureFlipper on every access.
 */
package fr.lorveto.anr.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AnrMailV2Interactor(
    private val featureFlipper: FeatureFlipper
) {
    val isAnrMailV2Enabled: Boolean get() = featureFlipper.isEnabled(FeatureFlag.ANR_MAIL_V2)
}
