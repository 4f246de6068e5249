/*
 * Jackson model for one information entry: a name, its "cotisation" value and a "legal" reference.
 * Unknown properties are ignored.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeOffersComparisonInformation(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("cotisation")
    val contribution: String,
    @JsonProperty("legal")
    val legalIndex: String
)
