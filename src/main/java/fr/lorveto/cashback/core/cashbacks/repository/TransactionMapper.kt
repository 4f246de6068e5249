/*
 * Converts one JSON transaction into a domain item, keeping the calendar date at the timestamp's
 * own offset.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import fr.lorveto.cashback.core.cashbacks.domain.CashbackTransactionItem

class TransactionMapper {

    fun map(item: JsonCashbackTransaction) = CashbackTransactionItem(
        date = item.date.toLocalDate(),
        partner = item.origin,
        amount = item.amount,
        logoUrl = item.logo.downloadLink
    )
}
