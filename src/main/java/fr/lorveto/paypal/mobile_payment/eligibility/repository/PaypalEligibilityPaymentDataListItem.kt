/*
 * Domain form of one payment entry, built by PaypalEligibilityRepository. The card type is
 * resolved to a CardType, while paymentDataType keeps the raw string.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import fr.lorveto.card.domain.CardType
import org.threeten.bp.LocalDate

data class PaypalEligibilityPaymentDataListItem(
    val paymentDataId: String,
    val paymentDataType: String,
    val paymentDataNum: String,
    val paymentDataExpDate: LocalDate,
    val paymentDataCardType: CardType,
    val paymentDataDebitType: String,
    val paymentDataAssAccountNum: String
)
