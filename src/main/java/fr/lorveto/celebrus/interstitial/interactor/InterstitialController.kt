/*
 * Connects the banner presenter to the repository. It shows a pending banner and then clears it,
 * and it forwards display tracking and click events to the repository.
 */
package fr.lorveto.celebrus.interstitial.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerPresenter
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository

class InterstitialController(
	private val presenter : InterstitialBannerPresenter,
	private val repository : InterstitialRepository
) {

	fun showPendingContent() {
		// Does nothing when no banner is pending. clear is called only after the banner has been
		// handed to showBanner.
		repository.pendingInterstitial?.let {
			presenter.showBanner(it)
			repository.clear()
		}
	}

	fun trackContent(trackingContent : WrappedContentAction) {
		repository.notifyBannerShown(trackingContent)
	}

	fun sendContentEvent(celebrusContent : CelebrusContent, interactionPoint : String, message : String) {
		// The single interaction point is wrapped in a one-element list for the repository call.
		repository.onBannerClicked(listOf(interactionPoint), celebrusContent, message)
	}

	companion object
}
