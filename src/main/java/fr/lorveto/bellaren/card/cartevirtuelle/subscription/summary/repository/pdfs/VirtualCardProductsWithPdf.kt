/*
 * Product name mapped to its documents, after grouping and URL prefixing.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

data class VirtualCardProductsWithPdf(
    val productPdfs: Map<String, List<VirtualCardPdf>>
)
