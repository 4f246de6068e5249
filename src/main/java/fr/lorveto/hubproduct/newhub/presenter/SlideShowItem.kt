package fr.lorveto.hubproduct.newhub.presenter

import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel

/**
 * Separates presenter-built basic slides from Celebrus banners, which carry the mapper's
 * BannerDisplayModel, so views can branch by type.
 */
sealed class SlideShowItem {
    data class Basic(
        val displayModel: SlideShowDisplayModel
    ) : SlideShowItem()

    data class Celebrus(
        val displayModel: BannerDisplayModel
    ) : SlideShowItem()
}
