/*
 * One PDF link on the summary, with its display name and URL.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

data class VirtualCardSummaryPdfDocument(
    val name: String,
    val url: String,
)
