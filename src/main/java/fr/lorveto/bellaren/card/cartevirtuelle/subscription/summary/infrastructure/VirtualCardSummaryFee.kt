/*
 * Fee texts for the summary, where only amount is always present and the other parts may be null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

data class VirtualCardSummaryFee(
    val standardAmount: String?,
    val amount: String,
    val feeDescription: String?,
    val reduction: String?,
)
