/*
 * Top-level response wrapper. It only unwraps the "data" object, and unknown properties are
 * ignored.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeOffersComparisonResponse(
    @JsonProperty("data")
    val data: JsonCardUpgradeOffersComparisonData
)
