/*
 * Jackson-read description of the card offered by the upgrade, with payment and withdrawal limits
 * as BigDecimal and its price.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The interactor takes productLabel and cardPrice amount and period from here to build its price
 * option.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeFormNewCard(
    @JsonProperty("productCode") val productCode: String,
    @JsonProperty("productLabel") val productLabel: String,
    @JsonProperty("paymentLimit") val paymentLimit: BigDecimal,
    @JsonProperty("withdrawLimit") val withdrawLimit: BigDecimal,
    @JsonProperty("cardPrice") val cardPrice: JsonCardUpgradeFormPrice
)
