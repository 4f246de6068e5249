/*
 * Ready-to-display header values: formatted title and amount strings, two visibility flags, and a
 * color resource id for the summary amount.
 */
package fr.lorveto.cashback.enlisted.rubric.header.infrastructure

data class CashbackRubricHeaderViewModel(
    val toolbarTitle: String,
    val totalValidatedAmount: String,
    val totalPendingCashbackAmount: String,
    val totalCollectedCashbackAmount: String,
    val shouldDisplayTotalCollectedCashbackAmount: Boolean,
    val shouldDisplayPendingIcon: Boolean,
    val summaryAmountColor: Int
)
