/*
 * Implemented by the receiver of BannerPresenter's display models, one per banner.
 */
package fr.lorveto.celebrus.udc.infrastructure

interface BannerView {
    fun displayBanners(banners: List<BannerDisplayModel>)
}
