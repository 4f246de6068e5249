package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateDetails
import fr.lorveto.shared.android.formatter.DateFormatter

class CeilingMapper(private val dateFormatter: DateFormatter) {
    /**
     * A null ceiling list becomes an empty list rather than null. Each list is sorted ascending by
     * ceilingValue.
     */
    fun mapCeilings(jsonCardCeilings: JsonCardCeilingsUpdateResponseData): CardCeilingsUpdateDetails =
            CardCeilingsUpdateDetails(paymentCeilings = (jsonCardCeilings.ceilings.paymentCeilings?.map { data ->
                CardCeilingValue(ceilingValue = data.amount, associatedAmounts = data.associatedAmounts)
            }?.sortedWith(PaymentCeilingComparator()) ?: emptyList()),
                                      withdrawCeilings = (jsonCardCeilings.ceilings.withdrawCeilings?.map { data ->
                                          CardCeilingValue(ceilingValue = data.amount,
                                                           associatedAmounts = data.associatedAmounts)
                                      }?.sortedWith(
                                              WithdrawCeilingComparator()) ?: emptyList()),
                                      dfp1 = dateFormatter.parseLocalDate(jsonCardCeilings.ceilings.defaultEndDate),
                                      dfp2 = dateFormatter.parseLocalDate(jsonCardCeilings.ceilings.minEndDate),
                                      dfp3 = dateFormatter.parseLocalDate(jsonCardCeilings.ceilings.maxEndDate))

}
