/*
 * Holds the request payload that turns international transfer on or off, adding a transaction id
 * and a validation type to the code and indicator fields.
 */
package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AdhesionRMCTInternationalTransferConfiguration(
    @JsonProperty("codeService") val codeService: String,
    @JsonProperty("indAjoutSuppression") val indAjoutSuppression: String,
    @JsonProperty("idTransaction") val idTransaction: String,
    @JsonProperty("typeValidationAF") val typeValidationAF: String
) {

    companion object {

        /**
         * Code service
         */
        const val CODE_SERVICE = "00059"

        /**
         * Indicator to activate the service.
         */
        const val INDICATOR_ACTIVATION = "A"

        /**
         * Indicator to deactivate the service.
         */
        const val INDICATOR_DEACTIVATION = "S"

        /**
         * typeValidationAF value for an activation, alongside INDICATOR_ACTIVATION.
         */
        const val TYPE_AF_WHEN_ACTIVATION = "01"

        /**
         * typeValidationAF value for a deactivation, alongside INDICATOR_DEACTIVATION.
         */
        const val TYPE_AF_WHEN_DEACTIVATION = "02"
    }
}
