/*
 * The presenter's output port; it receives the full mapped banner list each time.
 */
package fr.lorveto.celebrus.rop.infrastructure

public interface BannerView {
    fun renderBanners(banners: List<BannerDisplayModel>)
}
