/*
 * Pairs a document's required typeID and idGDN strings read from JSON, skipping any extra keys.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Document(
    @JsonProperty("typeID")
    val typeID: String,
    @JsonProperty("idGDN")
    val idGDN: String
)
