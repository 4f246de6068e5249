/*
 * Jackson model of a transfer initiation: a payment id and two required flags, then optional
 * amounts in and out, fees, rate, total, fee percentage and dates.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInitiate(
		val paymentId: String,
		val strongAuthentication: Boolean,
		val duplicateTransfer: Boolean,
		val codeRetour: Int?,
		val montantIn: JsonAmountDetail?,
		val montantOut: JsonAmountDetail?,
		val motifVirement: String?,
		val frais: BigDecimal?,
		val dateVirement: String?,
		val dateSaisi: String?,
		val taux: BigDecimal?,
		val montantTotal: BigDecimal?,
		val pourcentageFrais: BigDecimal?
)
