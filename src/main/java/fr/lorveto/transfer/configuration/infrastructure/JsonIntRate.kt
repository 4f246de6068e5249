/*
 * Holds a rate as a BigDecimal, read from the taux JSON key, which avoids binary floating-point
 * rounding.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonIntRate(@JsonProperty(value = "taux") val rate: BigDecimal)
