/*
 * Jackson model of a money amount: an exact BigDecimal value plus a currency string, with unknown
 * JSON fields ignored.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAmountDetail(
		val montant: BigDecimal,
		val devise: String
)
