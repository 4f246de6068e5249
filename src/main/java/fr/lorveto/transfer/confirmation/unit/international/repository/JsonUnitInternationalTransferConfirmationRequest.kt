/*
 * Jackson model of a confirmation request holding a beneficiary id, remittance text and the list
 * of rules to send.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUnitInternationalTransferConfirmationRequest(
		val idBenef: String,
		val remittanceInformation: String,
		val rules: List<JsonRules>
)
