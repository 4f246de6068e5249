/*
 * Listens for banner responses and asks the RefreshController to refresh whenever a non-null
 * banner arrives. A null response triggers nothing.
 */
package fr.lorveto.celebrus.interstitial.interactor

import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.interstitial.infrastructure.RefreshController
import fr.lorveto.celebrus.repository.AsynchronousRepository

class InterstitialDisplayCallback(
	private val presenter : RefreshController
) : AsynchronousRepository.ResponseListener<CelebrusInterstitialBanner> {

	override fun onBannerReceived(banner : CelebrusInterstitialBanner?) {
		if (banner != null) {
			presenter.refresh()
		}
	}

}
