/*
 * Eligibility response holding the eligible payment data list, which is empty by default, plus an
 * account linking session id and optional code, message and details.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties
data class JsonPaypalEligibilityResponse(
    val paymentDataList: List<OkHttpPaypalEligibilityPaymentDataListItem> = emptyList(),
    val accountLinkingSessionId: String?,
    val code: String?,
    val message: String?,
    val details: String?,
)
