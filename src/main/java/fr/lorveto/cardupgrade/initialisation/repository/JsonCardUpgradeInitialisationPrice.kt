/*
 * Jackson data class for a price made of an amount and a period label, both optional.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * BigDecimal keeps the decimal amount exact, with no binary floating-point rounding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeInitialisationPrice constructor(
    @JsonProperty("amount") val amount: BigDecimal?,
    @JsonProperty("period") val period: String?
)
