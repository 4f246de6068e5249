/*
 * Turns domain Banners into BannerDisplayModels and pushes the whole list to BannerView in one
 * call. Pill, header, description and legal notice go through the HTML color tag replacer, and the
 * pill background color goes through the hex color parser. All other fields are copied unchanged.
 */
package fr.lorveto.celebrus.rop.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class BannerPresenter(val view: BannerView, val htmlColorTransformer: HtmlColorTransformer, val stringColorParser: ColorStringParser) {

    fun presentBanners(banners: List<Banner>) {
        // The view always gets the full list, mapped in input order, never a change set.
        view.renderBanners(banners.map { toDisplayModel(it) })
    }

    /**
     * Null fields skip their transformer and stay null in the model.
     */
    fun toDisplayModel(banner: Banner) =
            BannerDisplayModel(
                    banner.message,
                    banner.isCloseable,
                    banner.pill?.let { htmlColorTransformer.replaceColorTags(it) },
                    banner.pillBackgroundColor?.let { stringColorParser.parseHexColor(it) },
                    banner.backgroundImage,
                    banner.buttonLabel,
                    banner.buttonUrl,
                    banner.header?.let { htmlColorTransformer.replaceColorTags(it) },
                    banner.description?.let { htmlColorTransformer.replaceColorTags(it) },
                    banner.legalNotice?.let { htmlColorTransformer.replaceColorTags(it) },
                    banner.emplacement,
                    banner.trackingContent
            )

}
