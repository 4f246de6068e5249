/*
 * Models the cashback screen state as either Empty or transaction lists split into pending, paid
 * and validated.
 */
package fr.lorveto.cashback.core.cashbacks.domain

sealed class CashbackState {

    object Empty : CashbackState()

    data class CashbackTransactions(
        val transactionPendingList: List<CashbackTransactionItem>,
        val transactionPaidList: List<CashbackTransactionItem>,
        val transactionValidatedList: List<CashbackTransactionItem>
    ) : CashbackState()
}
