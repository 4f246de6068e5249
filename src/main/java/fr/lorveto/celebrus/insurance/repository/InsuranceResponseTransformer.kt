/*
 * Maps a parsed insurance response onto a CelebrusInsuranceBanner. It copies the message and the
 * mobile fields of its data, turns mobileCroix into a Boolean, and fills the {1} placeholder in
 * the CTA URL, title and description.
 */
package fr.lorveto.celebrus.insurance.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner
import fr.lorveto.celebrus.repository.JsonResponseTransformer

class InsuranceResponseTransformer(objectMapper: ObjectMapper) : JsonResponseTransformer<JsonCelebrusInsuranceResponse, CelebrusInsuranceBanner>(objectMapper) {

    override fun transformResponse(jsonResponseJson: JsonCelebrusInsuranceResponse, trackingContent: WrappedContentAction): CelebrusInsuranceBanner {
        val data = jsonResponseJson.datas
        val message = jsonResponseJson.message
        val cross = parseBoolean(data.mobileCroix)
        val pin = data.mobilePastille
        val pinColor = data.mobilePastilleCouleurDeFond
        val backgroundImage = data.mobileImageDeFond
        val smallCtaText = data.mobileCta1Texte
        // Each {1} is replaced by mobileParamDynamic1, or removed when that is null; for example
        // "x?id={1}" with "42" becomes "x?id=42". A null source text stays null.
        val smallCtaUrl = data.mobileCta1Url?.replace("{1}", data.mobileParamDynamic1.orEmpty())
        val title = data.mobileTexteAccroche?.replace("{1}", data.mobileParamDynamic1.orEmpty())

        val description = data.mobileTexteDescription?.replace("{1}", data.mobileParamDynamic1.orEmpty())
        val smallText = data.mobileMentionsLegales

        val backgroundColor = data.mobileEmplacement
        val bannerIcon = data.mobileBannerIcon
        val bannerVariation = data.mobileNameTemplate

        // Arguments are positional, so their order must match the banner constructor;
        // backgroundColor is taken from mobileEmplacement.
        return CelebrusInsuranceBanner(message, cross, pin, pinColor, backgroundImage, bannerIcon, bannerVariation, smallCtaText, smallCtaUrl, title, description, smallText, backgroundColor, trackingContent)
    }

    fun parseBoolean(mobileCroix: String?): Boolean {
        // Kotlin's toBoolean is true only for "true" in any case, so "yes", "1" or null all give
        // false.
        return mobileCroix?.let { it.toBoolean() } ?: false
    }

}
