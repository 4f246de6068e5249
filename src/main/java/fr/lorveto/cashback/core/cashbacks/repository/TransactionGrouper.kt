/*
 * Splits a response's transactions into pending, paid and validated lists by status, mapping each
 * entry to a domain item through TransactionMapper.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import fr.lorveto.cashback.core.cashbacks.domain.CashbackState

class TransactionGrouper(private val transactionTransformer: TransactionMapper) {

    /**
     * ERROR entries match no filter and are dropped, and each list keeps the response order. For
     * example, [PENDING, ERROR, PAID] gives one pending item, one paid item and an empty validated
     * list.
     */
    fun group(response: JsonCashbackTransactionsResponse) = CashbackState.CashbackTransactions(
        transactionPendingList = response.cashbacks
            .filter { it.status == TransactionStatus.PENDING }
            .map {
                transactionTransformer.map(it)
            },
        transactionPaidList = response.cashbacks
            .filter { it.status == TransactionStatus.PAID }
            .map {
                transactionTransformer.map(it)
            },
        transactionValidatedList = response.cashbacks
            .filter { it.status == TransactionStatus.VALIDATED }
            .map {
                transactionTransformer.map(it)
            }
    )
}
