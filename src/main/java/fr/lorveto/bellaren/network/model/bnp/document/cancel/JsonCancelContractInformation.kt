/*
 * Holds one JSON object decoded by Jackson: a string idGcc and two boolean flags.
 */
package fr.lorveto.bellaren.network.model.bnp.document.cancel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the incoming JSON are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCancelContractInformation(
    @JsonProperty("idGcc")
    val idGcc: String,
    @JsonProperty("estReporte")
    val estReporte: Boolean,
    @JsonProperty("estAbandonne")
    val estAbandonne: Boolean
)
