/*
 * Request payload that wraps a save-form body with the journey id it belongs to, for Jackson to
 * serialize.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonCardUpgradeSaveFormRequest(
    @JsonProperty("idJourney")
    val idJourney: String,
    @JsonProperty("body")
    val body: JsonCardUpgradeSaveFormBodyRequest,
)
