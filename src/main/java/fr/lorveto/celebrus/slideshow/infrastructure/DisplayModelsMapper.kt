/*
 * Maps domain banners to display models and pushes the outcome to a view: an empty list shows the
 * empty state, otherwise every banner is converted in order and shown in a single call. The
 * per-banner mapping is the same as in BannerDisplayModelMapper, so the two must change together
 * to give equal results.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class DisplayModelsMapper(
        private val htmlColorTransformer: HtmlColorTransformer,
        private val view: BannerView,
        private val stringColorParser: ColorStringParser
        ) {

    fun presentBanners(banners: List<Banner>) {
        if(banners.isEmpty()) {
            view.showEmpty()
        } else {
            view.showBanners(banners.map { toDisplayModel(it) })
        }

    }

    /**
     * Color tag replacement covers only the pill, header, description and legal notice, and null
     * fields skip conversion.
     */
    fun toDisplayModel(banner: Banner): CelebrusBannerDisplayModel {
        return with(banner) {
            CelebrusBannerDisplayModel(message, isCloseable,
                    pill?.let { htmlColorTransformer.replaceColorTags(it) },
                    pillBackgroundColor?.let { stringColorParser.parseHexColor(it) },
                    backgroundImage, buttonLabel, buttonUrl,
                    header?.let { htmlColorTransformer.replaceColorTags(it) },
                    description?.let { htmlColorTransformer.replaceColorTags(it) },
                    legalNotice?.let { htmlColorTransformer.replaceColorTags(it) },
                    emplacement, trackingContent)
        }
    }
}
