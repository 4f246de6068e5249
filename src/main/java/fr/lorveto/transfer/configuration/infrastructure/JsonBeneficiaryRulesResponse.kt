/*
 * Wraps the list of basic rules that Jackson reads from a beneficiary rules JSON response.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryRulesResponse(
    val basicRules: List<JsonBasicRulesResponse>
)
