package fr.lorveto.core.entity.checkbooks.history

import org.threeten.bp.f

/**
 * One past checkbook order, with its date, quantity, type and shipping.
 */
data class CheckbooksOrder(
    val orderDate: f,
    val booksCount: Int,
    val bookType: CheckbookNoteType,
    val address: String,
    val shippingType: CheckbookShippingType
)
