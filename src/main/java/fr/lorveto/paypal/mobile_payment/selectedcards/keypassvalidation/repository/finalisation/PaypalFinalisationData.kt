/*
 * The caller-facing result: the referral id and the final redirect URL.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

data class PaypalFinalisationData(val partnerReferralId: String?, val partnerRedirectUrl: String)
