/*
 * Conversion reply: Jackson reads the converted amount from the JSON key data, next to a return
 * code and message, all kept as strings.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.converter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferAmountConvertedResponse(
    @JsonProperty("data") val amountConverted: String,
    @JsonProperty("codeRetour") val codeRetour: String,
    @JsonProperty("message") val message: String
)
