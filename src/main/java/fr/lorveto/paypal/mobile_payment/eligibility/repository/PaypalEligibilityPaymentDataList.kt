/*
 * Domain eligibility result: mapped payment entries plus the account-linking session id.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

data class PaypalEligibilityPaymentDataList(
    val paymentDataList: List<PaypalEligibilityPaymentDataListItem>,
    val accountLinkingSessionId: String
)
