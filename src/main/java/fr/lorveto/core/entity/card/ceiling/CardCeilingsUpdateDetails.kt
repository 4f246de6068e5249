/*
 * Offers selectable payment and withdrawal ceiling values plus default, minimum and maximum end
 * dates.
 */
package fr.lorveto.core.entity.card.ceiling

import org.threeten.bp.LocalDate

data class CardCeilingsUpdateDetails(
    var ceilingPaymentlist: List<CardCeilingValue>,
    var ceilingWithdrawallist: List<CardCeilingValue>,
    val endDefaultDate: LocalDate,
    val endMinDate: LocalDate,
    val endMaxDate: LocalDate
)
