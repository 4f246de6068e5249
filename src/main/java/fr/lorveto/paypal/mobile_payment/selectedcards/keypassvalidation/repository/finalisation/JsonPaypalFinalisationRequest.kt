package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import androidx.annotation.Keep

/**
 * @param bnppInitiated true when you want the redirection to come back to the app
 */
@Keep
data class JsonPaypalFinalisationRequest(val scaAccessToken: String, val bnppInitiated: Boolean)
