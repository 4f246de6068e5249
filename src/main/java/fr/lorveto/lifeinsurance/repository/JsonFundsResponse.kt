/*
 * Reads the non-nullable estimatedProfits figure of a JSON funds object as an exact BigDecimal.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Keys other than estimatedProfits are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFundsResponse(
        @JsonProperty("estimatedProfits") val estimatedProfits: BigDecimal
)
