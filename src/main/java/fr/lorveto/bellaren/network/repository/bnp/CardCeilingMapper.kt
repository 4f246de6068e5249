/*
 * Turns card-ceiling JSON into core entities. toCeilingAuthentication copies the SMS and
 * digital-key authentication settings field by field. toCeilings builds the payment and withdrawal
 * ceiling lists, sorted through the nested comparators, and parses the default, minimum and
 * maximum end dates with the injected DateFormatter. The mapper keeps no state between calls.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.AuthenticationByDigitalKey
import fr.lorveto.core.entity.card.ceiling.AuthenticationBySms
import fr.lorveto.core.entity.card.ceiling.AuthenticationBySmsContext
import fr.lorveto.core.entity.card.ceiling.CardCeilingAuthentication
import fr.lorveto.core.entity.card.ceiling.CardCeilingValue
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateDetails
import fr.lorveto.shared.android.formatter.DateFormatter

class CardCeilingMapper(
    private val dateFormatter: DateFormatter
) {

    /**
     * Orders ceilings ascending by ceilingValue; Kotlin's compareValues puts a null value before
     * any non-null one.
     */
    class PaymentCeilingComparator : java.util.Comparator<CardCeilingValue> {
        override fun compare(o1: CardCeilingValue, o2: CardCeilingValue): Int {
            return compareValues(o1.ceilingValue, o2.ceilingValue)
        }
    }

    /**
     * Uses the same ascending ceilingValue ordering as PaymentCeilingComparator, applied to the
     * withdrawal list.
     */
    class WithdrawCeilingComparator : java.util.Comparator<CardCeilingValue> {
        override fun compare(o1: CardCeilingValue, o2: CardCeilingValue): Int {
            return compareValues(o1.ceilingValue, o2.ceilingValue)
        }
    }

    fun toCeilingAuthentication(jsonAuth: JsonCardCeilingAuthentication) =
        CardCeilingAuthentication(
            AuthenticationBySms(
                jsonAuth.authenticationBySms.active,
                AuthenticationBySmsContext(
                    jsonAuth.authenticationBySms.context.type,
                    jsonAuth.authenticationBySms.context.diallingCode,
                    jsonAuth.authenticationBySms.context.phoneNumber
                )
            ),
            AuthenticationByDigitalKey(
                jsonAuth.authenticationByDigitalKey.active
            )
        )

    fun toCeilings(jsonCardCeilings: JsonCeilingsV2): CardCeilingsUpdateDetails {
        // A missing payment list gives an empty list, never null. Otherwise each entry keeps its
        // amount and associatedAmounts and the list is sorted, e.g. amounts 500, 100, 300 come out
        // as 100, 300, 500.
        val paymentCeilings = jsonCardCeilings.paymentCeilings?.map {
            CardCeilingValue(it.amount, it.associatedAmounts)
        }?.sortedWith(PaymentCeilingComparator()) ?: emptyList()
        val withdrawCeilings = jsonCardCeilings.withdrawCeilings?.map {
            CardCeilingValue(it.amount, it.associatedAmounts)
        }?.sortedWith(WithdrawCeilingComparator()) ?: emptyList()
        // All three end dates go through the same parseSmallDate call, so they are read with one
        // parser.
        val defaultEndDate =
            dateFormatter.parseSmallDate(jsonCardCeilings.defaultEndDate)
        val minEndDate =
            dateFormatter.parseSmallDate(jsonCardCeilings.minEndDate)
        val maxEndDate = dateFormatter.parseSmallDate(jsonCardCeilings.maxEndDate)
        return CardCeilingsUpdateDetails(
            ceilingPaymentlist = paymentCeilings,
            ceilingWithdrawallist = withdrawCeilings,
            endDefaultDate = defaultEndDate,
            endMinDate = minEndDate,
            endMaxDate = maxEndDate
        )
    }
}
