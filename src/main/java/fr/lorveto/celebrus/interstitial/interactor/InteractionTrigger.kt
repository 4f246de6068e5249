/*
 * Requests a banner for one interaction point, gated by an optional feature flag. The response is
 * routed to the InterstitialDisplayCallback.
 */
package fr.lorveto.celebrus.interstitial.interactor

import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InteractionTrigger constructor(
	private val repository : InterstitialRepository,
	private val interactorDelegate : InterstitialDisplayCallback,
	private val featureFlipper : FeatureFlipper
) {

	fun triggerInteraction(interactionPoint : String, feature : FeatureFlag?) {
		// Blocks the calling thread for one second before the flag check and the request.
		Thread.sleep(1000)

		// A null flag means no gating, so the fetch always runs.
		if (feature == null || featureFlipper.isEnabled(feature)) {
			repository.fetchBanner(listOf(interactionPoint), 1753, interactorDelegate)
		}
	}

	companion object
}
