/*
 * Holds the response listing eligible cards as raw strings under "cartes_eligibles".
 * EligibleCardsRepository turns these strings into CardType values, and any other field is
 * ignored.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibleToUpgradeCardResponse(
    @JsonProperty("cartes_eligibles") val eligibleCardList: List<String>
)
