/*
 * Jackson-mapped instant-transfer configuration that pairs a service code with an indicator.
 */
package fr.lorveto.transfer.shared.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AdhesionRMCTInstantTransferConfiguration
constructor(
	@JsonProperty("codeService") val codeService: String,
	@JsonProperty("indAjoutSuppression") val indAjoutSuppression: String
) {
	// Callers set codeService to CODE_SERVICE and indAjoutSuppression to "A" to activate or "S" to
	// deactivate.
	companion object {
		const val CODE_SERVICE = "00312"
		const val INDICATOR_ACTIVATION = "A"
		const val INDICATOR_DEACTIVATION = "S"
	}
}
