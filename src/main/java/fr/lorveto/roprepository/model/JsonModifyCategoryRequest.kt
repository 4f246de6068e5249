/*
 * Builds the JSON body for a request that changes an operation's category, identifying the
 * operation by encrypted IBAN, id, date and label.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null properties on serialization, so a null idSousCategorie is left out of the
 * body rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
data class JsonModifyCategoryRequest(
        @JsonProperty("ibanCrypte") val ibanCrypte: String,
        @JsonProperty("idOperation") val idOperation: String,
        @JsonProperty("dateOperation") val dateOperation: String,
        @JsonProperty("libelleOperation") val libelleOperation: String,
        @JsonProperty("idCategorie") val idCategorie: List<String>,
        @JsonProperty("idSousCategorie") val idSousCategorie: String?

)
