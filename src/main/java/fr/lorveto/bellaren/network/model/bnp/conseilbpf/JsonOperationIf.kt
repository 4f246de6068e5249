/*
 * Holds one operation read by Jackson, each JSON key mapped to a non-null String property of the
 * same name, so numeric-looking values arrive as text.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonOperationIf(
        @JsonProperty("codeIsin") val codeIsin: String,
        @JsonProperty("typeOrdre") val typeOrdre: String,
        @JsonProperty("quantite") val quantite: String,
        @JsonProperty("cours") val cours: String,
        @JsonProperty("montant") val montant: String,
        @JsonProperty("libelle") val libelle: String
)
