/*
 * Turns a domain interstitial banner into a view model and hands it to the banner view. Pill,
 * header and description text goes through the HTML colour transformer. Both colour strings go
 * through the hex parser. The remaining fields are copied as they are, so showBanner is just
 * toViewModel followed by display.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner

class InterstitialBannerPresenter(private val htmlColorTransformer: HtmlColorTransformer, private val stringColorParser: ColorStringParser, private val view: BannerView) {

    /**
     * Each transform runs only on a non-null field through ?.let, so a missing pill, header,
     * description or colour stays null and never reaches the transformer or parser.
     * primaryDynamicParameter is carried over under the name primaryDynamicParam.
     */
    fun toViewModel(entity: CelebrusInterstitialBanner): InterstitialViewModel = entity.run {

        InterstitialViewModel(
                message = message,
                image = image,
                pill = pill?.let(htmlColorTransformer::replaceColorTags),
                pillBackgroundColor = pillBackgroundColor?.let(stringColorParser::parseHexColor),
                header = header?.let(htmlColorTransformer::replaceColorTags),
                description = description?.let(htmlColorTransformer::replaceColorTags),
                primaryCallToAction = primaryCallToAction,
                primaryCallToActionUrl = primaryCallToActionUrl,
                secondaryCallToAction = secondaryCallToAction,
                backgroundColor = backgroundColor?.let(stringColorParser::parseHexColor),
                primaryDynamicParam = primaryDynamicParameter,
                trackingContent = trackingContent
        )
    }

    fun showBanner(banner: CelebrusInterstitialBanner) {
        view.display(
                toViewModel(banner)
        )
    }

}
