/*
 * Builds a slideshow Banner from a decoded Celebrus UDC response, copying mobile fields into the
 * banner's properties and passing the tracking content through unchanged. Three text fields (the
 * call-to-action URL, the header and the description) have their "{1}" placeholder filled from the
 * dynamic parameter, and the close cross flag is turned from text into a boolean.
 */
package fr.lorveto.celebrus.udc.repository

import com.fasterxml.jackson.databind.ObjectMapper

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.JsonResponseTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner

class CelebrusUdcMapper(objectMapper: ObjectMapper) : 
        JsonResponseTransformer<CelebrusUdcResponse, Banner>(objectMapper) {

    companion object {}

    override fun transformResponse(jsonResponse: CelebrusUdcResponse, trackingContent: WrappedContentAction): Banner {
        val datas = jsonResponse.datas
        val message = jsonResponse.message
        val isCloseable = parseCroix(datas.mobileCroix)
        val mobilePastille = datas.mobilePastille
        val mobilePastilleCouleurDeFond = datas.mobilePastilleCouleurDeFond
        val mobileImageDeFond = datas.mobileImageDeFond
        // Every "{1}" is replaced by mobileParamDynamic1, and by an empty string when that
        // parameter is null, so "Offre {1}" with a null parameter becomes "Offre ". A null URL
        // stays null and is not replaced by an empty one.
        val mobileCta1Url = datas.mobileCta1Url?.replace("{1}", datas.mobileParamDynamic1 ?: "")
        val mobileCta1Texte = datas.mobileCta1Texte
        val mobileTexteAccroche = datas.mobileTexteAccroche?.replace("{1}", datas.mobileParamDynamic1 ?: "")
        val mobileTexteDescription = datas.mobileTexteDescription?.replace("{1}", datas.mobileParamDynamic1 ?: "")
        val mobileMentionsLegales = datas.mobileMentionsLegales
        val mobileEmplacement = datas.mobileEmplacement


        return Banner(
                message = message,
                isCloseable = isCloseable,
                pill = mobilePastille,
                pillBackgroundColor = mobilePastilleCouleurDeFond,
                backgroundImage = mobileImageDeFond,
                buttonLabel = mobileCta1Texte,
                buttonUrl = mobileCta1Url,
                header = mobileTexteAccroche,
                description = mobileTexteDescription,
                legalNotice = mobileMentionsLegales,
                emplacement = mobileEmplacement,
                trackingContent = trackingContent
        )
    }

    /**
     * Kotlin's String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true,
     * while "1", "yes" and null all give false.
     */
    fun parseCroix(mobileCroix: String?): Boolean {
        return mobileCroix?.toBoolean() ?:false
    }


}
