/*
 * Contract through which BannerPresenter hands a Banner to be displayed.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.infrastructure

import fr.lorveto.celebrus.slideshow.domain.Banner

interface BannerView {

    fun showBanner(banner: Banner)
}
