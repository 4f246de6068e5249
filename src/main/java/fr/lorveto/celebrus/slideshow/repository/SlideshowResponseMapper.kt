/*
 * Turns a CelebrusSlideshowResponse into a Banner. The response message becomes the banner
 * message, and the fields of its datas object are copied across. Along the way the close flag is
 * parsed to a Boolean and the dynamic parameter is put into the button URL, header and
 * description, and then the Banner is built with the given tracking content.
 */
package fr.lorveto.celebrus.slideshow.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.JsonResponseTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class SlideshowResponseMapper(objectMapper: ObjectMapper) : JsonResponseTransformer<CelebrusSlideshowResponse, Banner>(objectMapper) {

    override fun transformResponse(jsonResponse: CelebrusSlideshowResponse, trackingContent: WrappedContentAction): Banner {

        val slideshowObject = jsonResponse.datas
        val pseudoBanner = jsonResponse.message

        val isCloseable = parseCroix(slideshowObject.mobileCroix)

        val pill = slideshowObject.mobilePastille
        val pillBackgroundColor = slideshowObject.mobilePastilleCouleurDeFond
        val backgroundImage = slideshowObject.mobileImageDeFond
        val buttonLabel = slideshowObject.mobileCta1Texte
        // The "{1}" placeholder is filled with the dynamic parameter, or removed when there is none
        val buttonUrl = slideshowObject.mobileCta1Url?.replace("{1}", slideshowObject.mobileParamDynamic1 ?: "")
        // String.replace swaps every "{1}", so "a{1}b{1}" with parameter "x" gives "axbx"; a null
        // text stays null and is never substituted.
        val header = slideshowObject.mobileTexteAccroche?.replace("{1}", slideshowObject.mobileParamDynamic1 ?: "")

        val description = slideshowObject.mobileTexteDescription?.replace("{1}", slideshowObject.mobileParamDynamic1 ?: "")
        val legalNotice = slideshowObject.mobileMentionsLegales
        val emplacement = slideshowObject.mobileEmplacement

        return Banner(pseudoBanner, isCloseable, pill, pillBackgroundColor, backgroundImage, buttonLabel, buttonUrl, header,
                description, legalNotice, emplacement, trackingContent)
    }

    /**
     * Null gives false; otherwise toBoolean accepts "true" in any letter case, so "TRUE" gives
     * true while "1" or "yes" give false.
     */
    fun parseCroix(isCroix: String?): Boolean {
        if (isCroix != null) {
            return isCroix.toBoolean()
        } else return false
    }

    companion object
}
