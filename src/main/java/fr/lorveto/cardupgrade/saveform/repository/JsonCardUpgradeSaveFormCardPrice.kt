/*
 * Jackson model of a card price: an exact BigDecimal amount and a period string.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown keys are ignored; amount and period are both declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeSaveFormCardPrice(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("period") val period: String
)
