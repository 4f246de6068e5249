/*
 * Banner content read by Jackson from the "Datas" object, with each property bound to its
 * snake_case key. Every field is a nullable String. Keys not listed here are ignored, and @Keep
 * keeps the class for reflection-based mapping.
 */
package fr.lorveto.celebrus.interstitial.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class CelebrusInterstitialResponseData(
		@JsonProperty("mobile_couleur_de_fond") val mobileCouleurDeFond : String?,
		@JsonProperty("mobile_image") val mobileImage : String?,
		@JsonProperty("mobile_pastille") val mobilePastille : String?,
		@JsonProperty("mobile_pastille_couleur_fond") val mobilePastilleCouleurDeFond : String?,
		@JsonProperty("mobile_texte_accroche") val mobileTexteAccroche : String?,
		@JsonProperty("mobile_texte_description") val mobileTexteDescription : String?,
		@JsonProperty("mobile_cta_1_texte") val mobileCta1Texte : String?,
		@JsonProperty("mobile_cta_1_url") val mobileCta1Url : String?,
		@JsonProperty("mobile_cta_2_texte") val mobileCta2Texte : String?,
		@JsonProperty("mobile_param_dynamique_1") val mobileParamDynamique1 : String?
)
