/*
 * Pairs a field name with an error code as read from JSON. Any other keys are ignored.
 */
package fr.lorveto.beneficiaries.errors.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryInputError(
    @JsonProperty("fieldName") val fieldName: String,
    @JsonProperty("errorCode") val errorCode: String,
)
