/*
 * Jackson model of one operation, made of a type string and its list of JsonOperationIf entries.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonOperation(

        @JsonProperty("type")
        val type: String,

        @JsonProperty("operationsIF")
        val operationsIF: List<JsonOperationIf>
)
