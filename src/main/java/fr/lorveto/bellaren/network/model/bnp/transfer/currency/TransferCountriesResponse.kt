/*
 * Wraps the Pays list found under the JSON key pays.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.currency

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any other keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferCountriesResponse(
    @JsonProperty("pays") val pays: List<Pays>
)
