/*
 * Converts a card ceilings update response into CardCeilingsUpdateDetails. The payment and
 * withdrawal ceilings are each mapped to CardCeilingValue and sorted in ascending order of
 * ceilingValue by their comparators. The default, min and max end dates are parsed with the
 * injected DateFormatter.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateDetails
import fr.lorveto.shared.android.formatter.DateFormatter

class CeilingMapper(private val dateFormatter: DateFormatter) {
    /**
     * A null paymentCeilings or withdrawCeilings yields an empty list, never null. For example,
     * withdrawal amounts 500 and 300 come out as 300 then 500.
     */
    fun mapCeilings(jsonCardCeilings: JsonCardCeilingsUpdateResponseData): CardCeilingsUpdateDetails =
            CardCeilingsUpdateDetails(ceilingPaymentlist = (jsonCardCeilings.ceilings.paymentCeilings?.map { data ->
                CardCeilingValue(ceilingValue = data.amount, ceilingAssociated = data.associatedAmounts)
            }?.sortedWith(PaymentCeilingComparator()) ?: emptyList()),
                                      ceilingWithdrawallist = (jsonCardCeilings.ceilings.withdrawCeilings?.map { data ->
                                          CardCeilingValue(ceilingValue = data.amount,
                                                           ceilingAssociated = data.associatedAmounts)
                                      }?.sortedWith(
                                              WithdrawCeilingComparator()) ?: emptyList()),
                                      endDefaultDate = dateFormatter.parseSmallDate(jsonCardCeilings.ceilings.defaultEndDate),
                                      endMinDate = dateFormatter.parseSmallDate(jsonCardCeilings.ceilings.minEndDate),
                                      endMaxDate = dateFormatter.parseSmallDate(jsonCardCeilings.ceilings.maxEndDate))

}
