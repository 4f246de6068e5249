/*
 * One offers-book display row: preformatted strings and a background colour value.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better

data class BetterOffersBookViewModel(
    val number: String,
    val quantity: String,
    val price: String,
    val constraintLayoutColor: Int
)
