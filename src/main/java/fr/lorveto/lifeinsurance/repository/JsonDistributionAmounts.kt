/*
 * Carries the minimum and maximum distribution bounds parsed from JSON as BigDecimal, which keeps
 * decimal amounts exact.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Neither bound is nullable or has a default.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDistributionAmounts(
        @JsonProperty("minimumAmount") val minimumAmount: BigDecimal,
        @JsonProperty("maximumAmount") val maximumAmount: BigDecimal
)
