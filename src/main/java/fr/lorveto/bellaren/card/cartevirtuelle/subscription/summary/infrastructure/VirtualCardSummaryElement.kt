/*
 * One summary row: a label resource id, its value and optional extra info.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

data class VirtualCardSummaryElement(
    val labelId: Int,
    val characteristicValue: String,
    val characteristicInfo: String? = null,
)
