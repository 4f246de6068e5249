/*
 * Jackson-mapped international-transfer configuration with its own service code and two more
 * fields than the instant one: a transaction id and a validation type.
 */
package fr.lorveto.transfer.shared.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AdhesionRMCTInternationalTransferConfiguration constructor(
	@JsonProperty("codeService") val codeService: String,
	@JsonProperty("indAjoutSuppression") val indAjoutSuppression: String,
	@JsonProperty("idTransaction") val idTransaction: String,
	@JsonProperty("typeValidationAF") val typeValidationAF: String
) {
	/**
	 * Activation and deactivation each have an indicator and a validation-type constant, so a
	 * caller should set both fields from the same pair.
	 */
	companion object {
		const val CODE_SERVICE = "00059"
		const val INDICATOR_ACTIVATION = "A"
		const val INDICATOR_DEACTIVATION = "S"
		const val TYPE_AF_WHEN_ACTIVATION = "01"
		const val TYPE_AF_WHEN_DEACTIVATION = "02"
	}
}
