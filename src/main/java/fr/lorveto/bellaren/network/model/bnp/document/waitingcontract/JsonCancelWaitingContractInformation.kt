/*
 * Matches JsonCancelContractInformation field for field and key for key: a string idGcc and two
 * boolean flags.
 */
package fr.lorveto.bellaren.network.model.bnp.document.waitingcontract

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCancelWaitingContractInformation(
    @JsonProperty("idGcc")
    val idGcc: String,
    @JsonProperty("estReporte")
    val estReporte: Boolean,
    @JsonProperty("estAbandonne")
    val estAbandonne: Boolean
)
