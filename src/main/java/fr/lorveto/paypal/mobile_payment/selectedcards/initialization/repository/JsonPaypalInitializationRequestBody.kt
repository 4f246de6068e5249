/*
 * Holds the PUT payload: the selected card entries and the scaNotify flag.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import androidx.annotation.Keep

@Keep
data class JsonPaypalInitializationRequestBody(
    val paymentDataList: List<JsonPaypalInitializationPaymentDataListItemRequest>,
    val scaNotify: Boolean
)
