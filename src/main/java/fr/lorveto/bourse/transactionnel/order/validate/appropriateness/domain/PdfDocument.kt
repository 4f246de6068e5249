/*
 * Pairs a PDF id with a read flag that can change after creation.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain

data class PdfDocument(val id: Int, var isRead: Boolean) {
}
