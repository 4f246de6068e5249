/*
 * Holds what the summary screen shows: characteristic rows, the fee block and optional PDF
 * documents.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

data class VirtualCardSummaryDisplayModel(
    val summaryCharacteristicsList: List<VirtualCardSummaryElement>,
    val virtualCardSummaryFee: VirtualCardSummaryFee,
    val documents: List<VirtualCardSummaryPdfDocument>?,
)
