/*
 * Maps the Datas object of a response, one nullable string per key, into the values that
 * RopResponseTransformer copies into a Banner.
 */
package fr.lorveto.celebrus.rop.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped. mobile_croix is read as boolean text, and mobile_param_dynamique_1
 * replaces each "{1}" in the CTA URL, the hook text and the description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
@Suppress("unused")
data class JsonCelebrusRopData(
        @JsonProperty("mobile_croix") val mobileCroix: String?,
        @JsonProperty("mobile_pastille") val mobilePastille: String?,
        @JsonProperty("mobile_pastille_couleur_fond") val mobilePastilleCouleurDeFond: String?,
        @JsonProperty("mobile_image_de_fond") val mobileImageDeFond: String?,
        @JsonProperty("mobile_cta_1_texte") val mobileCta1Texte: String?,
        @JsonProperty("mobile_cta_1_url") val mobileCta1Url: String?,
        @JsonProperty("mobile_texte_accroche") val mobileTexteAccroche: String?,
        @JsonProperty("mobile_texte_description") val mobileTexteDescription: String?,
        @JsonProperty("mobile_mentions_legales") val mobileMentionsLegales: String?,
        @JsonProperty("mobile_emplacement") val mobileEmplacement: String?,
        @JsonProperty("mobile_param_dynamique_1") val mobileParamDynamic1: String?)
