/*
 * Jackson model of a risk profile: a status defaulting to an empty JsonManagementModeResponse, an
 * update date kept as raw text, and an optional scored value.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRiskProfileResponse(
    @JsonProperty("status") val status: JsonManagementModeResponse = JsonManagementModeResponse(),
    @JsonProperty("updateDate") val updateDate: String? = null,
    @JsonProperty("value") val value: JsonValueResponse? = null
)
