/*
 * One entry of the error-type list, read from the JSON keys errorCode and msg. Any other keys are
 * ignored.
 */
package fr.lorveto.beneficiaries.errors.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryFieldsErrorType(
  @JsonProperty("errorCode") val errorCode: String,
  @JsonProperty("msg") val errorMessage: String,
)
