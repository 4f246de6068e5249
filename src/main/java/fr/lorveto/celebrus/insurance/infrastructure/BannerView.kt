/*
 * Displays a whole list of mapped banner view models at once.
 */
package fr.lorveto.celebrus.insurance.infrastructure

interface BannerView {
    fun showBanners(banners: List<CelebrusInsuranceBannerViewModel>)
}
