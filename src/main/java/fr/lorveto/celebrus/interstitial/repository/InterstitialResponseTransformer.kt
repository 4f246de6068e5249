/*
 * Maps a parsed interstitial JSON response onto a CelebrusInterstitialBanner by copying the
 * message and the mobile display fields from its data block. It also keeps the originating content
 * action so that display can be tracked later.
 */
package fr.lorveto.celebrus.interstitial.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.repository.JsonResponseTransformer

class InterstitialResponseTransformer(objectMapper: ObjectMapper) : JsonResponseTransformer<CelebrusInterstitialResponse, CelebrusInterstitialBanner>(objectMapper) {
    override fun transformResponse(jsonResponse: CelebrusInterstitialResponse, trackingContent: WrappedContentAction): CelebrusInterstitialBanner {
        val datas = jsonResponse.datas

        // Arguments are positional, so their order must match the banner constructor's parameters
        // exactly.
        return CelebrusInterstitialBanner(
                jsonResponse.message,
                datas.mobileCouleurDeFond,
                datas.mobileImage,
                datas.mobilePastille,
                datas.mobilePastilleCouleurDeFond,
                datas.mobileTexteAccroche,
                datas.mobileTexteDescription,
                datas.mobileCta1Texte,
                datas.mobileCta1Url,
                datas.mobileCta2Texte,
                datas.mobileParamDynamique1,
                trackingContent)
    }
}
