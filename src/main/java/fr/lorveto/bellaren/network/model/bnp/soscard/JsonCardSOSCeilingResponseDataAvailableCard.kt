/*
 * Holds the card's ceiling and consumed amounts as Ints, each bound to a French JSON key, with
 * unknown keys ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Boolean flag and the four Ints cannot be null, unlike endAppliDate.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardSOSCeilingResponseDataAvailableCard(
    @JsonProperty("mtPlafondRetrait") val amountCeilingConsumes: Int,
    @JsonProperty("mtPlafondPaiement") val amountCeilingPayment: Int,
    @JsonProperty("dateFinAppli") val endAppliDate: String?,
    @JsonProperty("indicPlafondTemporaire") val indicatorTemporalCeiling: Boolean,
    @JsonProperty("consommeRetrait") val withdrawalConsumes: Int,
    @JsonProperty("consommePaiement") val withdrawalPayment: Int,
)
