/*
 * One ACH field name and value pair, serialized into the international add request.
 */
package fr.lorveto.beneficiaries.international.add.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAchData(
    @JsonProperty("fieldName") val fieldName: String,
    @JsonProperty("value") val value: String
)
