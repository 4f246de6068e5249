/*
 * Jackson wrapper for a list of basic payment rules; any JSON keys not declared here are ignored.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPaymentRulesResponse(
    val basicRules: List<JsonBasicRulesResponse>
)
