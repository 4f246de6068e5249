/*
 * Holds the request payload that turns instant transfer on or off, with both fields written to
 * JSON under the same names.
 */
package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AdhesionRMCTInstantTransferConfiguration(
    @JsonProperty("codeService") val codeService: String,
    @JsonProperty("indAjoutSuppression") val indAjoutSuppression: String,
) {

    /**
     * CODE_SERVICE stays the same in both requests, so an activation and a deactivation differ
     * only in indAjoutSuppression.
     */
    companion object {

        /**
         * Code service
         */
        const val CODE_SERVICE = "00312"

        /**
         * Indicator to activate the service.
         */
        const val INDICATOR_ACTIVATION = "A"

        /**
         * Indicator to deactivate the service.
         */
        const val INDICATOR_DEACTIVATION = "S"
    }
}
