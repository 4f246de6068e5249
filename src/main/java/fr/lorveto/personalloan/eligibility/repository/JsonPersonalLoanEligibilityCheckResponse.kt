/*
 * Jackson mapping of the eligibility response. Unknown fields are ignored, a missing
 * indicateurTypeClient defaults to null, and @Keep stops shrinking from removing the class.
 */
package fr.lorveto.personalloan.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanEligibilityCheckResponse(
    @JsonProperty("idTypeParcours")
    val idTypeParcours: String,
    @JsonProperty("projectId")
    val projectId: String,
    @JsonProperty("indicateurTypeClient")
    val indTypeClient: String? = null
)
