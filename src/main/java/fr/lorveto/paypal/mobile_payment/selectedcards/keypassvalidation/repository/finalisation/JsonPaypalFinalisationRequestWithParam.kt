/*
 * Pairs the request body with the value substituted into the URL.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import androidx.annotation.Keep

@Keep
data class JsonPaypalFinalisationRequestWithParam(val body: JsonPaypalFinalisationRequest, val param: String)
