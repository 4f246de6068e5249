/*
 * Jackson model for the "data" object, holding the list of cards and the "mentions_Legales" list.
 * Unknown properties are ignored.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeOffersComparisonData(
    @JsonProperty("slider")
    val slider: List<JsonCardUpgradeOffersComparisonCardDetails>,
    @JsonProperty("mentions_Legales")
    val legalMentions: List<JsonCardUpgradeOffersComparisonLegalMentions>
)
