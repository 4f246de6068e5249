/*
 * One PDF link; the presenter copies its id, title and URL, but not isRead.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain

data class LinkDetails(val id: Int,
                       val appropriatenessPdfTitle: String,
                       val appropriatenessPdfUrl: String,
                       val isRead: Boolean)
