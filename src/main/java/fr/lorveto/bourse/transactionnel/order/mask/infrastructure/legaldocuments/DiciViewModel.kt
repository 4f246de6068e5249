/*
 * Holds a document URL and its cookies as one semicolon-joined string.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

data class DiciViewModel(
    val diciUrl: String,
    val cookies: String
)
