/*
 * Models one contract read from JSON by Jackson: dates, category and market stay raw strings,
 * while nested objects map to their own Json* response types. Every property except riskProfile is
 * nullable with a null default, so callers must null-check them.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContractResponse(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("riskProfile") val riskProfile: JsonRiskProfileResponse = JsonRiskProfileResponse(),
        @JsonProperty("category") val category: String? = null,
        @JsonProperty("managementMode") val managementMode: JsonManagementModeResponse? = null,
        @JsonProperty("managementMandate") val managementMandate: JsonManagementMandateResponse? = null,
        @JsonProperty("beneficiaryClause") val beneficiaryClause: JsonBeneficiaryClauseResponse? = null,
        @JsonProperty("effectiveDate") val effectiveDate: String? = null,
        @JsonProperty("termDate") val termDate: String? = null,
        @JsonProperty("amounts") val amounts: JsonAmountsResponse? = null,
        @JsonProperty("portfolio") val portfolio: JsonPortfolioResponse? = null,
        @JsonProperty("product") val product: JsonProductResponse? = null,
        @JsonProperty("market") val market: String? = null
)
