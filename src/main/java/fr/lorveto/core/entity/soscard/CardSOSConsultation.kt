/*
 * Flat result of a card consultation: a return code, expiry, renewal and opposition flags,
 * dispatch and validity dates, and abroad withdrawal and payment options with integer amounts.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSConsultation(val returnCode: Int,
                               val isExpired: Boolean,
                               val isRenewalInProgress: Boolean,
                               val sendingDate: String,
                               val validityDate: String,
                               val sendingAddress: String?, // OPTION
                               val isOpposed: Boolean,
                               val oppositeDate: String?, // OPTION
                               val optWithdrawalAbroad: String,
                               val optPaymentAbroad: String,
                               val withdrawalAmount: Int,
                               val paymentAmount: Int,
                               val isOpposedAndSent: Boolean)
