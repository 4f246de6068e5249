package fr.lorveto.cashback.core.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a response from Cashback domain.
 *
 * @param result fetch result.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackEligibilityResponse(@JsonProperty("result") val result: EligibilityResult)
