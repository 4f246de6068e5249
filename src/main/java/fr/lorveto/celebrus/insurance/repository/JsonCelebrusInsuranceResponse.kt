/*
 * Top-level Jackson binding that pairs a message with its data object; unlike the data fields,
 * both are non-nullable.
 */
package fr.lorveto.celebrus.insurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCelebrusInsuranceResponse(
    @JsonProperty("Message") val message: String,
    @JsonProperty("Datas") val datas: JsonCelebrusInsuranceData
)
