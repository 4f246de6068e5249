/*
 * The top-level JSON body holding the errors array. @Keep stops code shrinking from removing the
 * class.
 */
package fr.lorveto.beneficiaries.errors.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryFieldsErrorTypesResponse(
  @JsonProperty("errors") val errors: List<JsonBeneficiaryFieldsErrorType>,
)
