/*
 * Holds the display-ready header of a details page; popinMessage is null when no popin applies.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

data class CashbackDetailsPageViewModel(
        val totalAmount: String,
        val status: String,
        val statusColor: Int,
        val statusDescription: String,
        val popinMessage: String?,
        val shouldShowDisclaimer: Boolean
)
