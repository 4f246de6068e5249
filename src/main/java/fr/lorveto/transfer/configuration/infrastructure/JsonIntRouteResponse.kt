/*
 * Jackson model of one route's settings: payment rules, an optional route code, and beneficiary
 * rules read from the "beneficiairyRules" key. Unknown keys are skipped.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonIntRouteResponse(
    val paymentRules: JsonPaymentRulesResponse,
    @JsonProperty("routeCode")
    val routeCode: String?,
    @JsonProperty("beneficiairyRules")
    val beneficiaryRules: JsonBeneficiaryRulesResponse
)
