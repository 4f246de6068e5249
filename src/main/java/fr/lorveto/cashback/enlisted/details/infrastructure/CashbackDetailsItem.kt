/*
 * Models the rows of the transaction list: either a formatted transaction or a placeholder row
 * shown while loading.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

sealed class CashbackDetailsItem {

    data class CashbackDetailsViewModel(
            val date: String,
            val amount: String,
            val partner: String,
            val partnerLogoUrl: String?
    ) : CashbackDetailsItem()

    object LoadingItem : CashbackDetailsItem()
}
