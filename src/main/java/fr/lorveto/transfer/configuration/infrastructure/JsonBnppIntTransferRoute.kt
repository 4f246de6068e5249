/*
 * Carries one transfer route read from JSON: a foreign flag, an optional route, optional in and
 * out amounts, rate and fees.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing, and the JsonProperty names map the JSON keys
 * onto these property names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppIntTransferRoute(
    val foreignTransfer: Boolean,
    val intRoute: JsonIntRouteResponse?,
    @JsonProperty(value = "instructedAmountIn")
    val inAmount: JsonInstructedAmount?,
    @JsonProperty(value = "instructedAmountOut")
    val outAmount: JsonInstructedAmount?,
    @JsonProperty(value = "intRate")
    val intRate: JsonIntRate?,
    @JsonProperty(value = "intFraisBO")
    val fees: JsonFees?,
    @JsonProperty(value = "devisePays")
    val isCountryCurrency: Boolean
)
