/*
 * Immutable record of one past checkbook order, with its date, book count and type, address and
 * shipping type.
 */
package fr.lorveto.core.entity.checkbooks.history

import org.threeten.bp.LocalDate

data class CheckbookOrder(
    val orderDate: LocalDate,
    val booksCount: Int,
    val bookType: CheckbookNoteType,
    val address: String,
    val shippingType: CheckbookShippingType
)
