/*
 * Passes each banner to the view as a copy forced to be non-closeable, leaving the original
 * untouched.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.infrastructure

import fr.lorveto.celebrus.slideshow.domain.Banner

class BannerPresenter(private val view: BannerView) {

    fun onBanner(banner: Banner) {
        view.showBanner(banner.copy(isCloseable = false))
    }
}
