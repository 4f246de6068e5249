/*
 * Converts a domain banner into a display model: plain fields are copied, the pill, header,
 * description and legal notice go through the color tag transformer, and the pill background goes
 * through the hex color parser.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class BannerDisplayModelMapper(
    private val htmlColorTransformer: HtmlColorTransformer,
    private val stringColorParser: ColorStringParser
) {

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
