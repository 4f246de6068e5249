/*
 * Converts domain Banners into BannerDisplayModels and passes the whole list to the BannerView in
 * a single displayBanners call. Order and count are kept, so an empty input still reaches the view
 * as an empty list.
 */
package fr.lorveto.celebrus.udc.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class BannerPresenter(val view: BannerView, val htmlColorTransformer: HtmlColorTransformer, val stringColorParser: ColorStringParser) {

    fun presentBanners(banners: List<Banner>) {
        val bannerViewListModel = banners.map { toDisplayModel(it) }
        view.displayBanners(bannerViewListModel)
    }

    /**
     * The pill, header, description and legal notice go through replaceColorTags, and the pill
     * background goes through parseHexColor; the rest are copied. Each converter runs only on a
     * non-null value, the if checks let the compiler smart-cast the Banner properties, and null
     * stays null.
     */
    private fun toDisplayModel(banner: Banner): BannerDisplayModel {
        val message = banner.message
        val isClosable = banner.isCloseable
        val transformedPill = if (banner.pill != null) htmlColorTransformer.replaceColorTags(banner.pill) else null
        val pillBackgroundColor = if (banner.pillBackgroundColor != null) stringColorParser.parseHexColor(banner.pillBackgroundColor) else null
        val backgroundImage = banner.backgroundImage
        val buttonLabel = banner.buttonLabel
        val buttonUrl = banner.buttonUrl
        val header = if (banner.header != null) htmlColorTransformer.replaceColorTags(banner.header) else null
        val description = if (banner.description != null) htmlColorTransformer.replaceColorTags(banner.description) else null
        val legalNotice = if (banner.legalNotice != null) htmlColorTransformer.replaceColorTags(banner.legalNotice) else null
        val emplacement = banner.emplacement
        val trackingContent = banner.trackingContent

        return BannerDisplayModel(message, isClosable, transformedPill, pillBackgroundColor,
                backgroundImage, buttonLabel, buttonUrl, header, description, legalNotice, emplacement,
                trackingContent)
    }
}
