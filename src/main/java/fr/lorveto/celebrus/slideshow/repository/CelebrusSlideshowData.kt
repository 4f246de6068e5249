/*
 * Jackson model for the "Datas" object of a slideshow response, mapping each snake_case JSON key
 * to a property. Unknown keys are ignored. @Keep stops Android shrinking from removing or renaming
 * the class, which reflection-based deserialization relies on.
 */
package fr.lorveto.celebrus.slideshow.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every value is a nullable String, including colour and URL fields, so any parsing or validation
 * of those values is left to the code that reads them.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CelebrusSlideshowData(
    @JsonProperty("mobile_croix") val mobileCroix: String?,
    @JsonProperty("mobile_pastille") val mobilePastille: String?,
    @JsonProperty("mobile_pastille_couleur_fond") val mobilePastilleCouleurDeFond: String?,
    @JsonProperty("mobile_image_de_fond") val mobileImageDeFond: String?,
    @JsonProperty("mobile_cta_1_texte") val mobileCta1Texte: String?,
    @JsonProperty("mobile_cta_1_url") val mobileCta1Url: String?,
    @JsonProperty("mobile_texte_accroche") val mobileTexteAccroche: String?,
    @JsonProperty("mobile_texte_description") val mobileTexteDescription: String?,
    @JsonProperty("mobile_mentions_legales") val mobileMentionsLegales: String?,
    @JsonProperty("mobile_param_dynamique_1") val mobileParamDynamic1: String?,
    @JsonProperty("mobile_emplacement") val mobileEmplacement: String?,
)
