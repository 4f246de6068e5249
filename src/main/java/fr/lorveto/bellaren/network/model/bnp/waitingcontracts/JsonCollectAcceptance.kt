/*
 * Acceptance record pairing idGcc and idConsentement with a checkStatus boolean, mapped to JSON
 * keys of the same names.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming fields are ignored, and as a data class it gets value equality and copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCollectAcceptance(
    @JsonProperty("idGcc") val idGcc: String,
    @JsonProperty("idConsentement") val idConsentement: String,
    @JsonProperty("checkStatus") val checkStatus: Boolean
)
