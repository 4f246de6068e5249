/*
 * Jackson model for one loan step; the JSON key boutons fills the nullable actions list.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGedeoDetailedPersonalLoanStep(
    @JsonProperty("numberStep") val numberStep: Int,
    @JsonProperty("statusStep") val statusStep: Int,
    @JsonProperty("titleStep") val titleStep: String,
    @JsonProperty("messageStep") val messageStep: String?,
    @JsonProperty("boutons") val actions: List<JsonGedeoDetailedPersonalLoanStepAction>?
)
