package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

/**
 * Holds only the PRIIPs document URL.
 */
internal data class PriipsViewModel(
    val priipsUrl: String
)
