/*
 * Jackson models for the initialisation response body, which the repository's transform consumes.
 * With DEDUCTION, Jackson picks the subtype from the properties present, so Success (idJourney,
 * cards, chosenProductCode) and FailureWithMessage (code, message, errors) must keep distinct
 * property sets. ignoreUnknown lets extra fields through without failing, and @Keep keeps the
 * classes from being stripped by shrinking.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.DEDUCTION)
@Keep
sealed class JsonCardUpgradeInitialisationResponse {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
            @JsonProperty("idJourney") val idJourney: String,
            @JsonProperty("cards") val cards: List<JsonCardUpgradeInitialisationCards>,
            @JsonProperty("chosenProductCode") val chosenProductCode: String
    ) : JsonCardUpgradeInitialisationResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage(
            @JsonProperty("code") val code: Int,
            @JsonProperty("message") val message: String,
            @JsonProperty("errors") val errors: List<String>
    ) : JsonCardUpgradeInitialisationResponse()

    object EmptyResponse : JsonCardUpgradeInitialisationResponse()
}
