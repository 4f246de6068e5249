/*
 * Pairs the JSON payload with the session id that goes into the URL.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import androidx.annotation.Keep

@Keep
data class JsonPaypalInitializationRequest(
    val body: JsonPaypalInitializationRequestBody,
    val param: String,
)
