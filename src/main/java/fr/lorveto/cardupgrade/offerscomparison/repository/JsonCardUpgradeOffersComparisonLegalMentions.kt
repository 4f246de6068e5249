/*
 * Jackson model for a legal mention. The JSON "mention" key fills legalIndex and "texte" fills
 * text.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeOffersComparisonLegalMentions(
    @JsonProperty("mention")
    val legalIndex: String,
    @JsonProperty("texte")
    val text: String
)
