/*
 * Carries one insurance option read from JSON under the holderInsurance field names. Jackson
 * ignores properties not listed here, and @Keep keeps the class and constructor from being removed
 * or renamed by code shrinking, so Jackson can still build it.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMultiPersonalLoanInsuranceResponse(
    @param:JsonProperty(value = "holderInsuranceRetainedOptionCode") val holderInsuranceRetainedOptionCode: String,
    @param:JsonProperty(value = "holderInsuranceRetainedOptionWording") val holderInsuranceRetainedOptionWording: String,
    @param:JsonProperty(value = "holderInsuranceFlatRateAmount") val holderInsuranceFlatRateAmount: BigDecimal,
    @param:JsonProperty(value = "booleanHolderInsuranceRecommendedOptionCode") val booleanHolderInsuranceRecommendedOptionCode: Boolean
)
