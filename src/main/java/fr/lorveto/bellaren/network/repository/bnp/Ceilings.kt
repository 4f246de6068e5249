/*
 * Describes the payment and withdrawal ceilings that can be granted over a period, decoded from
 * JSON; each ceiling gives an amount and its list of associated amounts.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both ceiling lists are nullable, so callers must check for null before use, while the four dates
 * stay unparsed strings.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Ceilings(
        /** List of payment ceilings */
        @JsonProperty(value = "listePlafondsAccordablesPaiement")
        val paymentCeilings: List<CeilingData>?,
        @JsonProperty(value = "listePlafondsAccordablesRetrait")
        val withdrawCeilings: List<CeilingData>?,
        @JsonProperty(value = "dateDebutPlafond")
        val startDate: String,
        @JsonProperty(value = "dateFinDefaut")
        val defaultEndDate: String,
        @JsonProperty(value = "dateFinMin")
        val minEndDate: String,
        @JsonProperty(value = "dateFinMax")
        val maxEndDate: String
) {
}
