/*
 * Drives the interstitial tied to transfers. It fetches a banner for "virement_confirmation" and
 * passes the response to ImagePreloadCallback. It shows or hides the anchor view depending on
 * whether a banner is pending. On dismissal it unregisters that point. Fetching and unregistering
 * both depend on CELEBRUS_REBOND_TRANSFER_INTERSTITIAL and use the same point and number.
 */
package fr.lorveto.celebrus.interstitial.interactor

import fr.lorveto.celebrus.interstitial.infrastructure.AnchorViewController
import fr.lorveto.celebrus.interstitial.infrastructure.TransferType
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class TransferInterstitialInteractor(
	private val repository : InterstitialRepository,
	private val featureFlipper : FeatureFlipper,
	private val presenter : AnchorViewController,
	private val delegate : ImagePreloadCallback
) {

	fun showTransferInterstitial(interstitialBanner : TransferType) {
		// Only the VIREMENT type can trigger a fetch. Any other type does nothing.
		if (interstitialBanner == TransferType.VIREMENT) {
			if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_TRANSFER_INTERSTITIAL))
				repository.fetchBanner(listOf("virement_confirmation"), 1753, delegate)
		}
	}

	fun showPendingInterstitial() {
		// Reads whatever banner the repository currently holds as pending.
		if (repository.pendingInterstitial != null) presenter.show() else presenter.hide()
	}

	fun dismissTransferInterstitial() {
		if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_TRANSFER_INTERSTITIAL))
			repository.unregisterInteractionPoints(listOf("virement_confirmation"), 1753)
	}

	companion object
}
