/*
 * Holds an option price read by Jackson: a BigDecimal amount, which keeps decimals exact, and a
 * period string; unknown keys are ignored.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeFormPrice(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("period") val period: String
)
