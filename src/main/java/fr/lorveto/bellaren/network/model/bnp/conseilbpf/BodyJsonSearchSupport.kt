/*
 * Jackson request body that sends a single ISIN code under the "codeIsin" key.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonProperty

data class BodyJsonSearchSupport(
        @JsonProperty("codeIsin")
        val codeIsin: String
)
