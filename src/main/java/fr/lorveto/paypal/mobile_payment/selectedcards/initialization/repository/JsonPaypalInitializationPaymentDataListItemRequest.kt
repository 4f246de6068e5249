/*
 * Describes one selected card entry in the initialization request. Each of its six string fields
 * is written under the JSON key named in its @JsonProperty.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPaypalInitializationPaymentDataListItemRequest(
    @JsonProperty("paymentDataId") val paymentDataId: String,
    @JsonProperty("paymentDataNum") val paymentDataNum: String,
    @JsonProperty("paymentDataExpDate") val paymentDataExpDate: String,
    @JsonProperty("paymentDataCardType") val paymentDataCardType: String,
    @JsonProperty("paymentDataDebitType") val paymentDataDebitType: String,
    @JsonProperty("paymentDataAssAccountNum") val paymentDataAssAccountNum: String
)
