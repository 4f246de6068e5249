/*
 * Order direction; code is the sent value, SEL for selling.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

enum class OrderSide(
    val code: String
) {
    BUY("BUY"),
    SELL("SEL");
}
