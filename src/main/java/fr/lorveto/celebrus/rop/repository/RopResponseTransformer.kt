/*
 * Turns a parsed JSON response into a Banner, combining the message, the data fields and the
 * tracking content action.
 */
package fr.lorveto.celebrus.rop.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.JsonResponseTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class RopResponseTransformer constructor(objectMapper: ObjectMapper) :
        JsonResponseTransformer<JsonCelebrusRopResponse, Banner>(objectMapper) {

    override fun transformResponse(jsonResponse: JsonCelebrusRopResponse, trackingContent: WrappedContentAction): Banner {
        val jsonData = jsonResponse.datas
        val jsonMessage = jsonResponse.message

        return with(jsonData) {
            Banner(
                    jsonMessage,
                    isCroixEnabled(mobileCroix),
                    mobilePastille,
                    mobilePastilleCouleurDeFond,
                    mobileImageDeFond,
                    mobileCta1Texte,
                    mobileCta1Url?.replace("{1}", mobileParamDynamic1.orEmpty()),
                    mobileTexteAccroche?.replace("{1}", mobileParamDynamic1.orEmpty()),
                    mobileTexteDescription?.replace("{1}", mobileParamDynamic1.orEmpty()),
                    mobileMentionsLegales,
                    mobileEmplacement,
                    trackingContent
            )
        }
    }

    /**
     * Only text equal to "true", in any letter case, enables it; "1", "yes" or null give false.
     */
    internal fun isCroixEnabled(mobileCroix: String?): Boolean {
        return mobileCroix?.toBoolean() ?: false
    }

    companion object
}
