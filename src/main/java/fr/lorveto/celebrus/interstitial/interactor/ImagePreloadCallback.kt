/*
 * Listens for banner responses and starts an image fetch through the ImageLoader when a banner
 * carries an image.
 */
package fr.lorveto.celebrus.interstitial.interactor

import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.interstitial.repository.ImageLoader
import fr.lorveto.celebrus.repository.AsynchronousRepository

class ImagePreloadCallback(
	private val imageRepository : ImageLoader
) : AsynchronousRepository.ResponseListener<CelebrusInterstitialBanner> {

	override fun onBannerReceived(banner : CelebrusInterstitialBanner?) {
		if (banner != null) {
			// Null banners and banners without an image are ignored, so no load is started.
			banner.image?.let { imageUrl ->
				imageRepository.loadImage(imageUrl)
			}
		}
	}

}
