/*
 * Holds a fee amount as a BigDecimal, read from the montantFrais JSON key, which keeps decimal
 * digits exact.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFees(@JsonProperty(value = "montantFrais") val amount: BigDecimal)
