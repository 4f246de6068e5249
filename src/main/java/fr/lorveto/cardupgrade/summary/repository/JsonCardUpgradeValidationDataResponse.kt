/*
 * Jackson-mapped body of the validation call: topEL drives the result, JSON "idjourney" maps to
 * idJourney, and unknown fields are ignored.
 */
package fr.lorveto.cardupgrade.summary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeValidationDataResponse(
    @param:JsonProperty("topEL") val topEL: Boolean,
    @param:JsonProperty("idjourney") val idJourney: String
)
