/*
 * Passes an interaction point and an optional feature flag straight to the interaction trigger
 * without any checks, so a null flag is forwarded as null.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

import fr.lorveto.celebrus.interstitial.interactor.InteractionTrigger
import fr.lorveto.shared.featureflipper.FeatureFlag

class FeatureFlagController(private val interactor: InteractionTrigger) {

    fun handleInteraction(interactionPoint: String, featureFlag: FeatureFlag?) {
        interactor.triggerInteraction(interactionPoint, featureFlag)
    }
}
