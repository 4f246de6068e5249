/*
 * Request body holding the resolved customer type and the partner authorization code.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import androidx.annotation.Keep

@Keep
data class JsonPaypalEligibilityRequest(
    val customerType: String,
    val partnerAuthorizationCode: String,
)
