/*
 * Two shapes of the validation reply. ValidationDataSource picks the success class on HTTP 200 and
 * the failure class otherwise, and both ignore unknown JSON fields.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonVirtualCardSubscriptionValidationResponse {
    /**
     * idGcc is declared non-nullable, unlike the two other fields.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonValidationSuccess(
        @JsonProperty("idJourney") val idJourney: String?,
        @JsonProperty("status") val status: String?,
        @JsonProperty("idGcc") val idGcc: String,
    ) :
        JsonVirtualCardSubscriptionValidationResponse()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonValidationFailure(@JsonProperty("code") val code: Int?) :
        JsonVirtualCardSubscriptionValidationResponse()
}
