/*
 * Jackson-bound option price: an exact BigDecimal amount plus a period label.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeSaveFormOptionsPrice(
    @JsonProperty("amount")
    val amount: BigDecimal,
    @JsonProperty("period")
    val period: String
)
