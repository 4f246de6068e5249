/*
 * Contract for showing either a list of banner display models or an empty state.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

interface BannerView {

    fun showBanners(displayModels: List<CelebrusBannerDisplayModel>)

    fun showEmpty()
}
