/*
 * Response to sending additional data; both code and message may be null, and unknown keys are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BISendAdditionalDataResponse(
        @JsonProperty("code") val code: String?,
        @JsonProperty("message") val message: String?
)
