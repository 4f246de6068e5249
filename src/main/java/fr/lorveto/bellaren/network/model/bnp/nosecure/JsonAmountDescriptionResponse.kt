/*
 * Holds one operation's execution date and amount, both read from JSON as unparsed strings.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAmountDescriptionResponse(
    @JsonProperty("executionDate") val executionDate: String,
    @JsonProperty("amount") val amount: String
)
