/*
 * Display texts for the configuration screen. priceExplanation defaults to empty and is filled
 * only when priceExplanationIsVisible is true.
 */
package fr.lorveto.transfer.instant.configuration.infrastructure

data class InstantTransferViewModel(
    val transferTitle: String,
    val priceExplanation: String = "",
    val explanationText: String,
    val priceExplanationIsVisible: Boolean,
    val subExplanation: String,
    val buttonText: String
)
