/*
 * Request body naming source and target currency and the amount, sent as a string under French
 * JSON keys.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.converter

import com.fasterxml.jackson.annotation.JsonProperty

data class TransferAmountJson(
    @JsonProperty("deviseFrom") val fromCurrency: String,
    @JsonProperty("deviseTo") val toCurrency: String,
    @JsonProperty("montant") val amount: String
)
