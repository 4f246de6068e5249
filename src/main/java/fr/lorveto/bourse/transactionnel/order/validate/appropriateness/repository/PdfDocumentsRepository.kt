/*
 * Holds the shared per-link read list; reading it before createLinkDetails assigns it throws.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.PdfDocument

class PdfDocumentsRepository {
    lateinit var linkDetails: List<PdfDocument>
}
