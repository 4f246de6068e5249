/*
 * Describes the JSON body shapes of the eligibility service. DEDUCTION typing picks a subtype from
 * the properties present, though the data source reads straight into Success or FailureWithMessage
 * based on the status code. UnrecognizedResponse is never parsed; the data source returns it
 * directly. Unknown JSON fields are ignored at every level.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
@JsonTypeInfo(use = JsonTypeInfo.Id.DEDUCTION)
sealed class JsonCardUpgradeEligibilityResponse {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(@JsonProperty("eligibility") val eligibility: Boolean) : JsonCardUpgradeEligibilityResponse()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureWithMessage(
        @JsonProperty("code") val code: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("errors") val errors: List<String>
    ) : JsonCardUpgradeEligibilityResponse()

    object UnrecognizedResponse : JsonCardUpgradeEligibilityResponse()
}
