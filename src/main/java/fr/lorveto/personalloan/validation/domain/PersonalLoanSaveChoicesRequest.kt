/*
 * Request body whose fields Jackson writes under the JSON names given, and which @Keep keeps from
 * being removed by code shrinking.
 */
package fr.lorveto.personalloan.validation.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PersonalLoanSaveChoicesRequest(
    @JsonProperty("projectId") val projectId: String,
    @JsonProperty("account") val account: String,
    @JsonProperty("quantieme") val quantieme: Int,
)
