package fr.lorveto.celebrus.insurance.infrastructure

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner

class BannerViewModelMapper
/**
 * Instantiates a new Banner view model mapper
 *
 * @param view              the view that shows the transformed banners
 * @param htmlColorTransformer the utility to transform HTML color tags in the banner message
 */
(private val view: BannerView, private val htmlColorTransformer: HtmlColorTransformer, private val stringColorParser: ColorStringParser) {

    /**
     * Render insurance banners. Creates a [CelebrusInsuranceBannerViewModel] and sends it to
     * the view to be shown.
     *
     * @param banners [List] of [CelebrusInsuranceBanner] to transform to a view model and send to the view.
     */
    fun renderBanners(banners: List<CelebrusInsuranceBanner>) {
        // Banner order is kept, and an empty list still reaches the view as an empty list.
        view.showBanners(banners.map(::toViewModel))
    }

    /**
     * Maps a banner to the view model used by the view. Color tags in the pill, header,
     * description and legal notice are rewritten and the pill background color is checked
     * as a hex color.
     *
     * @param banner the banner to map
     */
    fun toViewModel(banner: CelebrusInsuranceBanner) =
            CelebrusInsuranceBannerViewModel(
                    message = banner.message,
                    isCloseable = banner.isCloseable,
                    pill = banner.pill?.let(htmlColorTransformer::replaceColorTags),
                    pillBackgroundColor = banner.pillBackgroundColor?.let(stringColorParser::parseHexColor),
                    backgroundImage = banner.backgroundImage,
                    buttonLabel = banner.buttonLabel,
                    buttonUrl = banner.buttonUrl,
                    mobileBannerIcon = banner.mobileBannerIcon,
                    mobileNameTemplate = banner.mobileNameTemplate,
                    header = banner.header?.let(htmlColorTransformer::replaceColorTags),
                    description = banner.description?.let(htmlColorTransformer::replaceColorTags),
                    legalNotice = banner.legalNotice?.let(htmlColorTransformer::replaceColorTags),
                    emplacement = banner.emplacement,
                    trackingContent = banner.trackingContent)
}
