/*
 * A document's display name and its full URL, base URL included.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

data class VirtualCardPdf(
    val name: String,
    val url: String
)
